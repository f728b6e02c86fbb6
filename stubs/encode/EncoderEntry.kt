// Compile-only stand-in for Glide's encoder registry entry, merged into app.params.TypedList by the obfuscator; no job runs
// through it.
package encode

import resource.ResourceWriter

class EncoderEntry<T>(val dataClass: Class<T>, val encoder: ResourceWriter<T>)
