// Stand-in for an obfuscated library type (the common base of member signatures and corner shapes
// in the library code merged into com/google/common/reflect/ReflectionUtils.kt); that code calls
// none of its members.
package com.facebook.appevents

typealias i = Any
