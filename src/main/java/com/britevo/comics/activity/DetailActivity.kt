package com.britevo.comics.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.manga.ui.ComicDetailScreen
import app.comics.ComicDetailViewModel
import app.comics.UserViewModel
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

    /** The user's VIP membership decides which chapters of a VIP book are unlocked. */
    private val userViewModel by lazy(LazyThreadSafetyMode.NONE) { UserViewModel() }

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
            // Returning here keeps the screen from loading a comic with an unassigned mangaId.
            return
        }
        viewModel.loadInitial()
        ComposeHost.setContent(this) {
            ComicDetailScreen(mangaId, viewModel, userViewModel, onBack = { finish() })
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the first one after onCreate, so the detail reloads
        // whenever the screen returns to the foreground.
        viewModel.loadDetail(mangaId)
        userViewModel.refresh()
    }
}
