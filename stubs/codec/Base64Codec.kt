// Compile-only stand-in for gRPC's Base64 codec, merged into app.settings.core.ValueHolder;
// no job runs through it.
package codec

import java.util.Base64

class Base64Codec {
    fun encode(bytes: ByteArray): String = Base64.getEncoder().encodeToString(bytes)

    companion object {
        val STANDARD = Base64Codec()
    }
}
