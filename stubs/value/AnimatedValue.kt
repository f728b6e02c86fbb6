// Compile-only stand-in for Lottie's animatable value, merged into app.params.TypedList by the obfuscator; no job runs
// through it.
package value

import animation.BaseAnimation

interface AnimatedValue {
    fun createDescriptor(): BaseAnimation
    fun getPages(): List<Any?>
    fun isSingle(): Boolean
}
