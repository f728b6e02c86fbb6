// Compile-only stand-in for kotlin-reflect internals (callable references) that the obfuscator merged into
// app.settings.core.ValueHolder; no job runs through them.
package callables

import declarations.PropertyDecl
import descriptors.FunctionDecl

open class DeclarationContainer

class ReflectedFunction(container: DeclarationContainer, descriptor: FunctionDecl)
class ReflectedProperty0(container: DeclarationContainer, descriptor: PropertyDecl)
class ReflectedProperty1(container: DeclarationContainer, descriptor: PropertyDecl)
class ReflectedProperty2(container: DeclarationContainer, descriptor: PropertyDecl)
class ReflectedMutableProperty0(container: DeclarationContainer, descriptor: PropertyDecl)
class ReflectedMutableProperty1(container: DeclarationContainer, descriptor: PropertyDecl)
class ReflectedMutableProperty2(container: DeclarationContainer, descriptor: PropertyDecl)

class ReflectionFailure(message: String) : Error(message)
