package com.britevo.comics.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.home.TaskListSection
import app.comics.ComicDetailViewModel
import app.analytics.ParamInjector
import u0.Logger
import u0.ToastHelper
import ud.ComposeHost

class DetailActivity : AppCompatActivity() {

    lateinit var mangaId: String

    /**
     * The view model is not created until first read, and the lazy is unsynchronized. It is only
     * read on the main thread here.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { ComicDetailViewModel() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the fields from the intent extras through the generated $$Param class
        try {
            // The reflective lookup runs once per class; later launches reuse the cached Method.
            val injectMethod = ParamInjector.methodCache.getOrPut(DetailActivity::class.java) {
                val paramClassName = DetailActivity::class.java.name + "\$\$Param"
                val paramClass = ParamInjector.classCache.getOrPut(paramClassName) { Class.forName(paramClassName) }
                paramClass.getDeclaredMethod("injectCheck", DetailActivity::class.java).also { it.isAccessible = true }
            }
            injectMethod.invoke(null, this)
        } catch (e: Exception) {
            // Method.invoke wraps the thrown exception, so the cause's message is the one shown.
            val message = e.message ?: e.cause?.message
                ?: DetailActivity::class.java.name + " params inject failed, check log"
            ToastHelper.show(message)
            Logger.log(e)
            finish()
        }
        viewModel.loadInitial()
        ComposeHost.setContent(this) {
            TaskListSection(onBack = { finish() })
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the first one after onCreate, so the detail reloads
        // whenever the screen returns to the foreground.
        viewModel.loadDetail(mangaId)
    }
}
