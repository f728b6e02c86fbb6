// Compile-only stand-in for gRPC's transport headers, merged into app.settings.core.ValueHolder;
// no job runs through it.
package transport

class HeaderList
