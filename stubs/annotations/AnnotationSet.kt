// Compile-only stand-in for kotlin-reflect internals (annotations) that the obfuscator merged into
// app.settings.core.ValueHolder; no job runs through them.
package annotations

class AnnotationSet
