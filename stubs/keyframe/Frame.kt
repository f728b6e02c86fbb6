// Compile-only stand-in for a Lottie keyframe, merged into app.params.TypedList by the obfuscator; no job runs
// through it.
package keyframe

interface Frame {
    fun isStatic(): Boolean
}
