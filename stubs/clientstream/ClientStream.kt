// Compile-only stand-in for the gRPC OkHttp client stream, merged into
// app.settings.core.ValueHolder; no job runs through it.
package clientstream

import transport.HeaderList

class ClientStream(val method: Method, val transportState: TransportState) {
    var useGet = false

    class Method(val fullName: String?)
}

class TransportState {
    val lock = Any()

    companion object {
        fun start(state: TransportState, headers: HeaderList?, path: String) {}
    }
}
