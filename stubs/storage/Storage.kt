// Compile-only stand-in for kotlin-reflect internals (storage manager and its lock) that the obfuscator merged into
// app.settings.core.ValueHolder; no job runs through them.
package storage

class DescriptorStorage

interface SimpleLock {
    fun lock()
    fun unlock()
}
