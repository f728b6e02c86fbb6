/*
 * Supplies the content lambda that AppSurface hands to its surface. The lambda draws a full-width
 * bottom navigation bar with a transparent background and padding for the system navigation bar
 * inset. It gives the bar's item content to NavItemContent, passing along the same item list and
 * both callbacks.
 */
package app.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_skikoKt;
import androidx.compose.material.BottomNavigationKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BottomNavContent implements Function2 {
    public final List items;
    public final Function0 onClick;
    public final Function1 onSelect;

    public BottomNavContent(List items, Function0 onClick, Function1 onSelect) {
        this.items = items;
        this.onClick = onClick;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Mask 11 keeps bits 0, 1 and 3, and a result of 2 means nothing changed and no recompose
        // was forced, so while the composer is skipping, the previous output is kept.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Modifier modifier = Modifier.Companion;
        float f = 0;
        // Color.Transparent, packed as a long.
        long transparent = 0L;
        // navigationBarsPadding is applied first and fillMaxWidth after it, with fraction 1.0, and
        // a changed value of 0 leaves every argument uncertain, so BottomNavigation compares each
        // one itself.
        ComposeBridge.BottomNavigation(SizeKt.fillMaxWidth(WindowInsetsPadding_skikoKt.navigationBarsPadding(modifier), 1.0f), transparent, (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambda(composer, -1263573521, true, new NavItemContent(this.items, this.onClick, this.onSelect)), composer, 0);
        return Unit.INSTANCE;
    }
}
