/*
 * Draws a cover image with badge icons laid over its top-left corner. The class is itself a
 * composable function value taking a Composer and an Int; callers build it with the image and
 * flags and invoke it directly, as ComicInfoCard does with currentComposer and 0. The body reads
 * neither parameter. Each entry in the flag list adds one badge, in list order, and the badges
 * wrap onto further rows as the width runs out.
 */
package app.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.comic.ComicFlag
import app.comic.NewFlag
import app.comic.UpFlag
import app.image.ImageRequest
import app.ui.image.ImageV3
import com.toonwave.toonapp.R

class ComicFlagsOverlay(
    val image: ImageRequest,
    val flags: List<ComicFlag>,
) : @Composable (Composer, Int) -> Unit {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable override
    operator fun invoke(p1: Composer, p2: Int) {
        Box(Modifier, contentAlignment = Alignment.TopStart) {
            // A 125dp height with a 0.75 aspect ratio gives a 93.75dp-wide cover, and Crop fills
            // that box without letterboxing.
            ImageV3(
                data = image,
                contentDescription = "",
                modifier = Modifier.height(125.dp).aspectRatio(.75f),
                contentScale = ContentScale.Crop,
            )
            // The badges sit 3dp in from the top-left corner with 4dp gaps between them, both
            // across and down.
            FlowRow(
                Modifier
                    .align(Alignment.TopStart)
                    .padding(3.dp),
                horizontalArrangement = 4.dp.let(Arrangement::spacedBy),
                verticalArrangement = 4.dp.let(Arrangement::spacedBy)
            ) {
                flags.forEach {
                    // Only NewFlag and UpFlag have branches, so any other value matches nothing
                    // and draws nothing; a flag listed twice draws its badge twice.
                    when (it) {
                        // Each badge is fixed at 40dp wide, and FillWidth scales the drawable to
                        // that width, so its height follows the drawable's own proportions.
                        NewFlag -> Image(
                            painter = painterResource(id = R.drawable.ic_flag_new),
                            contentDescription = null,
                            modifier = Modifier.width(40.dp),
                            contentScale = ContentScale.FillWidth,
                        )

                        UpFlag -> Image(
                            painter = painterResource(id = R.drawable.ic_flag_up),
                            contentDescription = null,
                            modifier = Modifier.width(40.dp),
                            contentScale = ContentScale.FillWidth,
                        )
                    }
                }
            }
        }
    }
}
