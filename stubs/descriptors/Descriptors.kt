// Compile-only stand-in for kotlin-reflect internals (descriptor visitor and copy builder) that the obfuscator merged into
// app.settings.core.ValueHolder; no job runs through them.
package descriptors

import annotations.AnnotationSet
import collections.EmptyCollection
import declarations.ConstructorDecl
import declarations.GetterDecl
import declarations.PropertyDecl
import declarations.ReceiverDecl
import declarations.SetterDecl
import names.DeclName
import types.TypeRef

interface FunctionDecl
class CallableKind
class DeclarationOwner
class DescriptorVisibility
class ModalityKind

/**
 * Has only five visit methods, while kotlin-reflect's descriptor visitor also visits classes,
 * packages, type parameters and value parameters.
 */
interface DescriptorVisitor<R, D> {
    fun visitConstructor(descriptor: ConstructorDecl, data: D): R
    fun visitGetter(descriptor: GetterDecl, data: D): R
    fun visitSetter(descriptor: SetterDecl, data: D): R
    fun visitProperty(descriptor: PropertyDecl, data: D): R
    fun visitFunction(descriptor: FunctionDecl, data: D): R
}

interface CopyBuilder {
    fun withOwner(owner: DeclarationOwner): CopyBuilder
    fun withModality(modality: ModalityKind): CopyBuilder
    fun withVisibility(visibility: DescriptorVisibility): CopyBuilder
    fun withKind(callableKind: CallableKind?): CopyBuilder
    fun withName(name: DeclName): CopyBuilder
    fun withValueParameters(parameters: List<*>): CopyBuilder
    fun withNoValueParameters(): CopyBuilder
    fun withTypeParameters(parameters: EmptyCollection): CopyBuilder
    fun withNoTypeParameters(): CopyBuilder
    fun withReturnType(type: TypeRef): CopyBuilder
    fun withExtensionReceiver(receiver: ReceiverDecl?): CopyBuilder
    fun withNoDispatchReceiver(): CopyBuilder
    fun withNoContext(): CopyBuilder
    fun withAnnotations(additionalAnnotations: AnnotationSet): CopyBuilder
    fun withUserData(): CopyBuilder
    fun withOriginalPreserved(): CopyBuilder
    fun build(): FunctionDecl
}
