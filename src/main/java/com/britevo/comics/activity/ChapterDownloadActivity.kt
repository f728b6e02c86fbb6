/*
 * Opens the chapter download page for one manga. onCreate copies mangaId, the optional title and
 * the detail flag from the intent, calls load on the view model with the id, pushes the flag into
 * its detailState and then shows the Compose screen. A missing id shows the error, logs it and
 * closes the page before any loading.
 */
package com.britevo.comics.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.chapter.ui.ChapterDownloadScreen
import app.comics.ChapterDownloadViewModel
import app.analytics.ParamInjector
import u0.Logger
import u0.ToastHelper
import ud.ComposeHost

class ChapterDownloadActivity : AppCompatActivity() {

    lateinit var mangaId: String

    var title: String? = null

    /**
     * Stays false unless the intent carries a boolean detail extra.
     */
    var detail: Boolean = false

    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { ChapterDownloadViewModel() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the fields from the intent extras through the generated $$Param class
        try {
            val injectMethod = ParamInjector.methodCache.getOrPut(ChapterDownloadActivity::class.java) {
                val paramClassName = ChapterDownloadActivity::class.java.name + "\$\$Param"
                val paramClass = ParamInjector.classCache.getOrPut(paramClassName) { Class.forName(paramClassName) }
                paramClass.getDeclaredMethod("injectCheck", ChapterDownloadActivity::class.java).also { it.isAccessible = true }
            }
            injectMethod.invoke(null, this)
        } catch (e: Exception) {
            val message = e.message ?: e.cause?.message
                ?: ChapterDownloadActivity::class.java.name + " params inject failed, check log"
            ToastHelper.show(message)
            Logger.log(e)
            finish()
            return
        }
        viewModel.load(mangaId)
        // The flag reaches the screen only through detailState; the screen itself is given just
        // mangaId and title.
        viewModel.detailState.value = detail
        ComposeHost.setContent(this) {
            ChapterDownloadScreen(viewModel, mangaId, title, onBack = { finish() })
        }
    }
}
