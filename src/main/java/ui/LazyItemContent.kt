/*
 * Gives app.ui.LazyItemContent a name in this package; both are the same type.
 */
package ui

typealias LazyItemContent = app.ui.LazyItemContent
