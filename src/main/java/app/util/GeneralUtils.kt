/*
 * Static helpers grouped in a companion object cover four areas: parsing Graph API responses,
 * resolving descriptor types to Java classes through reflection, checking a component graph, and
 * ASCII-only case handling. For responses, createResponsesFromStream reads the raw body and wraps
 * a lone request's reply into a one-element array. It then passes each array element to
 * createResponseFromObject, which turns error payloads into FacebookRequestError and may clear or
 * re-date the current access token. unboxIfInline chains getDescriptorType, getJavaClassForType
 * and getUnboxMethod, and returns the value unchanged at the first step that yields nothing.
 * detectCycles builds provider edges between components, then removes dependency-free nodes one at
 * a time and throws if any component is left over.
 */
package app.util

import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.FacebookRequestError
import com.facebook.GraphRequest
import com.facebook.GraphRequestBatch
import com.facebook.GraphResponse
import com.facebook.LoggingBehavior
import com.facebook.internal.Logger
import com.facebook.internal.Utility
import com.google.common.reflect.g0_2
import fi.e1_2
import fi.f0_2
import fi.z_2
import if_.d_2
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.net.HttpURLConnection
import java.util.AbstractList
import java.util.Arrays
import java.util.Date
import java.util.concurrent.Callable
import kg.a2
import kg.r1_2
import kotlinx.coroutines.CoroutineScope
import of.e0_2
import of.n0_2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
import qe.m_2
import qg.b1_2
import qg.b_2
import qg.k_2
import qg.p0_2
import qg.v0_2
import qg.v_2
import qg.w0_2
import qg.x0_2
import qg.x_2
import qg.y0_2
import sequence.i
import sequence.r_2
import sequence.w_2
import vh.e
import xb.f
import xb.g

