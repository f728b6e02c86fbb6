// Compile-only stand-in for a field visitor's key, merged into app.params.TypedList by the obfuscator; no job runs
// through it.
package descriptor

class FieldKey
