// Stand-in for obfuscated library internals (kotlin-reflect's descriptors and types, merged into
// com/google/common/reflect/ReflectionUtils.kt): plain types with only the members that file calls.
package z5

/** A rounded corner of the given size. */
class i(val size: Int) : com.facebook.appevents.i()

/** A cut corner of the given size. */
class d_2(val size: Int) : com.facebook.appevents.i()

/** A shape drawable whose state (b) keeps its overlay and the elevation its parents add (l). */
class g(val b: f_2) {
    fun m() {}
}

class f_2(val b: e_2?, var l: Float)

/** An elevation overlay, when enabled (a). */
class e_2(val a: Boolean)
