/*
 * Emits a Compose surface whose content is a bottom navigation bar built from a list of items, a
 * click callback and a selection callback. It runs inside a restart group, and the scope returned
 * at the end is given a ContentHolder made from the same arguments so that Compose can restart
 * this call by itself.
 */
package app.ui;

import androidx.compose.material.MaterialTheme;
import androidx.compose.material.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class AppSurface {

    public static final void ContentSurface(Modifier modifier, Function0 onClick, List items, Function1 onSelect, Composer composer, int i) {
        int i2;
        Composer impl = composer.startRestartGroup(-575746421);
        // Bits 1-3 of i hold the modifier's change state; when the caller left them 0, the
        // composer is asked, giving 4 for changed or 2 for unchanged.
        if ((i & 14) == 0) {
            i2 = (impl.changed(modifier) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // onClick's state lives in bits 4-6 (mask 112): 32 means changed, 16 means unchanged.
        if ((i & 112) == 0) {
            i2 |= impl.changed(onClick) ? 32 : 16;
        }
        // Mask 7168 covers bits 10-12, the fourth parameter's slot, so onSelect gets 2048 when
        // changed and 1024 when unchanged.
        if ((i & 7168) == 0) {
            i2 |= impl.changed(onSelect) ? 2048 : 1024;
        }
        // Only the modifier's bits pass through (i2 & 14), and 384 sets the third argument's slot
        // (bits 7-9) to 3 for the keyed lambda.
        ComposeBridge.Surface(modifier, 5, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambda(impl, -707131449, true, new BottomNavContent(items, onClick, onSelect)), impl, (i2 & 14) | 384);
        ScopeUpdateScope scope = impl.endRestartGroup();
        // The scope is null when this group read nothing that could invalidate it, so nothing
        // needs to be registered.
        if (scope != null) {
            scope.updateScope(new ContentHolder(modifier, onClick, items, onSelect, i, 0));
        }
    }
}
