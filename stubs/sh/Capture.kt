// Compile-only stand-in for kotlin-reflect internals (captured types) that the obfuscator merged into
// app.util.GeneralUtils and com.google.common.reflect.ReflectionUtils; no job runs through them.
package sh

class c_2(val typeProjection: fi.v0_2)

class a_2(val typeProjection: fi.v0_2, val constructor: c_2, val isMarkedNullable: Boolean, val attributes: fi.n0_2)

class d_2(val substitution: fi.y0_2, val needApproximation: Boolean) : fi.y0_2()
