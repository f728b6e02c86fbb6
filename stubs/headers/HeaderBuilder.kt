// Compile-only stand-in for the OkHttp 2 headers builder bundled in gRPC, merged into
// app.settings.core.ValueHolder; no job runs through it.
package headers

class HeaderBuilder {
    val namesAndValues = ArrayList<String>()
}
