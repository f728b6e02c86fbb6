/*
 * Composable lambda that decides whether the home screen uses the dark theme, then renders
 * HomeContentLambda inside AppTheme.ThemedContent. When showState is false, dark is forced on.
 * When it is true, the system dark setting decides. All other captured values pass unchanged into
 * HomeContentLambda, which is wrapped as a composable lambda under a fixed key.
 */
package app.home;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Brush;

import app.ui.AppTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DarkThemeBackground implements Function2 {
    public final MutableState showState;
    public final long contentColor;
    public final State backgroundState;
    public final Brush brush;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function1 onToggle;
    public final MutableState selectedState;
    public final PagerState pagerState;

    public DarkThemeBackground(MutableState mutableState, long j, State state, Brush brush, Function0 function0, Function0 function02, Function1 function1, MutableState mutableState2, PagerState pagerStateImpl) {
        this.showState = mutableState;
        this.contentColor = j;
        this.backgroundState = state;
        this.brush = brush;
        this.onClick = function0;
        this.onLongClick = function02;
        this.onToggle = function1;
        this.selectedState = mutableState2;
        this.pagerState = pagerStateImpl;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The replaceable group brackets the conditional call to isSystemInDarkTheme. This
            // keeps the slot table consistent whether or not that call runs.
            composer.startReplaceableGroup(-1284606138);
            // For example, showState false gives dark = true without asking the system. showState
            // true gives whatever isSystemInDarkTheme returns.
            boolean dark = !((Boolean) this.showState.getValue()).booleanValue();
            if (!dark) {
                dark = DarkThemeKt.isSystemInDarkTheme(composer, 0);
            }
            composer.endReplaceableGroup();
            AppTheme.ThemedContent(dark, (Function2) ComposableLambdaKt.composableLambda(composer, 2107477899, true, new HomeContentLambda(this.contentColor, this.backgroundState, this.brush, this.onClick, this.onLongClick, this.onToggle, this.selectedState, this.pagerState)), composer, 48);
        }
        return Unit.INSTANCE;
    }
}
