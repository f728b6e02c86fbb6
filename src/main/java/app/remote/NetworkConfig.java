package app.remote;

import keys.KeyUtils;

import kotlin.jvm.internal.Reflection;

import retrofit2.Retrofit;

import com.google.common.reflect.v_2;

import app.reader.AnimationSlide;

import qualifiers.Qualifier;

import modules.ServiceModule;

import containers.ServiceContainer;

/**
 * 网络配置
 */
public abstract class NetworkConfig {
    /**
     * 测试环境标识
     */
    public static final Qualifier testEnv = KeyUtils.key("TEST");
    /**
     * 正式环境标识
     */
    public static final Qualifier releaseEnv = KeyUtils.key("RELEASE");

    /**
     * 从服务容器中取出正式环境的Retrofit对象
     *
     * @param container 服务容器
     * @return Retrofit对象
     */
    public static final Retrofit createRetrofit(ServiceContainer container) {
        // Always resolves the release qualifier, never testEnv. The cast assumes the container
        // binds a Retrofit under releaseEnv.
        return (Retrofit) container.resolve(Reflection.getOrCreateKotlinClass(Retrofit.class), releaseEnv, null);
    }

    /**
     * Each module is built once, when NetworkConfig is first initialized, and every reader of the
     * field shares it.
     */
    public static final ServiceModule comicApi = v_2.o(new AnimationSlide(22));

    public static final ServiceModule searchApi = v_2.o(new AnimationSlide(24));

    public static final ServiceModule favoriteApi = v_2.o(new AnimationSlide(25));

    public static final ServiceModule commentApi = v_2.o(new AnimationSlide(26));

    public static final ServiceModule configApi = v_2.o(new AnimationSlide(27));

}
