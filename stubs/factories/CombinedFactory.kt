// Compile-only stand-in for a Google Mobile Ads (Dagger) factory, merged into
// app.settings.core.ValueHolder; no job runs through it.
package factories

import modules.ModuleProvider
import providers.ValueProvider

class CombinedFactory(val first: ValueProvider, val shared: ValueProvider, val direct: ModuleProvider, val kind: Int) : ValueProvider
