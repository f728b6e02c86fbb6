/*
 * Opens an author's page: onCreate copies authorId and the optional authorName from the intent,
 * starts loading that author, then shows the Compose screen with both. A missing id shows its
 * error, logs it and closes the page.
 */
package com.britevo.comics.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui3.AuthorScreen
import app.analytics.ParamInjector
import app.comics.AuthorViewModel
import u0.Logger
import u0.ToastHelper
import ud.ComposeHost

class AuthorActivity : AppCompatActivity() {

    lateinit var authorId: String

    var authorName: String? = null

    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { AuthorViewModel() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the fields from the intent extras through the generated $$Param class
        try {
            // getOrPut stores the found Method, so the reflective lookup runs once per activity
            // class and later launches reuse it.
            val injectMethod = ParamInjector.methodCache.getOrPut(AuthorActivity::class.java) {
                val paramClassName = AuthorActivity::class.java.name + "\$\$Param"
                val paramClass = ParamInjector.classCache.getOrPut(paramClassName) { Class.forName(paramClassName) }
                paramClass.getDeclaredMethod("injectCheck", AuthorActivity::class.java).also { it.isAccessible = true }
            }
            injectMethod.invoke(null, this)
        } catch (e: Exception) {
            // invoke wraps a thrown error in an InvocationTargetException with a null message, so
            // a missing id shows the MissingParamException text taken from cause.
            val message = e.message ?: e.cause?.message
                ?: AuthorActivity::class.java.name + " params inject failed, check log"
            ToastHelper.show(message)
            Logger.log(e)
            finish()
            // Returning here keeps the page from loading with an unassigned authorId.
            return
        }
        viewModel.load(authorId)
        ComposeHost.setContent(this) {
            AuthorScreen(viewModel, authorName, onBack = { finish() })
        }
    }
}
