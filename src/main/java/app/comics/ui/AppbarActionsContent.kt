/*
 * Lets the search bar serve as an app bar's animated actions slot: invoke ignores its RowScope
 * receiver and color, and forwards the stored search state and callbacks to searchBar with a fixed
 * true flag and an empty lambda.
 */
package app.comics.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier

import bg.AnimatedContentFunction

class AppbarActionsContent(
  val searchState: MutableState<String>,
  val onBack: () -> String,
  val onClear: () -> String,
  val onQueryChange: (String) -> Unit,
  val onSubmit: (String) -> Unit,
  val onFilter: () -> Unit
) : AnimatedContentFunction {
  @Composable
  override fun invoke(
    receiver: RowScope, color: Color
  ) {
    searchBar(
        Modifier,
        true,
        searchState,
        onBack,
        onClear,
        onQueryChange,
        {},
        onSubmit,
        onFilter
    )

  }
}
