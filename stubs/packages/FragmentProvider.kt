// Compile-only stand-in for kotlin-reflect internals (package fragments) that the obfuscator merged into
// app.settings.core.ValueHolder; no job runs through them.
package packages

class FragmentProvider
