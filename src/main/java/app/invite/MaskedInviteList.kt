/*
 * Shows the invited-friends list inside a column that fills the width, is padded 16 by 8 dp and
 * centres its children. Each name in InviteNames.names is put in random order and masked. It is
 * then paired with a coin line formatted from 500. The pairs go to InviteNames.InviteNamesList at
 * 90% of the width. None of p1, p2 or p3 is read.
 */
package app.invite

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import com.toonwave.toonapp.R
import content.LazyItemContent

object MaskedInviteList : LazyItemContent {
    @Composable
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
            Column(
                Modifier.fillMaxWidth().padding(16.dp, 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
            val listModifier = Modifier.fillMaxWidth(0.9f)
            val names = InviteNames.names
            val format1 = stringResource(R.string.s_1_friend_invited)
            val format2 = stringResource(R.string.coins_add_d)
            // remember has no keys, so the shuffled order and the format strings read above are
            // fixed at the first composition and do not change on later recompositions.
            val list = remember {
                // Names in random order, longer ones with their middle hidden behind stars.
                val entries = InviteNames.names.shuffled().map { name ->
                    val mask = when {
                        // Worked example: "Alexander" has 9 characters, so it becomes "Al" plus
                        // five stars plus "er", giving "Al*****er". Names of four characters or
                        // fewer, including empty ones, are left unchanged.
                        name.length > 4 -> {
                            val stars = "*".repeat(name.length - 4)
                            val head = name.substring(0, 2)
                            val tail = name.substring(name.length - 2)
                            "$head$stars$tail"
                        }
                        else -> name
                    }
                    // format1 receives the masked name and format2 the integer 500. The two
                    // resources need placeholders that accept a String and an Int respectively, or
                    // String.format throws.
                    Pair(String.format(format1, mask), String.format(format2, 500))
                }
                entries
            }
            InviteNames.InviteNamesList(listModifier, list)
            }
        return Unit
    }
}
