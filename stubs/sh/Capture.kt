// Compile-only stand-in for kotlin-reflect internals (captured types) that the obfuscator merged into
// app.util.GeneralUtils and com.google.common.reflect.ReflectionUtils; no job runs through them.
package sh

class c_2(typeProjection: fi.v0_2)

class a_2(typeProjection: fi.v0_2, constructor: c_2, isMarkedNullable: Boolean, attributes: fi.n0_2)

class d_2(substitution: fi.y0_2, needApproximation: Boolean) : fi.y0_2()
