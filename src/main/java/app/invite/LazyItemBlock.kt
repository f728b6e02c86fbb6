/*
 * Renders one of two list blocks chosen by kind: 0 gives the invitation panel on a colored
 * Surface, and any other value gives a premium banner. The constructor arguments mean different
 * things for each kind. For 0, onClickFirst is the copy-code action and premiumState holds the
 * invitation. Otherwise, onClickFirst is called as a Boolean check and premiumState holds the
 * banner's String value.
 */
package app.invite

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.common.LazyItemContent
import app.premium.gem.LabeledBanner
import com.toonwave.toonapp.R

class LazyItemBlock(private val onClickFirst: () -> Any?, private val onClickSecond: () -> Unit, private val premiumState: State<*>, private val kind: Int) : LazyItemContent<LazyItemScope, Composer?, Int, Unit> {
    @Composable
    override fun invoke(scope: LazyItemScope, composer: Composer?, int: Int) {
        when (kind) {
            0 -> Surface(color = Color(0xFFEBCBFB)) {
                SurfaceContent(
                    premiumState = premiumState,
                    onClick = onClickFirst,
                    onClickToBuy = onClickSecond
                )
            }

            else -> if (onClickFirst() as Boolean) {
                // onClickFirst runs during every composition of this branch. When it returns true,
                // the labeled banner shows premiumState's string; when it returns false, a plain
                // banner with fixed text is shown.
                LabeledBanner(
                    label = stringResource(R.string.plus_center),
                    value = premiumState.value as String,
                    buttonText = stringResource(R.string.go_premium),
                    onButtonClick = onClickSecond,
                )
            } else {
                LabeledBanner(
                    value = "Unlimited Reading Comics",
                    onButtonClick = onClickSecond,
                )
            }
        }
    }
}
