/*
 * Lists a zone's books as text cards that open each comic's detail page. It reads the zone view
 * model once, asks it to refresh the zone if it has no modules yet, and then picks the books. With
 * a zone id, the books come from the one module whose title matches; without one, they are the
 * free books of every home module.
 */
package com.britevo.comics.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.comic.ComicLauncher
import app.startup.AppDataSource
import app.ui3.ItemTextCard
import ud.ComposeSetup

/**
 * The "/pages/home/more" page: every book of the module that extras `zoneId` and `title` name, or,
 * without them (the Frees quick link), the home zone's books that are free to read.
 */
class HomeMoreActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val zoneId = intent.getStringExtra("zoneId")
        val title = intent.getStringExtra("title")
        val zones = AppDataSource.zoneViewModel.value
        ComposeSetup.setComposeContent(this) {
            // Without a zone id the page falls back to the "Home" zone.
            val zone = zoneId ?: "Home"
            // Keyed on the zone, so the check runs when the content first enters composition
            // rather than on every recomposition; it refreshes only when no modules are held yet.
            LaunchedEffect(zone) { if (zones.modules(zone).isEmpty()) zones.refresh(zone) }
            val books = if (zoneId == null) {
                // distinctBy keeps the first book of each mangaId, so a book listed in two modules
                // appears once; the LazyColumn below needs its keys to be unique.
                zones.modules(zone).flatMap { it.books }.filter { !it.vipBook }.distinctBy { it.mangaId }
            } else {
                // The module is matched by exact title, and no match or a null title gives an
                // empty list.
                zones.modules(zone).find { it.title == title }?.books.orEmpty()
            }
            LazyColumn(Modifier.fillMaxSize().statusBarsPadding()) {
                item { Text(if (zoneId == null) "Frees" else title.orEmpty(), Modifier.padding(16.dp), fontSize = 20.sp, fontWeight = FontWeight.Bold) }
                items(books, key = { it.mangaId }) { book ->
                    ItemTextCard(Modifier.padding(horizontal = 16.dp), book.name, book.description, null) { ComicLauncher.openDetail(book.mangaId) }
                }
            }
        }
    }
}
