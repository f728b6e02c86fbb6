/*
 * Turns two composable calls into one restartable Function2. Kind 0 calls AppTheme.ThemedContent
 * again with the stored flag and content lambda, and any other kind calls ZoneTabRow.Content again
 * with a stored modifier. The constructor used sets kind and what content holds, and invoke casts
 * content back to match.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.bookshelf.ZoneTabRow;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LambdaWrapper implements Function2 {
    // 0: themed content, otherwise: zone tab row
    public final int kind;
    public final Object content;
    public final boolean flag;
    public final int changed;

    public LambdaWrapper(boolean flag, Function2 content, int changed) {
        this.kind = 0;
        this.flag = flag;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        switch (kind) {
            case 0:
                // OR-ing 1 sets the force bit, so the callee recomposes rather than skips, and
                // updateChangedFlags adapts the saved flags for a restarted call.
                int a = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AppTheme.ThemedContent(this.flag, (Function2) this.content, composer, a);
                return Unit.INSTANCE;
            default:
                int a2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // This cast holds because only the Modifier constructor sets kind to 1.
                ZoneTabRow.Content((Modifier) this.content, this.flag, composer, a2);
                return Unit.INSTANCE;
        }
    }

    public LambdaWrapper(Modifier modifier, boolean flag, int changed) {
        this.kind = 1;
        this.content = modifier;
        this.flag = flag;
        this.changed = changed;
    }
}
