/*
 * Folds the group calls between two remember slots into one helper.
 */
package app.compose

import androidx.compose.runtime.Composer

/** The step between two `remember` calls of a raw composable body, in one call. */
object ComposeRemember {
    /** Closes the previous remember's group, opens the next one under [key] and reads its slot. */
    @JvmStatic
    fun rememberedInGroup(key: Int, composer: Composer): Any? {
        // The previous group must end before the next one starts, or the groups would nest.
        composer.endReplaceableGroup()
        composer.startReplaceableGroup(key)
        return composer.rememberedValue()
    }
}
