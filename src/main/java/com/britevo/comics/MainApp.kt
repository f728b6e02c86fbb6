package com.britevo.comics

import android.app.Application
import app.remote.BaseUrlInterceptor
import app.remote.NetworkConfig
import app.store.ConfigStore
import okhttp3.OkHttpClient
import org.koin.core.context.startKoin
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import utils.ActivityTracker

class MainApp : Application() {
    override fun onCreate() {
        super.onCreate()
        ActivityTracker.init(this)
        startKoin {
            modules(appModule(this@MainApp), NetworkConfig.comicApi)
            modules(app.comics.ZoneApi.module)
        }
    }

    companion object {
        /** The settings store and the two Retrofit instances; requests go to the configured base URL. */
        fun appModule(app: Application) = module {
            single { ConfigStore(app) }
            for (env in listOf(NetworkConfig.releaseEnv, NetworkConfig.testEnv)) {
                single(env) {
                    val client = OkHttpClient.Builder().addInterceptor(BaseUrlInterceptor(get())).build()
                    Retrofit.Builder().baseUrl(BaseUrlInterceptor.PLACEHOLDER).client(client)
                        .addConverterFactory(GsonConverterFactory.create()).build()
                }
            }
        }
    }
}
