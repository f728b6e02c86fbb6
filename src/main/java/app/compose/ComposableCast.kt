package app.compose

/**
 * A composable lambda as the lambda type that takes it, or as the plain function interface it
 * compiles to. A plain `as` cast checks the arity against the first function interface a
 * `ComposableLambda` implements (two parameters) and throws, although it takes any number of them.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Any.asContent(): T = this as T
