/*
 * Builds a tappable rounded card that shows an image with a title, subtitle, tags, count and
 * extras. The image request is built once for each imageData value. It is then passed with the
 * text fields to ImageCardContentArea inside an elevated Surface, which handles the click.
 */
package app.ui3

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.image.CachePolicy
import app.image.ImageRequestBuilder

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ImageCard(modifier:Modifier,
              imageData: String, 
              title: String, 
              subtitle: String?, 
              tags:List<String>?,
              count:Int,
              extras: List<String>?,
              onClick:()->Unit){
    val data = LocalContext.current
    // Keying remember on imageData rebuilds the request only when imageData changes, so
    // recompositions with the same data reuse one request instead of building a new one each time.
    val request = remember(imageData){
        ImageRequestBuilder(data)
            .size(400)
            .data(imageData)
            .crossfade(true)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .build()}

    Surface(
        onClick = onClick,
        shape = RoundedCornerShape(8.dp),
        modifier = modifier.padding(horizontal = 16.dp),
        elevation = 5.dp,
    ) {
        ImageCardContentArea(
            modifier =  Modifier,
            request = request,
            title = AnnotatedString(title),
            subtitle = subtitle,
            tags = tags,
            count = count,
            extras = extras,
        )
    }
}
