// Compile-only stand-in for Moshi-kotlin's absent-value marker, used by app.params2.ParameterMap;
// no job runs through it.
package app.params2

object Unset
