package app.home

import androidx.compose.runtime.Composable
import app.functions.ComposableContent

/** The composable that ComposeLambdaHolderB holds as its header: nothing in the app shows it, and it draws nothing. */
class PageLambdaFactory private constructor() : ComposableContent {
    @Composable
    override fun invoke(): Any? = Unit

    companion object {
        @JvmField
        val instance = PageLambdaFactory()
    }
}

/** The composable that SingleComposableHolder holds: nothing in the app shows it, and it draws nothing. */
class ThemeLambdaFactory private constructor() : ComposableContent {
    @Composable
    override fun invoke(): Any? = Unit

    companion object {
        @JvmField
        val instance = ThemeLambdaFactory()
    }
}
