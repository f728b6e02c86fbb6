package app.invite

import com.britevo.comics.model.po.PagePo

/** Keys of the reader's page list: kind 23 a page's (page, chapter) pair, kind 24 its content type. */
class KeySelector(val kind: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        val page = p1 as PagePo
        return if (kind == 23) Pair(page.pageIdx, page.chapterIdx) else page.javaClass
    }
}
