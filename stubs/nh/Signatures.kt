// Compile-only stand-in for kotlin-reflect internals (JVM member signatures) that the obfuscator merged into
// app.util.GeneralUtils and com.google.common.reflect.ReflectionUtils; no job runs through them.
package nh

class e(val b: String, val c: String) : com.facebook.appevents.i()

class d_2(val b: String, val c: String) : com.facebook.appevents.i()
