// Compile-only stand-in for kotlin-reflect internals (names and class ids) that the obfuscator merged into
// app.util.GeneralUtils and com.google.common.reflect.ReflectionUtils; no job runs through them.
package oh

class f {
    companion object {
        fun e(name: String): f = f()
    }
}

class c_2 {
    fun i(): c_2 = this
}

class b_2(private val fqName: c_2) {
    fun b(): c_2 = fqName

    companion object {
        fun j(fqName: c_2): b_2 = b_2(fqName)
    }
}
