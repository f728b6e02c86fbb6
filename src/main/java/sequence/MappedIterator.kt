/*
 * Lazily applies the sequence's transformer to each source element as next is called, and stops
 * when the source iterator ends.
 */
package sequence

class MappedIterator(val sequence: MappedSequence) : Iterator<Any?> {

    val iterator = sequence.source.iterator()

    override fun hasNext(): Boolean {
        return iterator.hasNext()
    }

    override fun next(): Any? {
        return sequence.transformer.invoke(iterator.next())
    }

}
