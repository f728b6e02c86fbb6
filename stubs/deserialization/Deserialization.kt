// Compile-only stand-ins, merged into app.settings.core.ValueHolder, for the Crashlytics settings
// provider and kotlin-reflect's deserialization components; no job runs through them.
package deserialization

import binaries.SilentErrorReporter
import classes.MissingClasses
import collections.EmptyCollection
import declarations.ModuleDecl
import flexible.FlexibleTypes
import packages.FragmentProvider
import runtime.ClassDataLookup
import sam.SamConversion
import storage.DescriptorStorage
import typecheck.TypeChecker

interface SettingsProvider

class DeserializationParts(
    val storageManager: DescriptorStorage, val moduleDescriptor: ModuleDecl, val classDataFinder: ClassDataLookup,
    val annotationAndConstantLoader: Any?, val packageFragmentProvider: FragmentProvider,
    val errorReporter: SilentErrorReporter, val flexibleTypes: FlexibleTypes, val classFactories: EmptyCollection,
    val notFoundClasses: MissingClasses, val additionalParts: Any?, val declarationFilter: Any?,
    val extensionRegistry: Any?, val typeChecker: TypeChecker, val samConversion: SamConversion, val translators: Any?
)
