/*
 * Suspending Retrofit helper that runs a call on the IO dispatcher through CallExecutor and folds
 * success, error bodies and exceptions into a nullable result.
 */
package app.network

import app.remote.CallExecutor
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Response
import u0.Logger

/**
 * Runs the call off the main thread and gives its body, or for an error answer its error body read
 * as [T]. A failed call, or an error body that does not parse, is logged and gives null.
 */
@Suppress("UNCHECKED_CAST")
suspend inline fun <reified T> Call<T>.executeOrNull(): T? = try {
    val response = withContext(Dispatchers.IO, CallExecutor(this, null) as suspend CoroutineScope.() -> Response<T>)
    if (response.isSuccessful) {
        response.body()
    } else {
        // The reified TypeToken gives Gson T's full generic type. If there is no error body,
        // fromJson receives null and returns null.
        Gson().fromJson<T>(response.errorBody()?.string(), object : TypeToken<T>() {}.type)
    }
} catch (e: Exception) {
    Logger.log(e)
    null
}
