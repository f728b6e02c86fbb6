// Compile-only stand-in for kotlin-reflect internals (a possibly inner class type) that the obfuscator merged into
// app.util.GeneralUtils and com.google.common.reflect.ReflectionUtils; no job runs through them.
package com.google.common.reflect

class g0_2(classifierDescriptor: qg.j_2, arguments: List<Any?>, outerType: g0_2?)
