// Compile-only stand-in for the Google Mobile Ads (Dagger) provider type, merged into
// app.settings.core.ValueHolder; no job runs through it.
package providers

interface ValueProvider
