// Stand-in for obfuscated library internals (kotlin-reflect's descriptors and types, merged into
// com/google/common/reflect/ReflectionUtils.kt): plain types with only the members that file calls.
package com.facebook.appevents

/** The common base of a few obfuscated classes (member signatures, corner shapes). */
abstract class i
