/*
 * Keeps the global config as Compose state, so composables that read config.value recompose once
 * it is set; until then it is null. callbacks is an unsynchronized ArrayList.
 */
package app.remote

import androidx.compose.runtime.mutableStateOf
import com.britevo.comics.model.dto.GlobalConfigRespModel

/** The global config from the server, and the callbacks that wait for its first load. */
class GlobalConfigRepository private constructor() {
    companion object {
        @JvmField
        val instance = GlobalConfigRepository()

        @JvmField
        val config = mutableStateOf<GlobalConfigRespModel?>(null)

        @JvmField
        val callbacks = ArrayList<(GlobalConfigRespModel) -> Any?>()
    }
}
