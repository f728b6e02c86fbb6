// Stand-in for obfuscated library internals (kotlin-reflect's descriptors and types, merged into
// com/google/common/reflect/ReflectionUtils.kt): plain types with only the members that file calls.
package sh

/** A captured type argument's type. */
class a_2(projection: fi.v0_2, constructor: c_2, nullable: Boolean, attributes: fi.n0_2) : fi.e0_2()

/** A captured type argument's constructor. */
class c_2(val projection: fi.v0_2)

/** A substitution that captures its arguments. */
class d_2(val substitution: fi.y0_2, val approximate: Boolean) : fi.y0_2()
