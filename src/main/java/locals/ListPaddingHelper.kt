package locals

/** The list padding composition local, as the misc suppliers name it. */
typealias ListPaddingHelper = app.manga.ui.ListPaddingHelper
