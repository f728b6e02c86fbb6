package app.home

import androidx.compose.runtime.Composer
import app.comic.ComicItem
import com.wnacgtag.comics.common.model.home.MModule

/** A title for a list item: kind 0 is a module's title, any other kind a book's name. */
class ItemTitleSource(private val source: Any, private val kind: Int) : () -> Any?, (Composer, Int) -> Any? {
    override fun invoke(): Any? = if (kind == 0) (source as MModule).title else (source as ComicItem).name

    override fun invoke(composer: Composer, changed: Int): Any? = invoke()
}

/** A module's books: kind 0 is how many of them it shows, kind 1 the books themselves. */
class ItemListSource(private val module: MModule, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = if (kind == 0) module.topBooks else module.books
}
