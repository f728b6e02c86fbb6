/*
 * Always throws IndexOutOfBoundsException naming the stored index, whatever position it is given.
 */
package sequence

internal class ElementIndexThrower(val index: Int) : (Int) -> Nothing {
    override fun invoke(position: Int): Nothing {
        throw IndexOutOfBoundsException("Sequence doesn't contain element at index $index.")
    }
}
