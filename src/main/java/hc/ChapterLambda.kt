package hc

import com.britevo.comics.model.po.ChapterPo

/** A chapter's values for an event: kinds 7 and 9 give its index, 8 and 10 its name; null without a chapter. */
@Suppress("UNCHECKED_CAST")
class ChapterLambda<T>(val chapter: ChapterPo?, val kind: Int) : () -> T? {
    override fun invoke(): T? = (if (kind == 7 || kind == 9) chapter?.chapterIdx else chapter?.chapterName) as T?
}
