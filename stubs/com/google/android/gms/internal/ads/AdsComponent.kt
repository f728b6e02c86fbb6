// Compile-only stand-ins for Google Mobile Ads internals (a Dagger component and a type the
// obfuscator reused for kotlin-reflect's annotation loader), merged into
// app.settings.core.ValueHolder; no job runs through them.
package com.google.android.gms.internal.ads

class ha_2

class n9_2 {
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
    @JvmField var f_3: Any? = null
    @JvmField var g: Any? = null
    @JvmField var h: Any? = null
    @JvmField var i: Any? = null
}
