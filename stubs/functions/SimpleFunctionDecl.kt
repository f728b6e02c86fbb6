// Compile-only stand-in for kotlin-reflect internals (function descriptors) that the obfuscator merged into
// app.settings.core.ValueHolder; no job runs through them.
package functions

import descriptors.FunctionDecl

interface SimpleFunctionDecl : FunctionDecl
