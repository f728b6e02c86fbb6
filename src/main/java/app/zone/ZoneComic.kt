package app.zone

/** A module's book, as the zone's reader shortcut names it. */
typealias ZoneComic = app.comic.ComicItem
