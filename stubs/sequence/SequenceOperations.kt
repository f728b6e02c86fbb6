// Compile-only stand-ins for Kotlin stdlib sequence internals (the transforming sequence, and
// obfuscated sequence operations used by app.util.GeneralUtils); no job runs through them.
package sequence

/**
 * Unlike the stdlib's TransformingSequence, this is not a Sequence and never applies transformer.
 */
class MappedSequence(val source: Sequence<Any?>, val transformer: (Any?) -> Any?)

fun i(sequence: Sequence<Any?>, predicate: (Any?) -> Boolean): Sequence<Any?> = sequence.takeWhile(predicate)

object r_2 {
    fun g(seed: Any?, next: (Any?) -> Any?): Sequence<Any?> = generateSequence(seed) { next(it) }
}

object w_2 {
    fun j(sequence: Sequence<Any?>, count: Int): Sequence<Any?> = sequence.drop(count)

    fun l(sequence: Sequence<Any?>, predicate: (Any?) -> Boolean): Sequence<Any?> = sequence.filter(predicate)

    fun p(sequence: Sequence<Any?>, transform: (Any?) -> Sequence<Any?>): Sequence<Any?> = sequence.flatMap(transform)

    fun w(sequence: Sequence<Any?>): List<Any?> = sequence.toList()
}
