/*
 * A coroutine body that runs a Retrofit Call synchronously with execute() and returns the Response
 * as its result, blocking whichever thread the caller's dispatcher supplies. create() makes a
 * fresh instance for the same call, and invoke() builds one and runs invokeSuspend at once with
 * Unit. Any throwable, including checked exceptions from execute(), leaves invokeSuspend unwrapped
 * through sneakyThrow.
 */
package app.remote;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import retrofit2.Call;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

/**
 * 在协程中同步执行一个 Retrofit 调用并返回其响应。
 */
public final class CallExecutor extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * 要执行的调用。
     */
    public final Call call;

    public CallExecutor(Call call, Continuation continuation) {
        super(2, continuation);
        this.call = call;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CallExecutor(this.call, continuation);
    }

    /**
     * 调用挂起函数。
     *
     * @param scope 协程作用域
     * @param continuation 协程的后续
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CallExecutor) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * 调用挂起函数。
     *
     * @param result 上一步的结果
     * @return 调用的响应
     */
    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

            ResultKt.throwOnFailure(result);
            // A Retrofit Call can be executed only once, so running this body a second time with
            // the same call throws.
            return this.call.execute();
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // execute() 抛出的受检异常原样向外抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
