// Compile-only stand-in for Lottie's animatable path values, merged into app.params.TypedList by the obfuscator; no job runs
// through it.
package animation

open class BaseAnimation

class SimpleAnimation(frames: List<Any?>, kind: Int) : BaseAnimation()

class ListAnimation(frames: List<Any?>) : BaseAnimation()
