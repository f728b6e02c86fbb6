/*
 * Shows the favorite icon for animated content, taking its drawable and tint from the target state
 * passed as the second argument.
 */
package app.manga.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.ui.compose.AnimatedContentFunction
import com.toonwave.toonapp.R

object FavoriteIconContent : AnimatedContentFunction {
    @Composable override fun invoke(
        animatedContentScope: Any?,
        favorited: Any?,
        composer: Composer?,
        intValue: Int
    ) {
        // Only a Boolean true counts as favorited; false, null or any other value shows the
        // default drawable in gray.
        Icon(painter = painterResource(id = if (favorited == true) R.drawable.ic_favorited_detail else R.drawable.ic_favorite_default), contentDescription = "", tint = if (favorited == true) MaterialTheme.colors.primary else Color.Gray)
    }
}
