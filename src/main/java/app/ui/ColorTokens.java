/*
 * Holds a fixed lookup table from a string color token to a list of Compose colors, built in one
 * expression from Kotlin mapOf and Pair values. mapOf keeps the entries in the order they are
 * written, and each value comes from listOf, so a reader always gets a list, not a single color.
 * Tokens are case-sensitive strings, so cl_clockIn_bg and cl_clockin_bg would be different keys.
 */
package app.ui;

import androidx.compose.ui.graphics.ColorKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.Pair;


/**
 * Declared abstract with only a static member, so the palette is reached as
 * ColorTokens.colorPalette without an instance. List lengths differ: most tokens hold one Color;
 * cl_btn_bg, cl_premium_bg, cl_clockIn_border_highlight, cl_clockIn_bg_highlight and
 * cl_unlock_chapter_border_selected hold two; cl_vip_benefit_bg and cl_vip_recommends_bg hold
 * three; and cl_mine_bg holds six. Code reading an entry should check the size before using any
 * index past 0. A key that is absent, such as a misspelled token, yields null from Map.get rather
 * than a default color. If a key were ever written twice, mapOf would keep only the last value.
 */
public abstract class ColorTokens {

    /**
     * Built once when the class loads, and typed as Object, so readers must cast each value. An
     * entry is a List of Color. Keys whose values match, such as
     * cl_vip_benefit_bg and cl_vip_recommends_bg, are separate entries, so editing one leaves the
     * other unchanged. Values such as 4283553450 exceed Integer.MAX_VALUE and need the long
     * overload of Color, while the others take the int one.
     */
    public static final Object colorPalette = MapsKt.mapOf(new Pair("todo", CollectionsKt.listOf(ColorKt.Color(0xFFFF0000L))), new Pair("cl_primary", CollectionsKt.listOf(ColorKt.Color(4283553450L))), new Pair("cl_screen_bg", CollectionsKt.listOf(ColorKt.Color(4294113270L))), new Pair("cl_card_bg", CollectionsKt.listOf(ColorKt.Color(4294967295L))), new Pair("cl_card_border", CollectionsKt.listOf(ColorKt.Color(0))), new Pair("cl_btn_bg", CollectionsKt.listOf(ColorKt.Color(4283750059L), ColorKt.Color(4283950774L))), new Pair("cl_btn_text", CollectionsKt.listOf(ColorKt.Color(4294967295L))), new Pair("cl_card2_bg", CollectionsKt.listOf(ColorKt.Color(4294114041L))), new Pair("cl_card2_border", CollectionsKt.listOf(ColorKt.Color(4293324268L))), new Pair("cl_text_primary", CollectionsKt.listOf(ColorKt.Color(4280361249L))), new Pair("cl_text_secondary", CollectionsKt.listOf(ColorKt.Color(4283553450L))), new Pair("cl_extra_bg", CollectionsKt.listOf(ColorKt.Color(0))), new Pair("cl_extra_text", CollectionsKt.listOf(ColorKt.Color(4279634047L))), new Pair("cl_vip_selected_bg", CollectionsKt.listOf(ColorKt.Color(4282304923L))), new Pair("cl_vip_selected_border", CollectionsKt.listOf(ColorKt.Color(4283750059L))), new Pair("cl_vip_bg", CollectionsKt.listOf(ColorKt.Color(4282813045L))), new Pair("cl_vip_border", CollectionsKt.listOf(ColorKt.Color(4285446306L))), new Pair("cl_mine_bg", CollectionsKt.listOf(ColorKt.Color(4290707373L), ColorKt.Color(2748969724L), ColorKt.Color(4293132264L), ColorKt.Color(2998992092L), ColorKt.Color(2146172927), ColorKt.Color(16777215))), new Pair("cl_task_bg", CollectionsKt.listOf(ColorKt.Color(4283678097L))), new Pair("cl_premium_bg", CollectionsKt.listOf(ColorKt.Color(4281163340L), ColorKt.Color(4283530319L))), new Pair("cl_vip_benefit_bg", CollectionsKt.listOf(ColorKt.Color(4283009115L), ColorKt.Color(4281824085L), ColorKt.Color(4283339620L))), new Pair("cl_vip_benefit_border", CollectionsKt.listOf(ColorKt.Color(4284063345L))), new Pair("cl_vip_benefit_text", CollectionsKt.listOf(ColorKt.Color(4289644959L))), new Pair("cl_vip_recommends_bg", CollectionsKt.listOf(ColorKt.Color(4283009115L), ColorKt.Color(4281824085L), ColorKt.Color(4283339620L))), new Pair("cl_vip_recommends_border", CollectionsKt.listOf(ColorKt.Color(4284063345L))), new Pair("cl_vip_recommends_card_mask", CollectionsKt.listOf(ColorKt.Color(3423297092L))), new Pair("cl_clockIn_border_highlight", CollectionsKt.listOf(ColorKt.Color(4281709962L), ColorKt.Color(4280664723L))), new Pair("cl_clockIn_border", CollectionsKt.listOf(ColorKt.Color(16777215))), new Pair("cl_clockIn_text_clockedIn", CollectionsKt.listOf(ColorKt.Color(4280983927L))), new Pair("cl_clockIn_text_highlight", CollectionsKt.listOf(ColorKt.Color(4294967295L))), new Pair("cl_clockIn_text", CollectionsKt.listOf(ColorKt.Color(4280983927L))), new Pair("cl_clockIn_bg_clockedIn", CollectionsKt.listOf(ColorKt.Color(4290772970L))), new Pair("cl_clockIn_bg_highlight", CollectionsKt.listOf(ColorKt.Color(4283553450L), ColorKt.Color(4282708670L))), new Pair("cl_clockIn_bg", CollectionsKt.listOf(ColorKt.Color(4294114041L))), new Pair("cl_task_bg_goto", CollectionsKt.listOf(ColorKt.Color(4281312128L))), new Pair("cl_task_bg_claim", CollectionsKt.listOf(ColorKt.Color(4294967295L))), new Pair("cl_task_text_goto", CollectionsKt.listOf(ColorKt.Color(4294967295L))), new Pair("cl_task_text_claim", CollectionsKt.listOf(ColorKt.Color(4278237869L))), new Pair("cl_unlock_chapter_bg", CollectionsKt.listOf(ColorKt.Color(4293522162L))), new Pair("cl_unlock_chapter_border", CollectionsKt.listOf(ColorKt.Color(4292078569L))), new Pair("cl_unlock_chapter_text", CollectionsKt.listOf(ColorKt.Color(4284110943L))), new Pair("cl_unlock_chapter_bg_selected", CollectionsKt.listOf(ColorKt.Color(4291162093L))), new Pair("cl_unlock_chapter_border_selected", CollectionsKt.listOf(ColorKt.Color(4283356327L), ColorKt.Color(4283417757L))), new Pair("cl_unlock_chapter_text_selected", CollectionsKt.listOf(ColorKt.Color(4278237869L))));
}
