// Compile-only stand-in for a Google Mobile Ads (Dagger) component marker, merged into
// app.settings.core.ValueHolder; no job runs through it.
package markers

interface Component
