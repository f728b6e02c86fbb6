// Compile-only stand-in for RxJava's exception wrapping helper, merged into app.util.GeneralUtils;
// no job runs through it.
package if_

object d_2 {
    fun c(error: Throwable): RuntimeException = error as? RuntimeException ?: RuntimeException(error)
}
