/*
 * Shows one fixed drawable image as a LazyItemContent and never reads the AnimatedVisibilityScope
 * it is given. The image's graphics-layer block is a MultiLambda instance cast to a
 * GraphicsLayerScope receiver function, so any layer transform applied to the image is set there.
 */
package app.ui3

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import app.ui.content.LazyItemContent
import app.ui.main.MultiLambda
import com.toonwave.toonapp.R

object AnimatedImageContent : LazyItemContent {
    @Composable
    override
    operator fun invoke(scope: AnimatedVisibilityScope) {
        Image(
            modifier = Modifier.graphicsLayer(MultiLambda(16) as GraphicsLayerScope.() -> Unit),
            painter = painterResource(id = R.drawable.ic_flag_download),
            contentDescription = "",
        )
    }
}
