// Compile-only stand-ins for Facebook SDK app-events internals, whose obfuscated names the
// obfuscator also reused for kotlin-reflect helpers (class mapping) and as the base type of
// Material shape and JVM signature stand-ins; used by app.util.GeneralUtils,
// app.reflect.ClassNameCache and com.google.common.reflect.ReflectionUtils. No job runs through them.
package com.facebook.appevents

import com.facebook.AccessToken
import kotlin.reflect.KClass

object g {
    fun d(classDescriptor: Any?, mode: Any?): String = classDescriptor.toString()

    fun <T : Any> r(kclass: KClass<T>): Class<T> = kclass.java
}

open class i {
    companion object {
        @JvmStatic
        fun u(): AccessToken? = com.facebook.g.r().c
    }
}
