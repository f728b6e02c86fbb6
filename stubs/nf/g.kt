// Compile-only stand-in for the obfuscated Kotlin Lazy, read by com.google.common.reflect.ReflectionUtils;
// no job runs through it.
package nf

typealias g<T> = Lazy<T>
