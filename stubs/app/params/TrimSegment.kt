// Compile-only stand-in for Lottie's trim path content, merged into app.params.TypedList by the obfuscator; no job runs
// through it.
package app.params

class TrimSegment(val hidden: Boolean, val start: Amount, val end: Amount, val offset: Amount) {
    class Amount(private val value: Float) {
        fun floatValue(): Float = value
    }
}
