/*
 * Lets a caller read and write one stored value without knowing its type.
 */
package ib;

/**
 * One key of a key-value store, read and written through its value.
 */
public interface KvItem {
    Object getValue();

    void setValue(Object value);
}
