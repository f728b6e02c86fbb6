// Compile-only stand-in for the Google Mobile Ads (Dagger) memoizing provider, merged into
// app.settings.core.ValueHolder; no job runs through it.
package memo

import providers.ValueProvider

object Memoizer {
    fun of(provider: ValueProvider): ValueProvider = provider
}
