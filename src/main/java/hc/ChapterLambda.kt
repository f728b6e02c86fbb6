/*
 * Reads one chapter field, picked by kind, as the caller's type.
 */
package hc

import com.britevo.comics.model.po.ChapterPo

/** A chapter's values for an event: kinds 4, 7 and 9 give its index, 5 its comic, 6, 8 and 10 its name; null without a chapter. */
@Suppress("UNCHECKED_CAST")
class ChapterLambda<T>(val chapter: ChapterPo?, val kind: Int) : () -> T? {
    /**
     * Any kind not listed gives the name, and the cast to T is unchecked.
     */
    override fun invoke(): T? = when (kind) {
        4, 7, 9 -> chapter?.chapterIdx
        5 -> chapter?.mangaId
        else -> chapter?.chapterName
    } as T?
}
