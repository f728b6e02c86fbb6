// Compile-only stand-in for kotlin-reflect internals (type checking) that the obfuscator merged into
// app.settings.core.ValueHolder; no job runs through them.
package typecheck

class TypeChecker
