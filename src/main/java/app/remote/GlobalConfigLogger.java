package app.remote;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import u0.Logger;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * The class is used to log the start of fetching the global configuration.
 */
public final class GlobalConfigLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Arity 2 matches Function2: flow collector and continuation.
     */
    public GlobalConfigLogger(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The incoming collector is dropped, because logging needs no state from it.
        return new GlobalConfigLogger(2, continuation);
    }

    /**
     * Invokes the global configuration log operation.
     *
     * @param value The flow collector.
     * @param continuation The continuation to resume after the log operation is complete.
     * @return The result of the log operation.
     */

    @Override
    public final Object invoke(Object value, Object continuation) {
        Unit unit = Unit.INSTANCE;
        // Finishes in one step and never suspends.
        return ((GlobalConfigLogger) create((FlowCollector) value, (Continuation) continuation)).invokeSuspend(unit);
    }

    /**
     * Invokes the global configuration log operation.
     *
     * @param result The result of the previous step.
     * @return The result of the log operation.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(result);
        //记录日志
        Logger.d("开始获取全局配置");
        // Nothing is emitted to the collector. This step only writes the log line.
        return Unit.INSTANCE;
    }

}
