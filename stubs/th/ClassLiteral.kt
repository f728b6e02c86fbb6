// Stand-in for obfuscated library internals (kotlin-reflect's descriptors and types, merged into
// com/google/common/reflect/ReflectionUtils.kt): plain types with only the members that file calls.
package th

/** A class literal value: the class id and its array dimensions. */
class f(val classId: oh.b_2, val arrayDimensions: Int)
