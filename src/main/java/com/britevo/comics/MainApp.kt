/*
 * Sets up the application process: Koin is started with the app's modules before any start step
 * runs, then the start steps run. The app module binds the settings store, database, API services
 * and one Retrofit per environment as Koin singletons, built on first request.
 */
package com.britevo.comics

import android.app.Application
import app.api.RewardApi
import app.comics.FeedbackApi
import app.comics.ShopApi
import app.comics.ZoneApi
import app.invite.PromoLambda
import app.keys.KeyUtils
import app.comics.UserApi
import app.comics.ReaderApi
import app.remote.AppDatabase
import app.remote.BaseUrlInterceptor
import app.remote.NetworkConfig
import app.startup.AppInitializer
import app.store.ConfigStore
import app.tasks.TaskRunner
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import okhttp3.OkHttpClient
import org.koin.core.context.startKoin
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import u0.Logger

class MainApp : Application() {
    override fun onCreate() {
        super.onCreate()
        // startKoin throws if a global Koin is already running, so this must run only once per
        // process.
        startKoin {
            modules(appModule(this@MainApp), NetworkConfig.comicApi, NetworkConfig.configApi)
            modules(NetworkConfig.searchApi)
            modules(RewardApi.module)
            modules(FeedbackApi.module)
            modules(ShopApi.module)
            modules(ZoneApi.module)
            // The debug settings, as a singleton.
            modules(module { PromoLambda(21)(this) })
        }
        start()
    }

    /**
     * Runs the start steps in their lists' order: TaskRunner(24)'s before onCreate returns, and
     * TaskRunner(23)'s once the main thread is free, each started in turn without waiting for the
     * one before. A step that fails is logged and the others go on.
     */
    @Suppress("UNCHECKED_CAST")
    private fun start() {
        val early = TaskRunner(24)() as List<AppInitializer>
        val deferred = TaskRunner(23)() as List<AppInitializer>
        // UNDISPATCHED runs the early steps on the current thread before launch returns; yield
        // then suspends, and the rest resumes later from the main dispatcher's queue.
        MainScope().launch(start = CoroutineStart.UNDISPATCHED) {
            early.forEach { runCatching { it.init(this@MainApp) }.onFailure(Logger::log) }
            yield()
            // Each deferred step is its own child coroutine, so one that suspends does not hold up
            // the next.
            deferred.forEach { launch { runCatching { it.init(this@MainApp) }.onFailure(Logger::log) } }
        }
    }

    companion object {
        /** The settings store, the build flavor and the two Retrofit instances; requests go to the configured base URL. */
        fun appModule(app: Application) = module {
            single { ConfigStore(app) }
            single(KeyUtils.key("buildFlavor")) { "toonapp" }
            single { AppDatabase(app) }
            // Each service comes from its own Retrofit built by NetworkConfig.
            single { NetworkConfig.createRetrofit(this).create(UserApi::class.java) }
            single { NetworkConfig.createRetrofit(this).create(ReaderApi::class.java) }
            // One qualified Retrofit per environment, each with its own OkHttp client.
            for (env in listOf(NetworkConfig.releaseEnv, NetworkConfig.testEnv)) {
                single(env) {
                    val client = OkHttpClient.Builder().addInterceptor(BaseUrlInterceptor(get())).build()
                    // Retrofit.Builder refuses to build without a base URL.
                    Retrofit.Builder().baseUrl(BaseUrlInterceptor.PLACEHOLDER).client(client)
                        .addConverterFactory(GsonConverterFactory.create()).build()
                }
            }
        }
    }
}
