package app.comic

/** A badge drawn over a comic's cover. */
sealed interface ComicFlag

/** The comic is new. */
data object NewFlag : ComicFlag

/** The comic has a new chapter. */
data object UpFlag : ComicFlag
