// Compile-only stand-in for RxJava's null check helper, merged into app.util.GeneralUtils; no job
// runs through it.
package we

object a_2 {
    fun a(value: Any?, message: String) {
        if (value == null) throw NullPointerException(message)
    }
}
