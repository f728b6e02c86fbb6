package app.model

/** A module's book, as the square styles name it. */
typealias SquareItem = app.comic.ComicItem
