// Compile-only stand-in for kotlin-reflect internals (types, projections and substitutions) that the obfuscator merged into
// app.util.GeneralUtils and com.google.common.reflect.ReflectionUtils; no job runs through them.
package fi

enum class h1_2 { INVARIANT }

open class v0_2 {
    open fun a(): h1_2 = h1_2.INVARIANT
    open fun b(): Any? = null
    open fun c(): Boolean = false
}

class k0_2(type: Any?) : v0_2()

class d0_2(storageManager: Any?, compute: () -> Any?)

class n0_2 {
    companion object {
        val d = n0_2()
    }
}

open class y0_2

class w_2(val b: Array<qg.v0_2>, val c: Array<v0_2>, approximateContravariantCapturedTypes: Boolean) : y0_2()

interface TypeConstructor {
    val parameters: List<Any?>
    fun e(): qg.l_2?
}

interface z_2 {
    fun o0(): TypeConstructor
}

interface f0_2 {
    fun Y(): List<Any?>
}

object e1_2 {
    fun f(type: z_2): Boolean = false
}
