// Compile-only stand-in for kotlin-reflect internals (a possibly inner class type) that the obfuscator merged into
// app.util.GeneralUtils and com.google.common.reflect.ReflectionUtils; no job runs through them.
package com.google.common.reflect

class g0_2(val classifierDescriptor: qg.j_2, val arguments: List<Any?>, val outerType: g0_2?)
