// Compile-only stand-in for a field visitor, merged into app.params.TypedList by the obfuscator; no job runs
// through it.
package visit

import descriptor.FieldKey

interface FieldVisitor {
    fun put(key: FieldKey?, value: Any?, context: Void?): Any?
}
