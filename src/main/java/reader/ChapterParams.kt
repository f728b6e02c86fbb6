package reader

/** A chapter's values for an event (see ChapterLambda). */
typealias ChapterParams<T> = hc.ChapterLambda<T>
