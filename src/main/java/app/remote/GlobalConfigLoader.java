/*
 * A coroutine body that takes a BaseResp and stores its data as the current global config in
 * GlobalConfigRepository.config. When that data is non-null, it passes the data to each waiting
 * callback in GlobalConfigRepository.callbacks and then empties that list, so each queued callback
 * runs once. create() puts the response into a fresh instance, invoke() runs it at once with Unit,
 * and invokeSuspend never suspends.
 */
package app.remote;

import com.britevo.comics.model.dto.BaseResp;
import com.britevo.comics.model.dto.GlobalConfigRespModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * The class is used to load global configuration.
 */
public final class GlobalConfigLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create() and cast to BaseResp in invokeSuspend.
     */
    public Object response;

    /**
     * 创建一个携带给定响应的新实例。
     * @param response 提供的响应。
     * @param continuation 协程的后续。
     */
    @Override
    public final Continuation create(Object response, Continuation continuation) {
        GlobalConfigLoader loader = new GlobalConfigLoader(2, continuation);
        loader.response = response;
        return loader;
    }

    /**
     * 调用挂起函数。
     *
     * @param value The response to handle.
     * @param continuation The continuation to invoke the suspend function with.
     */
    @Override
    public final Object invoke(Object value, Object continuation) {
        Unit unit = Unit.INSTANCE;
        return ((GlobalConfigLoader) create((BaseResp) value, (Continuation) continuation)).invokeSuspend(unit);
    }

    /**
     * 处理全局配置信息。
     *
     * @return Unit
     */
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(result);
        //加载全局配置
        BaseResp response = (BaseResp) this.response;
        GlobalConfigRepository repository = GlobalConfigRepository.instance;
        // Null data still overwrites any earlier config but leaves the callbacks queued for a
        // later non-null response.
        GlobalConfigRespModel data = (GlobalConfigRespModel) response.getData();
        //更新配置
        GlobalConfigRepository.config.setValue(data);
        //如果配置不为空，则执行回调
        if (data != null) {
            //回调集合
            ArrayList callbacks = GlobalConfigRepository.callbacks;
            //遍历回调
            for (Function1 callback : (ArrayList<Function1>) callbacks) {
                // If a callback throws, the loop stops before clear(), so every callback stays
                // queued, including those already run.
                callback.invoke(data);
            }
            //清空回调集合
            callbacks.clear();
        }

        return Unit.INSTANCE;
    }

    /**
     * The arity of 2 matches Function2; create() always passes 2.
     */
    public GlobalConfigLoader(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
