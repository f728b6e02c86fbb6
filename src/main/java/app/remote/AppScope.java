/*
 * A single application-wide CoroutineScope whose context is only the IO dispatcher. That context
 * holds no Job, so coroutines launched from it get no parent Job and run on the IO pool. A Compose
 * long state starting at -1 and a fixed 2000 ms delay are also set once at class load.
 */
package app.remote;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.SnapshotLongStateKt;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * 应用级协程作用域
 */
public final class AppScope implements CoroutineScope {
    /**
     * 单例对象
     */
    public static final AppScope instance;

    /**
     * 协程调度器
     */
    public static final CoroutineDispatcher dispatcher;

    /**
     * 初始值为 -1
     */
    public static final MutableLongState activeTimestamp;

    /**
     * 2000 毫秒
     */
    public static final long delayMillis;

    static {
        instance = new AppScope();
        dispatcher = Dispatchers.getIO();
        activeTimestamp = SnapshotLongStateKt.mutableLongStateOf(-1L);
        delayMillis = 2000;
    }

    /**
     * 提供协程调度器上下文。
     */
    @Override
    public final CoroutineContext getCoroutineContext() {
        return dispatcher;
    }

}
