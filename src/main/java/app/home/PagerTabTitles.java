package app.home;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.pager.PagerStateImpl;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import app.startup.DispatchLambda;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import of.d0_2;

/**
 * Emits one clickable title per entry in titles and scales the title of the pager's current page
 * differently from the rest.
 */
public final class PagerTabTitles implements Function2 {
    public final ArrayList titles;
    public final PagerStateImpl pagerState;
    public final PaddingValues padding;
    public final yi.f onTabClick;

    public PagerTabTitles(ArrayList arrayList, PagerStateImpl pagerStateImpl, PaddingValues paddingValues, yi.f scope) {
        this.titles = arrayList;
        this.pagerState = pagerStateImpl;
        this.padding = paddingValues;
        this.onTabClick = scope;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Object obj3;
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.h()) {
            composer.D();
        } else {
            int i = 0;
            for (Object title : this.titles) {
                int i2 = i + 1;
                // Guards the running index against wrapping past Integer.MAX_VALUE. The throw null
                // ends the branch if the helper returns.
                if (i < 0) {
                    d0_2.throwIndexOverflow();
                    throw null;
                }
                String str2 = (String) title;
                PagerStateImpl pagerStateImpl = this.pagerState;
                boolean z = i == pagerStateImpl.j();
                // The selected title animates toward 1.0 in both states. Other titles animate
                // toward 0.71 and 0.7. Changing the page retargets both animations.
                State firstState = AnimateAsStateKt.b(z ? 1.0f : 0.71f, null, 0.005f, "", composer, 3456, 18);
                State secondState = AnimateAsStateKt.b(z ? 1.0f : 0.7f, null, 0.005f, "", composer, 3456, 18);
                // Each click handler captures its own index i, the scope and the pager state.
                Modifier modifier = SizeKt.v(PaddingKt.e(ClickableKt.c(7, Modifier.Companion.b, new PagerTabClick(this.onTabClick, pagerStateImpl, i), false), this.padding));
                composer.v(-9763976);
                // Non-short-circuit | is used so both comparisons always run. Skipping one would
                // leave the slot reads out of step.
                boolean changed = composer.J(secondState) | composer.J(firstState);
                Object remembered = composer.w();
                if (changed || remembered == Composer.Companion.a) {
                    obj3 = new DispatchLambda(4, secondState, firstState);
                    composer.p(obj3);
                } else {
                    obj3 = remembered;
                }
                Function1 function1 = (Function1) obj3;
                composer.I();
                TextKt.b(str2, GraphicsLayerModifierKt.a(modifier, function1), 0L, TextUnitKt.b(20), null, FontWeight.i, null, 0L, null, null, TextUnitKt.b(25), 0, false, 0, 0, null, null, composer, 199680, 6, 130004);
                i = i2;
            }
        }
        return Unit.a;
    }
}
