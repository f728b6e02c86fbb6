// Compile-only stand-in for Glide's transcoder registry, merged into app.params.TypedList by the obfuscator; no job runs
// through it.
package transcode

/**
 * Declares no transcode method, unlike Glide's ResourceTranscoder, which converts a Resource<Z>
 * into a Resource<R>.
 */
interface Transcoder<Z, R>

class IdentityTranscoder : Transcoder<Any, Any> {
    companion object {
        val instance = IdentityTranscoder()
    }
}

class TranscoderEntry<Z, R>(val fromClass: Class<Z>, val toClass: Class<R>, val transcoder: Transcoder<Z, R>)
