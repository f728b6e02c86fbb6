// Compile-only stand-in for kotlin-reflect internals (class literal values) that the obfuscator merged into
// app.util.GeneralUtils and com.google.common.reflect.ReflectionUtils; no job runs through them.
package th

class f(classId: oh.b_2, arrayDimensions: Int)
