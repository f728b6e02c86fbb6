package app.comics

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

class SplashVM(private val comicApi: ComicApi) : ViewModel() {

    private val storageKey = "comic_data"
    private val dataState = mutableStateOf<ComicData?>(null)
    var loaded = false
    /**
     * The anonymous subclass keeps ComicData as a type argument that can be read at runtime.
     */
    val type = object : TypeProvider<ComicData>() {}

}
