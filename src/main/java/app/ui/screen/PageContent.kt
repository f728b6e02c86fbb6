package app.ui.screen

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable

/** A pager's page by index from [pages] (kind 3); an index past the end draws nothing. */
@Suppress("UNCHECKED_CAST")
fun PageContent(pages: List<*>, kind: Int): @Composable PagerScope.(Int) -> Unit = { page -> SwitchLambda(pages, kind)(this, page) }
