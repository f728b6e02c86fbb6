// Compile-only stand-in for Lottie's path trimming utilities, merged into app.params.TypedList by the obfuscator; no job runs
// through it.
package geometry

import android.graphics.Path

object PathUtils {
    val sharedState: Any? = null

    fun applyTrim(path: Path, start: Float, end: Float, offset: Float) {}
}
