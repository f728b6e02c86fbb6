/*
 * Defines Koin qualifiers for the TEST and RELEASE environments and a lookup of the
 * RELEASE-qualified Retrofit from a Koin Scope. It also defines five Koin modules whose
 * definitions come from AnimationSlide instances built with different numbers.
 */
package app.remote;

import org.koin.core.qualifier.QualifierKt;

import kotlin.jvm.internal.Reflection;

import retrofit2.Retrofit;

import org.koin.dsl.ModuleDSLKt;
import kotlin.jvm.functions.Function1;

import app.reader.AnimationSlide;

import org.koin.core.qualifier.Qualifier;

import org.koin.core.module.Module;

import org.koin.core.scope.Scope;

/**
 * 网络配置
 */
public abstract class NetworkConfig {
    /**
     * 测试环境标识
     */
    public static final Qualifier testEnv = QualifierKt.named("TEST");
    /**
     * 正式环境标识
     */
    public static final Qualifier releaseEnv = QualifierKt.named("RELEASE");

    /**
     * 从服务容器中取出正式环境的Retrofit对象
     *
     * @param container 服务容器
     * @return Retrofit对象
     */
    public static final Retrofit createRetrofit(Scope container) {
        // Only the instance registered under releaseEnv is returned; the TEST-qualified one is
        // never chosen here, and Koin fails if none is registered.
        return (Retrofit) container.get(Reflection.getOrCreateKotlinClass(Retrofit.class), releaseEnv, null);
    }

    /**
     * The false argument is Koin's createdAtStart flag, so these definitions are not created when
     * Koin starts.
     */
    public static final Module comicApi = ModuleDSLKt.module(false, (Function1) new AnimationSlide(22));

    public static final Module searchApi = ModuleDSLKt.module(false, (Function1) new AnimationSlide(24));

    public static final Module favoriteApi = ModuleDSLKt.module(false, (Function1) new AnimationSlide(25));

    public static final Module commentApi = ModuleDSLKt.module(false, (Function1) new AnimationSlide(26));

    public static final Module configApi = ModuleDSLKt.module(false, (Function1) new AnimationSlide(27));

}
