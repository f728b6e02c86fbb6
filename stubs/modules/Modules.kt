// Compile-only stand-in for Google Mobile Ads (Dagger) module providers, merged into
// app.settings.core.ValueHolder; no job runs through them.
package modules

import providers.ValueProvider

class ModuleConfig

class ModuleProvider(config: ModuleConfig, kind: Int) : ValueProvider
