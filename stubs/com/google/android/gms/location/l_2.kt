// Compile-only stand-in for kotlin-reflect's type attribute translators, which the obfuscator
// placed under Play services' location package, merged into app.settings.core.ValueHolder; no
// job runs through it.
package com.google.android.gms.location

class l_2(@JvmField val b: Any?)
