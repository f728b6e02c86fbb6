package app.manga.ui

import app.dispatch.AppRouter

/** Small page actions, picked by kind. */
class ActionLambda(private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // The home's search field opens the search page.
            2 -> AppRouter.navigateTo("/pages/search", null)
        }
    }
}
