// Compile-only stand-in for kotlin-reflect internals (callable references) that the obfuscator merged into
// app.settings.core.ValueHolder; no job runs through them.
package callables

import declarations.PropertyDecl
import descriptors.FunctionDecl

open class DeclarationContainer

class ReflectedFunction(val container: DeclarationContainer, val descriptor: FunctionDecl)
class ReflectedProperty0(val container: DeclarationContainer, val descriptor: PropertyDecl)
class ReflectedProperty1(val container: DeclarationContainer, val descriptor: PropertyDecl)
class ReflectedProperty2(val container: DeclarationContainer, val descriptor: PropertyDecl)
class ReflectedMutableProperty0(val container: DeclarationContainer, val descriptor: PropertyDecl)
class ReflectedMutableProperty1(val container: DeclarationContainer, val descriptor: PropertyDecl)
class ReflectedMutableProperty2(val container: DeclarationContainer, val descriptor: PropertyDecl)

class ReflectionFailure(message: String) : Error(message)
