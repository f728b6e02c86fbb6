// Compile-only stand-ins for the Facebook SDK's Graph API types (access token, requests,
// responses, errors, the token manager), merged into app.util.GeneralUtils and
// app.params.TypedList; no job runs through them.
package com.facebook

import java.net.HttpURLConnection
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

class AccessToken(
    @JvmField val g: Any?, @JvmField val j: Any?, @JvmField val k: Any?,
    @JvmField val c: Any?, @JvmField val d: Any?, @JvmField val f: Any?, @JvmField val h: Any?,
    @JvmField val b: Date, @JvmField val lastRefresh: Date, @JvmField val l: Any?
)

class FacebookException(message: String) : RuntimeException(message)

class FacebookRequestError private constructor(@JvmField val c: Int, @JvmField val d: Int, @JvmField val exception: Exception?) {
    constructor(exception: Exception?) : this(-1, -1, exception)

    /**
     * Keeps only errorCode and subCode; Facebook's FacebookRequestError also keeps the HTTP code,
     * type and messages for its getters.
     */
    constructor(
        httpCode: Int, errorCode: Int, subCode: Int, type: String?, message: String?, userTitle: String?,
        userMessage: String?, body: Any?, connection: HttpURLConnection?, isTransient: Boolean
    ) : this(errorCode, subCode, null)
}

class GraphRequest(@JvmField val a: AccessToken?)

class GraphRequestBatch(@JvmField val d: List<GraphRequest>) {
    @JvmField val c: String = Integer.toString(System.identityHashCode(this))

    operator fun get(index: Int): GraphRequest = d[index]
}

class GraphResponse(
    @JvmField val request: GraphRequest, @JvmField val connection: HttpURLConnection?, @JvmField val rawResponse: String?,
    @JvmField val jsonObject: JSONObject?, @JvmField val jsonArray: JSONArray?, @JvmField val error: FacebookRequestError?
) {
    constructor(request: GraphRequest, connection: HttpURLConnection?, error: FacebookRequestError) :
        this(request, connection, null, null, null, error)

    constructor(request: GraphRequest, connection: HttpURLConnection?, rawResponse: String?, jsonObject: JSONObject?) :
        this(request, connection, rawResponse, jsonObject, null, null)

    constructor(request: GraphRequest, connection: HttpURLConnection?, rawResponse: String?, jsonArray: JSONArray?,
        error: FacebookRequestError?) : this(request, connection, rawResponse, null, jsonArray, error)
}

// The access token manager: f_3.r() gives the one instance, whose c is the current token.
class g private constructor() {
    var c: AccessToken? = null
        private set

    /**
     * Ignores save; Facebook's AccessTokenManager also caches the token when asked to and
     * broadcasts the change.
     */
    fun c(token: AccessToken?, save: Boolean) {
        c = token
    }

    companion object f_3 {
        private val instance = g()

        fun r(): g = instance
    }
}

// Writes request parameters as key/value pairs.
interface c0_2 {
    fun a(key: String, value: String)
}
