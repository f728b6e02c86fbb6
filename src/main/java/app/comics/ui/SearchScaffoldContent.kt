/*
 * Lays out the top of the search screen as a column holding an app bar with an empty title, whose
 * actions slot is an AppbarActionsContent that carries the search state and all five callbacks
 * unchanged.
 */
package app.comics.ui

import app.ui.screen.AppBar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment

class SearchScaffoldContent(
  val searchState: MutableState<String>,
  val onBack: () -> String,
  val onClear: () -> String,
  val onQueryChange: (String) -> Unit,
  val onSubmit: (String) -> Unit,
  val onFilter: () -> Unit
) {
  @Composable
  operator fun invoke() {

    Column(
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
      // The actions wrapper is built again on each recomposition of invoke and reuses this
      // object's stored state and callbacks.
      AppBar(
          title = "", actions = AppbarActionsContent(
          searchState = searchState,
          onBack = onBack,
          onClear = onClear,
          onQueryChange = onQueryChange,
          onSubmit = onSubmit,
          onFilter = onFilter
      )
      )


    }
  }

}
