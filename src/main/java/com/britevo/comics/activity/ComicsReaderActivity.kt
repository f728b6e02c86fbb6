/*
 * Runs the comic reader for one manga. onCreate copies mangaId and the starting chapterIdx from
 * the intent and registers the reader view model as a lifecycle observer. It then tells the view
 * model which chapter to open, starts collecting reader events in the activity's coroutine scope
 * and shows the reader in a forced dark theme. onDestroy unregisters the observer. A missing id
 * shows the error, logs it and closes the page before any of this runs.
 */
package com.britevo.comics.activity

import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.mutableLongStateOf
import androidx.lifecycle.lifecycleScope
import app.reader.ReaderContent
import app.ui.main.ReaderEventCollector
import bc.ThemeMode
import app.comics.ChapterChange
import app.comics.ReaderViewModel
import kotlinx.coroutines.launch
import app.analytics.ParamInjector
import u0.Logger
import u0.ToastHelper
import ud.ComposeHost

class ComicsReaderActivity : AppCompatActivity() {

    lateinit var mangaId: String

    /**
     * -1 remains when the intent has no chapterIdx extra, and it is handed to the view model as
     * is.
     */
    var chapterIdx: Int = -1

    private val startTimeMillis = mutableLongStateOf(System.currentTimeMillis())
    /**
     * Building this reads mangaId, so touching it before injection assigns the id would throw
     * UninitializedPropertyAccessException; its first use therefore comes after the try block.
     */
    private val readerViewModel by lazy(LazyThreadSafetyMode.NONE) { ReaderViewModel(mangaId) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the fields from the intent extras through the generated $$Param class
        try {
            val injectMethod = ParamInjector.methodCache.getOrPut(ComicsReaderActivity::class.java) {
                val paramClassName = ComicsReaderActivity::class.java.name + "\$\$Param"
                val paramClass = ParamInjector.classCache.getOrPut(paramClassName) { Class.forName(paramClassName) }
                paramClass.getDeclaredMethod("injectCheck", ComicsReaderActivity::class.java).also { it.isAccessible = true }
            }
            injectMethod.invoke(null, this)
        } catch (e: Exception) {
            val message = e.message ?: e.cause?.message
                ?: ComicsReaderActivity::class.java.name + " params inject failed, check log"
            ToastHelper.show(message)
            Logger.log(e)
            finish()
            return
        }
        lifecycle.addObserver(readerViewModel)
        readerViewModel.onChapterChange(ChapterChange(chapterIdx, null))
        // lifecycleScope cancels this coroutine when the activity is destroyed.
        lifecycleScope.launch { ReaderEventCollector() }
        // Blocks screenshots and screen recording of the reader
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        ComposeHost.setContent(this, darkMode = ThemeMode.DARK) {
            ReaderContent(readerViewModel, onBack = { finish() })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without a manga id onCreate finished early: no view model was built or observed.
        if (!::mangaId.isInitialized) return
        lifecycle.removeObserver(readerViewModel)
    }
}