abstract class GeneralUtils {
    companion object {

        @Composable
        @JvmStatic
        fun LaunchStateEffect(state: g) {
            // The value is read once during composition and captured for the effect, while
            // state.a() is the key, so LaunchedEffect restarts its block only when that key
            // changes.
            val value = state.b()
            @Suppress("UNCHECKED_CAST")
            LaunchedEffect(state.a(), f(state, value, null) as suspend CoroutineScope.() -> Unit)
        }

        /**
         * Expects the writer to have put an int marker first: non-zero means an object follows and
         * is read by creator, zero means null and nothing more is consumed.
         */
        @JvmStatic
        fun readNullableParcelable(parcel: Parcel, creator: Parcelable.Creator<*>): Any? =
            if (parcel.readInt() != 0) creator.createFromParcel(parcel) else null

        /**
         * Builds the type of the given class together with its outer classes, taking the
         * type arguments of [type] from [startIndex] on.
         */
        @JvmStatic
        fun createOuterClassType(type: f0_2, classDescriptor: qg.j_2?, startIndex: Int): g0_2? {
            // Ends the recursion: a missing descriptor, or one for which hi.j_2.f holds,
            // contributes no outer type.
            if (classDescriptor == null || hi.j_2.f(classDescriptor)) return null
            // The class's own arguments occupy type.Y() from startIndex up to nextStartIndex; e.g.
            // with arguments [A, B, C], startIndex 0 and an inner class declaring one parameter,
            // it takes [A] and its outer class starts at index 1.
            val nextStartIndex = classDescriptor.i().size + startIndex
            if (!classDescriptor.isInner) {
                // A non-inner class must consume every remaining argument; when the count differs,
                // the descriptor is handed to rh.f.o.
                if (nextStartIndex != type.Y().size) {
                    rh.f.o(classDescriptor)
                }
                // A non-inner class takes the rest of the argument list and has no outer type, so
                // the chain stops here.
                return g0_2(
                    classDescriptor, type.Y().subList(startIndex, type.Y().size), null
                )
            }
            val args = type.Y().subList(startIndex, nextStartIndex)
            val containingClass = classDescriptor.e_3() as? qg.j_2
            // Recurses into the containing class from just past this class's arguments; if the
            // container is not a qg.j_2, the safe cast gives null and the outer type is null.
            val outerType = createOuterClassType(type, containingClass, nextStartIndex)
            return g0_2(
                classDescriptor, args, outerType
            )
        }

        @JvmStatic
        fun callForScheduler(callable: Callable<*>): m_2 {
            try {
                val result = callable.call()
                // A null result is rejected here with this message, which happens inside the try
                // block, so it also goes through d_2.c.
                we.a_2.a(result, "Scheduler Callable result can't be null")
                return result as m_2
            } catch (p: Throwable) {
                // Every throwable from the call, the null check or the cast to m_2 is passed to
                // d_2.c, and whatever that returns is thrown.
                throw d_2.c(p)
            }
        }

        /**
         * Creates a proxy instance of [clazz] that forwards every call to [handler].
         */
        @JvmStatic
        fun <T> createProxy(clazz: Class<T>, handler: InvocationHandler?): T? {
            // A null handler yields null instead of a proxy.
            if (handler == null) return null
            // Proxy.newProxyInstance requires clazz to be an interface visible from GeneralUtils'
            // class loader and throws IllegalArgumentException otherwise.
            return clazz.cast(
                Proxy.newProxyInstance(
                    GeneralUtils::class.java.classLoader,
                    arrayOf<Class<*>>(clazz), handler
                )
            )
        }

        @JvmStatic
        fun unboxIfInline(value: Any?, descriptor: qg.d_2): Any? {
            // For a p0_2 descriptor that satisfies rh.j_2.d, the value is returned as it is,
            // without any reflection.
            if (descriptor is p0_2 && rh.j_2.d(descriptor as b1_2)) return value
            val t = getDescriptorType(descriptor) ?: return value

            // Types that do not map to a Java class leave the value unchanged.
            val methodOwnerClass = getJavaClassForType(t) ?: return value
            val methodToUnbox = getUnboxMethod(methodOwnerClass, descriptor)
            // Calls the no-argument unbox-impl method with value as its receiver; getUnboxMethod
            // throws r1_2 when the class lacks it.
            return methodToUnbox.invoke(value)
        }

        @JvmStatic
        fun computeConstructorTypeParameters(descriptor: qg.j_2): List<*> {
            val declaredParameters = descriptor.i()
            // Only inner classes or classes whose container is a b_2 can capture extra type
            // parameters; any other class keeps just its declared list.
            if (!descriptor.isInner && descriptor.e_3() !is b_2) {
                return declaredParameters
            }
            val functionParameters = w_2.w(
                w_2.p(w_2.l(i(w_2.j(r_2.g(descriptor, vh.d_2.b), 1), w0_2.b), x0_2.b), y0_2.b)
            )
            // the nearest enclosing class among the parents
            val containingClass = w_2.j(r_2.g(descriptor, vh.d_2.b), 1).firstOrNull { it is qg.f } as qg.f?
            val classParameters = containingClass?.n()?.parameters ?: emptyList()
            // When nothing is captured from enclosing scopes, the declared parameters are returned
            // unchanged.
            if (functionParameters.isEmpty() && classParameters.isEmpty()) {
                return descriptor.i()
            }
            // Class parameters come before function parameters in the captured order.
            val combined = n0_2.d0(classParameters, functionParameters)
            val captured = ArrayList<qg.e>(e0_2.q(combined, 10))
            for (parameter in combined) {
                // Each captured parameter is wrapped in qg.e with the owning descriptor and the
                // declared count, so captured entries are numbered after the declared ones.
                captured.add(qg.e(parameter as v0_2, descriptor, declaredParameters.size))
            }
            // Declared parameters stay first; e.g. declared [T, U], class [K] and function [R]
            // give [T, U, K', R'], where K' and R' are the qg.e wrappers.
            return n0_2.d0(declaredParameters, captured)
        }

        @JvmStatic
        fun constructErrorResponses(
            requests: AbstractList<GraphRequest>,
            connection: HttpURLConnection?,
            error: FacebookException?
        ): ArrayList<GraphResponse> {
            // Builds one error response per request, in request order, all sharing the connection
            // and an error built from the same exception.
            val responses = ArrayList<GraphResponse>(e0_2.q(requests, 10))
            for (request in requests) {
                responses.add(GraphResponse(request, connection, FacebookRequestError(error)))
            }
            return responses
        }

        @JvmStatic
        fun wrapIfNullCheckNeeded(caller: lg.g, descriptor: v_2, isForReturnType: Boolean): lg.g {
            // Wraps the caller in lg.w_2 if rh.j_2.a holds for the descriptor, or if rh.j_2.c
            // holds for any parameter type or for the return type.
            if (rh.j_2.a(descriptor) || descriptor.w().any { rh.j_2.c((it as tg.r0_2).type) } ||
                descriptor.returnType?.let { rh.j_2.c(it) } == true
            ) {
                return lg.w_2(caller, descriptor, isForReturnType)
            }

            // A caller that is already an lg.f is returned as is, before the descriptor's own type
            // is checked.
            if (caller is lg.f) {
                return caller
            }

            // As a last check, the type from getDescriptorType decides; with no such type, the
            // caller is left unwrapped.
            val type = getDescriptorType(descriptor)
            if (type == null || !rh.j_2.c(type)) {
                return caller
            }

            return lg.w_2(caller, descriptor, isForReturnType)
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun createResponseFromObject(
            request: GraphRequest,
            connection: HttpURLConnection?,
            obj: Any,
            originalResult: Any?
        ): GraphResponse {
            // Non-JSONObject input skips all parsing and only passes the JSONObject.NULL check
            // below.
            var result: Any = obj
            if (obj is JSONObject) {
                // Any JSONException thrown while parsing the error makes error null, so the object
                // is then handled as a success.
                val error: FacebookRequestError? = try {
                    // Without a "code" key the object is never treated as an error.
                    if (obj.has("code")) {
                        val code = obj.getInt("code")
                        // A missing body becomes the "FACEBOOK_NON_JSON_RESULT" string, and only a
                        // JSONObject body is searched for error fields.
                        val body = Utility.t(obj, "body", "FACEBOOK_NON_JSON_RESULT")
                        var parsedError: FacebookRequestError? = null
                        if (body is JSONObject) {
                            var hasError = false
                            var errorType: String? = null
                            var errorMessage: String? = null
                            var errorCode = -1
                            var errorSubCode = -1
                            var userTitle: String? = null
                            var userMessage: String? = null
                            var isTransient = false
                            // Two error shapes are accepted: a nested "error" object, which wins
                            // when both are present, or flat error_code/error_msg/error_reason
                            // keys; the flat shape leaves the user title and message null and
                            // isTransient false.
                            if (body.has("error")) {
                                val errorObject = Utility.t(body, "error", null) as JSONObject?
                                errorType = errorObject?.optString("type", null)
                                errorMessage = errorObject?.optString("message", null)
                                // A missing code or subcode defaults to -1, as it also does when
                                // the nested error value is null.
                                errorCode = errorObject?.optInt("code", -1) ?: -1
                                errorSubCode = errorObject?.optInt("error_subcode", -1) ?: -1
                                userMessage = errorObject?.optString("error_user_msg", null)
                                userTitle = errorObject?.optString("error_user_title", null)
                                isTransient = errorObject?.optBoolean("is_transient", false) ?: false
                                hasError = true
                            } else if (body.has("error_code") || body.has("error_msg") || body.has("error_reason")) {
                                errorType = body.optString("error_reason", null)
                                errorMessage = body.optString("error_msg", null)
                                errorCode = body.optInt("error_code", -1)
                                errorSubCode = body.optInt("error_subcode", -1)
                                hasError = true
                            }
                            if (hasError) {
                                // The HTTP status goes first, and the entire parsed response is
                                // attached as originalResult.
                                parsedError = FacebookRequestError(
                                    code, errorCode, errorSubCode, errorType, errorMessage,
                                    userTitle, userMessage, originalResult, null, isTransient
                                )
                            }
                        }
                        if (parsedError != null) {
                            parsedError
                        } else if (code > 299 || 200 > code) {
                            if (obj.has("body")) {
                                // This lookup's result is discarded.
                                Utility.t(obj, "body", "FACEBOOK_NON_JSON_RESULT")
                            }
                            FacebookRequestError(code, -1, -1, null, null, null, null, originalResult, null, false)
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } catch (e: JSONException) {
                    null
                }

                // Error responses are returned from this branch, so body parsing below runs only
                // on success.
                if (error != null) {
                    Log.e("com.facebook.i0", error.toString())
                    // Token handling applies only when error.c is 190 and the request's token
                    // equals the one returned by com.facebook.appevents.i.u().
                    if (error.c == 190) {
                        val token = request.a
                        if (token != null && token == com.facebook.appevents.i.u()) {
                            val manager = com.facebook.g.f_3
                            if (error.d != 493) {
                                // For any subcode other than 493, null is passed to manager.r().c.
                                manager.r().c(null, true)
                            } else {
                                val current = com.facebook.appevents.i.u()
                                // Runs only when a current token exists and the present time is
                                // not after its b date; a null token makes the let yield null,
                                // which is not false, so nothing happens.
                                if (current?.let { Date().after(it.b) } == false) {
                                    val currentToken = manager.r().c
                                    if (currentToken != null) {
                                        // same token, with fresh expiration and refresh dates
                                        val refreshedToken = AccessToken(
                                            currentToken.g, currentToken.j, currentToken.k,
                                            currentToken.c, currentToken.d, currentToken.f,
                                            currentToken.h, Date(), Date(), currentToken.l
                                        )
                                        // The rebuilt token keeps every other field of the current
                                        // token and replaces the two Date arguments with the
                                        // present time.
                                        manager.r().c(refreshedToken, true)
                                    }
                                }
                            }
                        }
                    }
                    return GraphResponse(request, connection, error)
                }

                // On success, a JSONObject body yields a response with both its text and object,
                // and a JSONArray body yields an array response.
                val body = Utility.t(obj, "body", "FACEBOOK_NON_JSON_RESULT")
                if (body is JSONObject) {
                    return GraphResponse(request, connection, body.toString(), body)
                }
                if (body is JSONArray) {
                    return GraphResponse(request, connection, null, body, null)
                }
                // Any other body, including the non-JSON fallback string, is turned into
                // JSONObject.NULL.
                result = JSONObject.NULL
            }
            // Only the JSONObject.NULL sentinel, compared by identity, is accepted here; any other
            // object type throws with its class name.
            if (result !== JSONObject.NULL) {
                throw FacebookException(
                    "Got unexpected object type in response, class: " + result.javaClass.simpleName
                )
            }
            // The NULL sentinel's text is "null", and no JSON object is attached to the response.
            return GraphResponse(request, connection, result.toString(), null)
        }

        /**
         * Throws if two components provide the same non-set type or if the dependency graph has a cycle.
         */
        @JvmStatic
        fun detectCycles(components: ArrayList<*>) {
            // Nodes are grouped by a key of provided type plus a flag that is true when
            // component.e is non-zero.
            val nodesByKey = HashMap<z6.h_2, MutableSet<z6.g>>(components.size)
            for (item in components) {
                val component = item as z6.b_2
                val node = z6.g(component)
                for (type in component.b) {
                    // When component.e is 0, one provider per key is allowed; otherwise several
                    // components may share the key.
                    val isValue = component.e == 0
                    val key = z6.h_2(type, !isValue)
                    if (!nodesByKey.containsKey(key)) {
                        nodesByKey[key] = HashSet()
                    }
                    val nodes = nodesByKey[key]!!
                    // The first provider of a key is always added, and a second provider of a
                    // single-provider key throws.
                    if (!nodes.isEmpty() && isValue) {
                        throw IllegalArgumentException("Multiple components provide $type.")
                    }
                    nodes.add(node)
                }
            }
            for (nodes in nodesByKey.values) {
                for (node in nodes) {
                    for (dependency in node.a.c) {
                        // Only dependencies with c == 0 add edges; b == 2 looks up the
                        // multi-provider key, and dependencies with no providers are skipped.
                        if (dependency.c == 0) {
                            val isSet = dependency.b == 2
                            val providers = nodesByKey[z6.h_2(dependency.a, isSet)] ?: continue
                            for (provider in providers) {
                                // node.b lists the providers a node depends on, and provider.c
                                // lists the nodes that depend on that provider.
                                node.b.add(provider)
                                provider.c.add(node)
                            }
                        }
                    }
                }
            }
            val allNodes = HashSet<z6.g>()
            for (nodes in nodesByKey.values) {
                allNodes.addAll(nodes)
            }
            val roots = HashSet<z6.g>()
            for (node in allNodes) {
                // Nodes with no dependents start the ordering.
                if (node.c.isEmpty()) {
                    roots.add(node)
                }
            }
            var processed = 0
            // Removes one root at a time, detaches it from each of its providers, and promotes any
            // provider that has no dependents left.
            while (!roots.isEmpty()) {
                val node = roots.iterator().next()
                roots.remove(node)
                processed++
                for (provider in node.b) {
                    provider.c.remove(node)
                    if (provider.c.isEmpty()) {
                        roots.add(provider)
                    }
                }
            }
            // Every component must be removed for the graph to pass; e.g. if A depends on B and B
            // on A, neither starts as a root, processed stays 0, and the check fails for 2
            // components.
            if (processed == components.size) {
                return
            }
            val cycle = ArrayList<Any>()
            for (node in allNodes) {
                // Only nodes that still have both dependents and providers are listed in the
                // message.
                if (!node.c.isEmpty() && !node.b.isEmpty()) {
                    cycle.add(node.a)
                }
            }
            throw z6.j_2("Dependency cycle detected: " + Arrays.toString(cycle.toArray()), 11)
        }

        @JvmStatic
        fun equalsIgnoreCaseAscii(string: String, other: String): Boolean {
            val l: Int = string.length
            // The identity shortcut returns before any characters are compared.
            if (string === other) {
                return true
            } else if (l != other.length) {
                return false
            } else {
                for (index in 0 until l) {
                    val a: Char = string[index]
                    val b: Char = other[index]
                    if (a != b) {
                        // both must be the same ASCII letter, differing only in case
                        val lower = ((a.code or 0x20) - 97).toChar()
                        if (lower >= '\u001a' || lower != ((b.code or 0x20) - 97).toChar()) {
                            return false
                        }
                    }
                }

                return true
            }
        }

        @JvmStatic
        fun getDescriptorType(descriptor: qg.d_2): z_2? {
            val t = descriptor.F()
            val u = descriptor.C()
            // The type from F() wins; C() is consulted only when F() gives null.
            if (t != null) {
                return t.type
            }
            if (u != null) {
                // For a k_2 descriptor the C() value's own type is used; otherwise the type is the
                // containing qg.f's h(), and null results when there is no such class.
                if (descriptor is k_2) {
                    return u.type
                }
                val containingClass = descriptor.e_3() as? qg.f
                if (containingClass != null) {
                    return containingClass.h()
                }
            }
            return null
        }

        @JvmStatic
        fun getUnboxMethod(clazz: Class<*>, descriptor: qg.d_2): Method =
            try {
                // getDeclaredMethod finds only a parameterless method declared directly on clazz,
                // not an inherited one.
                clazz.getDeclaredMethod("unbox-impl")
            } catch (e: NoSuchMethodException) {
                // The message names both the class and the descriptor being called.
                throw r1_2("No unbox method found in inline class: $clazz (calling $descriptor)")
            }

        @JvmStatic
        fun isAsciiLowerCase(c: Char): Boolean {
            // Any character outside 'a'..'z', including non-ASCII lowercase letters, gives false.
            return c in 'a'..'z'
        }

        @JvmStatic
        fun reportUnhandledError(e: Throwable?) {
            // A null error is replaced by a NullPointerException carrying this message.
            var error: Throwable = e ?: NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.")
            // The six listed exception types pass through as they are; any other exception is
            // wrapped in x_2.
            if (e != null && e !is te.d_2 && e !is te.c_2 && e !is IllegalStateException &&
                e !is NullPointerException && e !is IllegalArgumentException && e !is te.b_2
            ) {
                error = x_2(e)
            }
            // The error is printed first and then given to the current thread's handler;
            // Thread.getUncaughtExceptionHandler falls back to the thread's group when no handler
            // is set.
            error.printStackTrace()
            val currentThread = Thread.currentThread()
            val handler = currentThread.uncaughtExceptionHandler
            handler.uncaughtException(currentThread, error)
        }

        @JvmStatic
        fun buildMemberSignature(classDescriptor: qg.f, jvmDescriptor: String): String {
            val fqName = e.g(classDescriptor).i()
            // When pg.d_2.g finds a class id for the name, the name comes from wh.b_2.b; otherwise
            // com.facebook.appevents.g.d builds it.
            val classId = pg.d_2.g(fqName)
            val internalName = if (classId != null) {
                wh.b_2.b(classId).e()
            } else {
                com.facebook.appevents.g.d(classDescriptor, hh.f.f)
            }

            // For example, internal name N and descriptor D give "N.D".
            return "$internalName.$jvmDescriptor"
        }

        @JvmStatic
        fun getJavaClassForType(type: z_2): Class<*>? {
            // A classifier that does not resolve to a Java class gives null at once.
            val klass = getJavaClass(type.o0().e()) ?: return null

            // When e1_2.f is false for the type, the class is returned without checking any
            // argument.
            if (!e1_2.f(type)) return klass

            val arg = rh.j_2.f(type) ?: return null
            // The class is kept only when the argument from rh.j_2.f exists and satisfies neither
            // e1_2.f nor ng.h_2.F.
            return if (e1_2.f(arg) || ng.h_2.F(arg)) null
            else klass
        }

        @JvmStatic
        fun getJavaClass(classifier: qg.l_2?): Class<*>? {
            // Only qg.f classifiers that satisfy rh.j_2.b count; anything else returns null
            // instead of throwing.
            if (classifier !is qg.f || !rh.j_2.b(classifier)) return null
            return a2.j(classifier)
                ?: throw r1_2("Class object for the class " + classifier.name + " cannot be found (classId=" + e.f(classifier) + ")")
        }

        @JvmStatic
        fun toLowerCaseAscii(string: String): String {
            var index = 0
            val length: Int = string.length
            // Scans until the first uppercase letter, so a string with none is returned as the
            // same instance without copying.
            while (index < length) {
                val c = string[index]
                if (c >= 'A' && c <= 'Z') {
                    val chars: CharArray = string.toCharArray()
                    while (index < length) {
                        val current = chars[index]
                        if (current >= 'A' && current <= 'Z') {
                            // Flipping bit 0x20 maps 'A'..'Z' to 'a'..'z'; e.g. "abC1" is copied
                            // at index 2 and 'C' (67) becomes 'c' (99), giving "abc1".
                            chars[index] = (current.code xor 0x20).toChar()
                        }

                        index++
                    }

                    return String(chars)
                }

                index++
            }

            return string
        }

        @JvmStatic
        fun toUpperCaseAscii(string: String): String {
            var index = 0
            val length: Int = string.length
            while (index < length) {
                // Mirrors toLowerCaseAscii: copying starts only at the first 'a'..'z', and
                // flipping bit 0x20 uppercases it, e.g. 'q' (113) becomes 'Q' (81).
                if (isAsciiLowerCase(string[index])) {
                    val chars: CharArray = string.toCharArray()
                    while (index < length) {
                        val c = chars[index]
                        if (isAsciiLowerCase(c)) {
                            chars[index] = (c.code xor 0x20).toChar()
                        }

                        index++
                    }

                    return String(chars)
                }

                index++
            }

            return string
        }

        @JvmStatic
        fun loadClassOrNull(loader: ClassLoader, fqName: String): Class<*>? =
            try {
                // Passing false means the class's static initializers do not run; only
                // ClassNotFoundException becomes null, and other linkage errors propagate.
                Class.forName(fqName, false, loader)
            } catch (e: ClassNotFoundException) {
                null
            }

        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun createResponsesFromStream(
            stream: InputStream?,
            connection: HttpURLConnection?,
            requests: GraphRequestBatch
        ): ArrayList<GraphResponse> {
            // The whole stream is read into one string before any parsing starts.
            val responseString = Utility.N(stream)
            Logger.c.y(
                LoggingBehavior.INCLUDE_RAW_RESPONSES, "Response",
                "Response (raw)\n  Size: %d\n  Response:\n%s\n", responseString.length, responseString
            )
            // nextValue yields a JSONObject, a JSONArray or a primitive for the whole body.
            val resultObject = JSONTokener(responseString).nextValue()
            val size = requests.d.size
            val responses = ArrayList<GraphResponse>(size)
            // a single request's response is wrapped into a one-element batch result
            val results: Any = if (size == 1) {
                val request = requests.get(0)
                try {
                    val singleResult = JSONObject()
                    singleResult.put("body", resultObject)
                    // Reading responseCode can throw IOException, which is turned into an error
                    // response for this request.
                    singleResult.put("code", connection!!.responseCode)
                    val array = JSONArray()
                    array.put(singleResult)
                    array
                } catch (e: JSONException) {
                    responses.add(GraphResponse(request, connection, FacebookRequestError(e)))
                    // After a failure, results fall back to the raw parsed value, which must still
                    // pass the length check below.
                    resultObject
                } catch (e: IOException) {
                    responses.add(GraphResponse(request, connection, FacebookRequestError(e)))
                    resultObject
                }
            } else {
                resultObject
            }
            // The batch must return exactly one result per request; any other shape or count
            // throws.
            if (results is JSONArray && results.length() == size) {
                for (index in 0 until results.length()) {
                    val request = requests.get(index)
                    try {
                        val obj = results.get(index)
                        // Each element is parsed against the entire response as originalResult,
                        // and per-element failures become error responses instead of aborting the
                        // batch.
                        responses.add(createResponseFromObject(request, connection, obj, resultObject))
                    } catch (e: JSONException) {
                        responses.add(GraphResponse(request, connection, FacebookRequestError(e)))
                    } catch (e: FacebookException) {
                        responses.add(GraphResponse(request, connection, FacebookRequestError(e)))
                    }
                }
                Logger.c.y(
                    LoggingBehavior.REQUESTS, "Response",
                    "Response\n  Id: %s\n  Size: %d\n  Responses:\n%s\n", requests.c, responseString.length, responses
                )
                return responses
            }
            throw FacebookException("Unexpected number of results")
        }
    }
}
