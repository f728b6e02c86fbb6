/*
 * Gives one mutable property of any type, with null allowed.
 */
package ib

/** Something that holds one readable and writable value. */
interface ValueHolder {
    var value: Any?
}
