/*
 * Builds the invite screen's LazyColumn, using the caller's padding as content padding and taking
 * the items from LazyScreenLambda.
 */
package app.invite

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.common.LazyItemContent
import app.ui.screen.LazyScreenLambda

class LazyListContent(
    private val state: State<*>,
    private val onClickFirst: () -> Unit,
    private val onClickSecond: () -> Unit,
) :
    LazyItemContent<PaddingValues, Composer?, Int, Unit> {
    @Composable
    override fun invoke(values: PaddingValues, composer: Composer?, int: Int) {
        // The content lambda is remembered with the state and both callbacks as keys. A new
        // LazyScreenLambda is built only when one of these changes; otherwise the same lambda is
        // reused.
        LazyColumn(
            contentPadding = values,
            content = remember<LazyListScope.() -> Unit>(state, onClickFirst, onClickSecond) {
                // Each run calls items with the LazyListScope receiver, so LazyScreenLambda adds
                // the entries.
                LazyScreenLambda(state, onClickFirst, onClickSecond).let { items -> { items(this) } }
            },
        )
    }

}
