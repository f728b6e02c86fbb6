/*
 * Shows a back-button top bar over a scrolling list of the subscription view model's Premium
 * comics, each opening its detail page.
 */
package app.vip

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelStoreOwner
import app.comic.ComicLauncher
import app.comics.SubscriptionViewModel
import app.comics.ui.ComicItem
import app.ui.main.WalletInitializer

/** The comics of "See more" under [title]: the comics free for Premium members. */
@Composable
fun ComicsListContent(title: String, onBack: () -> Unit) {
    // The hosting context must be a ViewModelStoreOwner, such as the activity; any other context
    // makes this cast throw.
    val owner = LocalContext.current as ViewModelStoreOwner
    // Fetched once and kept across recompositions.
    val vm = remember { owner.WalletInitializer<SubscriptionViewModel>() }
    Column(Modifier.fillMaxSize()) {
        TopAppBar(title = { Text(title) }, navigationIcon = { IconButton(onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") } })
        LazyColumn(Modifier.fillMaxSize()) {
            // Rows are keyed by mangaId, so each must be unique in the list.
            items(vm.premiumComics.value, key = { it.mangaId }) { ComicItem(it) { ComicLauncher.openDetail(it.mangaId) } }
        }
    }
}
