// Compile-only stand-in for Firebase components' dependency graph internals, merged into
// app.util.GeneralUtils.detectCycles; no job runs through them.
package z6

class Dependency(val a: Any?, val b: Int, val c: Int)

class b_2(val b: Set<Any?>, val c: Set<Dependency>, val e: Int)

class g(val a: b_2) {
    val b = HashSet<g>()
    val c = HashSet<g>()
}

data class h_2(val type: Any?, val isSet: Boolean)

class j_2(message: String, kind: Int) : RuntimeException(message)
