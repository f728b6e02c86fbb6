// Stand-in for obfuscated library internals (kotlin-reflect's descriptors and types, merged into
// com/google/common/reflect/ReflectionUtils.kt): plain types with only the members that file calls.
package nh

/** A method's JVM signature: name (b) and descriptor (c). */
class e(val b: String, val c: String) : com.facebook.appevents.i()

/** A field's JVM signature: name (b) and descriptor (c). */
class d_2(val b: String, val c: String) : com.facebook.appevents.i()
