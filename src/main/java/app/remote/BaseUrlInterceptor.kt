/*
 * Rewrites every outgoing request onto the base URL stored in ConfigStore, keeping the request's
 * path and query.
 */
package app.remote

import app.store.ConfigStore
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/** Sends each request to the base URL of the `baseUrl` setting, read at request time. */
class BaseUrlInterceptor(private val store: ConfigStore) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // With no stored value the placeholder is used; a malformed stored value makes toHttpUrl
        // throw.
        val base = (store.baseUrlItem.value ?: PLACEHOLDER).toHttpUrl()
        // Paths join by plain concatenation: a base path of /v1/ and a request path of
        // /comics/list give /v1/comics/list, so the base path needs its trailing slash.
        val url = base.newBuilder()
            .encodedPath(base.encodedPath + request.url.encodedPath.removePrefix("/"))
            .encodedQuery(request.url.encodedQuery)
            .build()
        return chain.proceed(request.newBuilder().url(url).build())
    }

    companion object {
        const val PLACEHOLDER = "http://localhost/"
    }
}
