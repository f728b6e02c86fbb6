/*
 * Binds a fixed string to a callback as a no-argument function.
 */
package app.manga.ui

class StringActionLambda(
    val onAction: (String) -> Any?,
    val value: String,
    val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        // Kind 1 needs a List result and kinds 2 to 5 need a Boolean, or the cast throws; all
        // other kinds return Unit.
        return when (kind) {
            1 -> onAction(value) as List<*>
            2, 3, 4, 5 -> onAction(value) as Boolean
            else -> {
                onAction(value)
                Unit
            }
        }
    }
}
