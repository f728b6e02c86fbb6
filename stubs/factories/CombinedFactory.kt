// Compile-only stand-in for a Google Mobile Ads (Dagger) factory, merged into
// app.settings.core.ValueHolder; no job runs through it.
package factories

import modules.ModuleProvider
import providers.ValueProvider

class CombinedFactory(first: ValueProvider, shared: ValueProvider, direct: ModuleProvider, kind: Int) : ValueProvider
