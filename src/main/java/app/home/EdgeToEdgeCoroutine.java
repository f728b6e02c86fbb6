/*
 * Coroutine body that turns on edge-to-edge drawing for the hosting activity. The system bar
 * style's dark-mode test is a SubscriptionHandler over darkState and darkTheme. invoke creates a
 * fresh instance bound to the given continuation and runs it at once. The body never suspends, so
 * it completes in that one call.
 */
package app.home;

import android.content.Context;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.MutableState;

import app.manga.ui.SubscriptionHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class EdgeToEdgeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final MutableState darkState;
    public final boolean darkTheme;

    public EdgeToEdgeCoroutine(Context context, MutableState mutableState, boolean z, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.darkState = mutableState;
        this.darkTheme = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Context context = this.context;
        MutableState mutableState = this.darkState;
        boolean z = this.darkTheme;
        return new EdgeToEdgeCoroutine(context, mutableState, z, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((EdgeToEdgeCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppCompatActivity appCompatActivity;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure. invoke passes Unit, so a normal
        // start always proceeds.
        ResultKt.throwOnFailure(obj);
        Context context = this.context;
        // Only a context that is itself an AppCompatActivity qualifies. A wrapper around an
        // activity fails this check, and then nothing is changed.
        if (context instanceof AppCompatActivity) {
            appCompatActivity = (AppCompatActivity) context;
        } else {
            appCompatActivity = null;
        }
        if (appCompatActivity != null) {
            // SystemBarStyle.auto takes 0 for both the light and dark scrim colours, which makes
            // them fully transparent. The handler decides which of the two applies.
            EdgeToEdge.enable(appCompatActivity, SystemBarStyle.Companion.auto(0, 0, (Function1) new SubscriptionHandler(1, this.darkState, this.darkTheme)));
        }
        return Unit.INSTANCE;
    }
}
