// Compile-only stand-in for Glide's resource encoder, merged into app.params.TypedList by the obfuscator; no job runs
// through it.
package resource

interface ResourceWriter<T>
