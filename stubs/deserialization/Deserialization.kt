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

/**
 * Keeps none of its arguments, unlike kotlin-reflect's deserialization components, which hold each
 * one as a property.
 */
class DeserializationParts(
    storageManager: DescriptorStorage, moduleDescriptor: ModuleDecl, classDataFinder: ClassDataLookup,
    annotationAndConstantLoader: Any?, packageFragmentProvider: FragmentProvider,
    errorReporter: SilentErrorReporter, flexibleTypes: FlexibleTypes, classFactories: EmptyCollection,
    notFoundClasses: MissingClasses, additionalParts: Any?, declarationFilter: Any?,
    extensionRegistry: Any?, typeChecker: TypeChecker, samConversion: SamConversion, translators: Any?
)
