/*
 * A shared composable lambda that emits no UI. Whether or not it skips, it returns without drawing
 * anything.
 */
package app.home;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyComposable implements Function2 {
    public static final EmptyComposable INSTANCE = new EmptyComposable();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When skipping is allowed, this jumps past the group. Otherwise the method just returns,
        // so the output is empty either way.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
