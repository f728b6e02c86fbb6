// Compile-only stand-in for kotlin-reflect internals (names) that the obfuscator merged into
// app.settings.core.ValueHolder; no job runs through them.
package names

class DeclName
