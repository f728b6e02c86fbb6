// Compile-only stand-in for firebase-encoders-json, merged into app.settings.core.ValueHolder;
// no job runs through it.
package jsonencoding

import java.io.Writer

class EncoderConfig(val objectEncoders: Map<Class<*>, Any>, val valueEncoders: Map<Class<*>, Any>, val fallbackEncoder: Any?,
        val ignoreNullValues: Boolean)

class JsonEncoderContext(val jsonWriter: Writer, objectEncoders: Map<Class<*>, Any>, valueEncoders: Map<Class<*>, Any>,
        fallbackEncoder: Any?, ignoreNullValues: Boolean) {
    fun add(value: Any?) {
        // Writes toString(), ignoring the encoders, unlike the JSON encoder.
        jsonWriter.write(value.toString())
    }

    fun close() {}
}
