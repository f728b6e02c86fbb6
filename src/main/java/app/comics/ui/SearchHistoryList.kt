/*
 * Shows the recent-search section as a full-size column: a header with the search-history title
 * and a delete icon, then the entries rendered through ListContainer. onSearch and onRemove pass
 * to HistoryContent, and onClear goes to the header's trailing icon.
 */
package app.comics.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.toonwave.toonapp.R

import app.ui3.ListContainer

object SearchHistoryList {

    @Composable
    fun SearchHistory(
      histories: List<String>,
      onSearch: (String) -> Unit,
      onRemove: (String) -> Unit,
      onClear: (() -> Unit)?
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // onClear may be null and is passed on unchanged, so SectionHeader alone decides how a
            // missing handler affects the icon.
            ListItemWrapper.SectionHeader(
                title = stringResource(R.string.search_history),
                trailingIcon = painterResource(R.drawable.ic_delete_icon),
                onTrailingClick = onClear
            )
            ListContainer.Show(
                HistoryContent(
                    histories = histories,
                    onSearch = onSearch,
                    onRemove = onRemove
                )
            )

        }

    }


}
