package app.manga.ui

import androidx.compose.runtime.Composable

/** A composable lambda over a list item's or scaffold's scope, as Compose calls it. */
typealias LazyItemContent = app.functions.LazyItemContent

/** A composable lambda over a pager's scope and page, taking the composer and change flags by position. */
typealias PagerItemContent = @Composable (Any?, Any?, Any?, Any?) -> Any?
