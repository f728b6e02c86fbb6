// Compile-only stand-in for kotlin-reflect internals (types) that the obfuscator merged into
// app.settings.core.ValueHolder; no job runs through them.
package types

class TypeRef
