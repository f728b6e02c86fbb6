/*
 * Runs one activity action, chosen by the kind given at construction.
 */
package actions

import android.app.Activity
import com.toonwave.toonapp.R

/** Small actions on an activity, picked by kind. */
class AlphaLayerBlock(private val activity: Activity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Any kind other than 17 does nothing.
        when (kind) {
            // Leaving the splash: the next page fades in over it.
            17 -> activity.overridePendingTransition(R.anim.slide_fade_in, R.anim.slide_fade_out)
        }
    }
}
