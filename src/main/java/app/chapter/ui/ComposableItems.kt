package app.chapter.ui

/**
 * The list items' content as Compose calls it. Compose's own composableLambdaInstance wraps a
 * block in a lambda object that Kotlin's casts to composable function types take for a function
 * of two arguments, so the item classes here, which already are composable functions of the
 * scope (and index), are handed on as they are.
 */
@Suppress("UNUSED_PARAMETER")
fun composableLambdaInstance(key: Int, tracked: Boolean, block: Any): Any = block
