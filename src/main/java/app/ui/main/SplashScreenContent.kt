/*
 * Draws the splash screen. When the splash view model's data state holds a ComicData, its cover
 * fills the screen and a tap runs ClickAction(comic, 13). Otherwise the launcher icon, cropped to
 * 200dp with rounded corners, sits centred on the launcher background colour. The data state is
 * read on each recomposition, so the cover replaces the fallback once the state has a value.
 */
package app.ui.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import asyncimage.CoverImage
import com.toonwave.toonapp.R
import com.wnacgtag.comics.common.model.ComicData
import com.britevo.comics.activity.SplashActivity
import content.LazyItemContent
import factories.ClickAction
import images.CoverImageContent

class SplashScreenContent(
    private val activity: SplashActivity,
) : LazyItemContent {
    @Composable
    override fun invoke(
        scopeArg: Any?,
        composerArg: Any?,
        flagsArg: Any?,
    ): Any? {
        val scope = scopeArg as BoxScope
        run {
            val value: ComicData? = activity.lazySplashViewModel.value.dataState.value
            // unit is null only when value is null, because the let block always ends with Unit.
            // That null is what selects the fallback below.
            val unit =
                value?.let {
                    val cover = it.cover
                    // The click lambda is rebuilt only when the comic changed. Otherwise the
                    // stored lambda is reused.
                    val onClick = remember(it) { ClickAction(it, 13) }
                    CoverImageContent.display(Modifier.fillMaxSize(), null, cover, onClick)
                    Unit
                }
            if (unit == null) {
                // Fallback: launcher icon centred on the background colour.
                val modifier = Modifier.fillMaxSize().background(colorResource(R.color.ic_launcher_background), RectangleShape)
                Box(modifier, contentAlignment = Alignment.Center) {
                CoverImage.show(
                    R.mipmap.ic_launcher,
                    Modifier.size(200.dp).clip(
                        RoundedCornerShape(16),
                    ),
                    ContentScale.Crop,
                    SplashLogoContent,
                )
                }
            }
        }
        return Unit
    }

}
