// Compile-only stand-in for kotlin-reflect internals (declaration descriptors) that the obfuscator merged into
// app.settings.core.ValueHolder; no job runs through them.
package declarations

import descriptors.FunctionDecl

interface ConstructorDecl : FunctionDecl
interface GetterDecl : FunctionDecl
interface SetterDecl : FunctionDecl
class ReceiverDecl
class ModuleDecl(val builtIns: Any?)

interface PropertyDecl {
    val dispatchReceiver: ReceiverDecl?
    val extensionReceiver: ReceiverDecl?
    val isVar: Boolean
}
