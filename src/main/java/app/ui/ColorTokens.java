package app.ui;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import com.google.android.gms.internal.auth.x0_2;

import kotlin.Pair;

import util.ArrayUtilsKt;
import util.MapUtils;

/**
 * Name-keyed palette. Callers look entries up by string, for example colorOf("cl_primary") in
 * AppTheme, so renaming a key breaks those lookups without a compile error.
 */
public abstract class ColorTokens {

    /**
     * Built once when the class loads, and typed as Object, so readers must cast each value. An
     * entry is either a single x0_2.w result or a List of Color. Keys whose values match, such as
     * cl_vip_benefit_bg and cl_vip_recommends_bg, are separate entries, so editing one leaves the
     * other unchanged. Values such as 4283553450 exceed Integer.MAX_VALUE and need the long
     * overload d, while b is called with int values only.
     */
    public static final Object colorPalette = MapUtils.mapOf(new Pair("todo", x0_2.w(Color.g)), new Pair("cl_primary", x0_2.w(ColorKt.d(4283553450L))), new Pair("cl_screen_bg", x0_2.w(ColorKt.d(4294113270L))), new Pair("cl_card_bg", x0_2.w(ColorKt.d(4294967295L))), new Pair("cl_card_border", x0_2.w(ColorKt.b(0))), new Pair("cl_btn_bg", ArrayUtilsKt.listOf(new Color[]{new Color(ColorKt.d(4283750059L)), new Color(ColorKt.d(4283950774L))})), new Pair("cl_btn_text", x0_2.w(ColorKt.d(4294967295L))), new Pair("cl_card2_bg", x0_2.w(ColorKt.d(4294114041L))), new Pair("cl_card2_border", x0_2.w(ColorKt.d(4293324268L))), new Pair("cl_text_primary", x0_2.w(ColorKt.d(4280361249L))), new Pair("cl_text_secondary", x0_2.w(ColorKt.d(4283553450L))), new Pair("cl_extra_bg", x0_2.w(ColorKt.b(0))), new Pair("cl_extra_text", x0_2.w(ColorKt.d(4279634047L))), new Pair("cl_vip_selected_bg", x0_2.w(ColorKt.d(4282304923L))), new Pair("cl_vip_selected_border", x0_2.w(ColorKt.d(4283750059L))), new Pair("cl_vip_bg", x0_2.w(ColorKt.d(4282813045L))), new Pair("cl_vip_border", x0_2.w(ColorKt.d(4285446306L))), new Pair("cl_mine_bg", ArrayUtilsKt.listOf(new Color[]{new Color(ColorKt.d(4290707373L)), new Color(ColorKt.d(2748969724L)), new Color(ColorKt.d(4293132264L)), new Color(ColorKt.d(2998992092L)), new Color(ColorKt.b(2146172927)), new Color(ColorKt.b(16777215))})), new Pair("cl_task_bg", x0_2.w(ColorKt.d(4283678097L))), new Pair("cl_premium_bg", ArrayUtilsKt.listOf(new Color[]{new Color(ColorKt.d(4281163340L)), new Color(ColorKt.d(4283530319L))})), new Pair("cl_vip_benefit_bg", ArrayUtilsKt.listOf(new Color[]{new Color(ColorKt.d(4283009115L)), new Color(ColorKt.d(4281824085L)), new Color(ColorKt.d(4283339620L))})), new Pair("cl_vip_benefit_border", x0_2.w(ColorKt.d(4284063345L))), new Pair("cl_vip_benefit_text", x0_2.w(ColorKt.d(4289644959L))), new Pair("cl_vip_recommends_bg", ArrayUtilsKt.listOf(new Color[]{new Color(ColorKt.d(4283009115L)), new Color(ColorKt.d(4281824085L)), new Color(ColorKt.d(4283339620L))})), new Pair("cl_vip_recommends_border", x0_2.w(ColorKt.d(4284063345L))), new Pair("cl_vip_recommends_card_mask", x0_2.w(ColorKt.d(3423297092L))), new Pair("cl_clockIn_border_highlight", ArrayUtilsKt.listOf(new Color[]{new Color(ColorKt.d(4281709962L)), new Color(ColorKt.d(4280664723L))})), new Pair("cl_clockIn_border", x0_2.w(ColorKt.b(16777215))), new Pair("cl_clockIn_text_clockedIn", x0_2.w(ColorKt.d(4280983927L))), new Pair("cl_clockIn_text_highlight", x0_2.w(ColorKt.d(4294967295L))), new Pair("cl_clockIn_text", x0_2.w(ColorKt.d(4280983927L))), new Pair("cl_clockIn_bg_clockedIn", x0_2.w(ColorKt.d(4290772970L))), new Pair("cl_clockIn_bg_highlight", ArrayUtilsKt.listOf(new Color[]{new Color(ColorKt.d(4283553450L)), new Color(ColorKt.d(4282708670L))})), new Pair("cl_clockIn_bg", x0_2.w(ColorKt.d(4294114041L))), new Pair("cl_task_bg_goto", x0_2.w(ColorKt.d(4281312128L))), new Pair("cl_task_bg_claim", x0_2.w(ColorKt.d(4294967295L))), new Pair("cl_task_text_goto", x0_2.w(ColorKt.d(4294967295L))), new Pair("cl_task_text_claim", x0_2.w(ColorKt.d(4278237869L))), new Pair("cl_unlock_chapter_bg", x0_2.w(ColorKt.d(4293522162L))), new Pair("cl_unlock_chapter_border", x0_2.w(ColorKt.d(4292078569L))), new Pair("cl_unlock_chapter_text", x0_2.w(ColorKt.d(4284110943L))), new Pair("cl_unlock_chapter_bg_selected", x0_2.w(ColorKt.d(4291162093L))), new Pair("cl_unlock_chapter_border_selected", ArrayUtilsKt.listOf(new Color[]{new Color(ColorKt.d(4283356327L)), new Color(ColorKt.d(4283417757L))})), new Pair("cl_unlock_chapter_text_selected", x0_2.w(ColorKt.d(4278237869L))));
}
