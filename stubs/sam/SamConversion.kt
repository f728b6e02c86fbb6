// Compile-only stand-in for kotlin-reflect internals (SAM conversion) that the obfuscator merged into
// app.settings.core.ValueHolder; no job runs through them.
package sam

import collections.EmptyCollection
import storage.DescriptorStorage

class SamConversion(storageManager: DescriptorStorage, classFactories: EmptyCollection)
