/*
 * A single function object whose work depends on kind: kind 0 hands its argument back unchanged,
 * and kinds 22, 24 and 27 take a Koin module and declare one singleton API in it, built from the
 * Retrofit of NetworkConfig.
 */
package app.reader

import app.comics.ComicApi
import app.comics.SearchApi
import app.remote.ConfigApi
import app.remote.NetworkConfig
import org.koin.core.module.Module

/** A lambda of one argument whose work is chosen by kind. */
class AnimationSlide(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // A slide's offset: the whole height, so the content comes in from (or leaves by) the bottom.
            0 -> return p1
            // Koin module bodies: each declares one API of the backend, made by the release Retrofit.
            22 -> (p1 as Module).single { NetworkConfig.createRetrofit(this).create(ComicApi::class.java) }
            24 -> (p1 as Module).single { NetworkConfig.createRetrofit(this).create(SearchApi::class.java) }
            27 -> (p1 as Module).single { NetworkConfig.createRetrofit(this).create(ConfigApi::class.java) }
        }
        // Every kind but 0 ends here and returns Unit, including kinds not listed.
        return Unit
    }
}
