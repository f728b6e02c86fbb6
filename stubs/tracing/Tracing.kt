// Compile-only stand-in for gRPC's tracing, merged into app.settings.core.ValueHolder;
// no job runs through it.
package tracing

object Tracing {
    fun begin() {}

    fun end() {}
}
