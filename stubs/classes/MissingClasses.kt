// Compile-only stand-in for kotlin-reflect internals (not-found classes) that the obfuscator merged into
// app.settings.core.ValueHolder; no job runs through them.
package classes

class MissingClasses
