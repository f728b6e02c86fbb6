// Compile-only stand-in for Moshi-kotlin's constructor parameter key, used by
// app.params2.ParameterMap; no job runs through it.
package app.reflect

interface ParameterKey {
    val index: Int
}
