// Compile-only stand-in for kotlin-reflect internals (callers) that the obfuscator merged into
// app.util.GeneralUtils and com.google.common.reflect.ReflectionUtils; no job runs through them.
package lg

interface g {
    fun a(): List<Any?>
}

interface f : g

class w_2(caller: g, descriptor: qg.v_2, isForReturnType: Boolean) : g {
    override fun a(): List<Any?> = emptyList()
}
