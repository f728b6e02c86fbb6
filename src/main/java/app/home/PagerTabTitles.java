/*
 * Renders one clickable text label per title. A tap on a label hands its index to PagerTabClick
 * with the captured scope and pager state. Each label animates two floats toward 1 when its index
 * is the current page, and toward 0.71 and 0.7 otherwise. The graphics layer of the label reads
 * those values through a remembered DispatchLambda.
 */
package app.home;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import app.startup.DispatchLambda;
import app.ui.ComposeBridge;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.collections.CollectionsKt;

public final class PagerTabTitles implements Function2 {
    public final ArrayList titles;
    public final PagerState pagerState;
    public final PaddingValues padding;
    public final kotlinx.coroutines.CoroutineScope scope;

    public PagerTabTitles(ArrayList arrayList, PagerState pagerStateImpl, PaddingValues paddingValues, kotlinx.coroutines.CoroutineScope scope) {
        this.titles = arrayList;
        this.pagerState = pagerStateImpl;
        this.padding = paddingValues;
        this.scope = scope;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Object obj3;
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            int i = 0;
            for (Object title : this.titles) {
                int i2 = i + 1;
                // The index is counted by hand, so this check throws once it wraps past
                // Int.MAX_VALUE.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                String str2 = (String) title;
                boolean selected = i == this.pagerState.getCurrentPage();
                // The third argument, 0.005, is the visibility threshold at which the animation
                // counts as finished. For example, with page 2 selected, label 2 targets 1.0 and
                // 1.0, and every other label targets 0.71 and 0.7.
                State firstState = AnimateAsStateKt.animateFloatAsState(selected ? 1.0f : 0.71f, null, 0.005f, "", null, composer, 3456, 18);
                State secondState = AnimateAsStateKt.animateFloatAsState(selected ? 1.0f : 0.7f, null, 0.005f, "", null, composer, 3456, 18);
                // PagerTabClick captures this label's index, so each label scrolls to its own
                // page.
                Modifier modifier = PaddingKt.padding(ComposeBridge.clickable(Modifier.Companion, new PagerTabClick(this.scope, this.pagerState, i)), this.padding);
                composer.startReplaceableGroup(-9763976);
                // The non-short-circuit | makes both changed() calls run every time. This keeps
                // the slot reads in the same order. The lambda is rebuilt only when either State
                // object differs.
                boolean changed = composer.changed(secondState) | composer.changed(firstState);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    obj3 = new DispatchLambda(4, secondState, firstState);
                    composer.updateRememberedValue(obj3);
                } else {
                    obj3 = remembered;
                }
                Function1 function1 = (Function1) obj3;
                composer.endReplaceableGroup();
                ComposeBridge.Text(str2, GraphicsLayerModifierKt.graphicsLayer(modifier, function1), 20, FontWeight.Companion.getSemiBold(), 25, composer, 0);
                i = i2;
            }
        }
        return Unit.INSTANCE;
    }
}
