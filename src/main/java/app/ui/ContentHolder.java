/*
 * Invoking this Function2 runs AppSurface.ContentSurface again. The Composer comes from the first
 * argument, and the four stored objects are cast to Modifier, Function0, List and Function1. The
 * flags passed on are the stored ones run through RecomposeScopeImplKt.updateChangedFlags.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Calls AppSurface.ContentSurface again with the arguments it captured; the low bit is set on its
 * original flags before they are passed on.
 */
public final class ContentHolder implements Function2 {
    private final Object first;
    private final Object second;
    private final Object third;
    private final Object fourth;
    /**
     * The flag word given at construction; invoke ORs in 1 before updating it.
     */
    private final int changed;
    private final int kind;

    /**
     * The arguments must come in ContentSurface's order (Modifier, Function0, List, Function1), or
     * the casts in invoke throw ClassCastException.
     */
    public ContentHolder(Object first, Object second, Object third, Object fourth, int changed, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // The second argument of invoke is not read; only the stored flags reach ContentSurface.
        AppSurface.ContentSurface((Modifier) first, (Function0) second, (List) third, (Function1) fourth, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
