/*
 * Hosts the search page. onCreate first fills keyword from the launch extras by calling the static
 * injectCheck of SearchActivity$$Param through reflection, then calls loadHot and sets the Compose
 * search screen. If injection throws anything, the user sees a toast, the error is logged and the
 * activity finishes before any loading or UI.
 */
package com.britevo.comics.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.comics.ui.SearchScreen
import app.analytics.ParamInjector
import u0.Logger
import u0.ToastHelper as ToastUtils
import ud.ComposeSetup
import app.comics.SearchViewModel

class SearchActivity: AppCompatActivity() {
    @JvmField
    var keyword: String? = null
    /**
     * NONE mode builds the model on first access with no locking, which fits reads made from the
     * main thread as in onCreate.
     */
    val viewModel by lazy(LazyThreadSafetyMode.NONE) { SearchViewModel() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //通过反射调用 SearchActivity$$Param.injectCheck 注入路由参数，查找结果会被缓存
        try {
            val methodCache = ParamInjector.methodCache
            var injectMethod = methodCache[SearchActivity::class.java]
            if (injectMethod == null) {
                // Yields the binary name com.britevo.comics.activity.SearchActivity$$Param, which
                // matches the class of the backtick-named object.
                val paramClassName = SearchActivity::class.java.name + "\$\$Param"
                val classCache = ParamInjector.classCache
                var paramClass = classCache[paramClassName]
                if (paramClass == null) {
                    paramClass = Class.forName(paramClassName)
                    classCache[paramClassName] = paramClass
                }
                injectMethod = paramClass.getDeclaredMethod("injectCheck", SearchActivity::class.java).also {
                    it.isAccessible = true
                }
                methodCache[SearchActivity::class.java] = injectMethod
            }
            // A null receiver works because @JvmStatic gives injectCheck a real static JVM method.
            injectMethod.invoke(null, this)
        } catch (e: Exception) {
            // Reflection wraps the thrown exception, and the wrapper usually has no message of its
            // own, so the cause's message is tried before the generic text.
            val message = e.message
                ?: e.cause?.message
                ?: SearchActivity::class.java.name + " params inject failed, check log"
            ToastUtils.show(message)
            Logger.log(e)
            finish()
            // Returning here keeps the page from showing for a launch whose extras were refused.
            return
        }
        viewModel.loadHot()
        ComposeSetup.setComposeContent(this) {
            SearchScreen(scope = this@SearchActivity)
        }
    }
}
