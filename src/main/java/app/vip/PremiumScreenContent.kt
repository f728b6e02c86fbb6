/*
 * Runs as a three-argument content callback: it casts its arguments to padding values, a Composer
 * and an integer of flags, then either skips the list or builds it. The padding goes through
 * ListPaddingHelper.adjust first. The result goes to LazyDslKt.a, together with a LazyListContent
 * that holds every list, state and callback from the constructor.
 */
package app.vip

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import content.LazyItemContent
import lambdas.IndexedLambda
import layout.ListPaddingHelper
import app.manga.ui.LazyListContent

class PremiumScreenContent(
    val featuredItems: List<*>,
    val genreItems: List<*>,
    val onFirstClick: () -> Unit,
    val onSecondClick: () -> Unit,
    val onThirdClick: () -> Unit,
    val onFourthClick: () -> Unit,
    val onFifthClick: () -> Unit,
    val onItemClick: Function1<*, *>,
    val onTabClick: Function1<*, *>,
    val onSelect: Function1<*, *>,
    val selectedState: MutableState<*>,
    val tabs: List<*>,
    val onPageChange: Function1<*, *>,
    val onRefresh: () -> Unit,
) : LazyItemContent {
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        // Each cast throws if the caller passes a different type.
        val padding = o as PaddingValues
        val composer = o1 as Composer
        var i = (o2 as Number).toInt()
        // If bits 1 to 3 are all clear, one of them is set from composer.J(padding): the value 4
        // when it returns true, else 2.
        if ((i and 0xe) == 0) {
            i = i or (if (composer.J(padding)) 4 else 2)
        }
        // Example: o2 = 16 with J false gives i = 18, and 18 and 0x5b = 18, so D() runs when h()
        // is true; with J true, i = 20 masks to 16 and the list is built.
        if ((i and 0x5b) == 18 && composer.h()) {
            composer.D()
        } else {
            val fillMaxSize = SizeKt.c
            // Only bits 1 to 3 of i carry through, joined with a fixed mask; for i = 20 this
            // passes 4 or 0x30c00.
            val paddingValues = ListPaddingHelper.adjust(
                padding,
                null,
                IndexedLambda(14),
                null,
                IndexedLambda(15),
                composer,
                i and 0xe or 0x30c00,
                11
            )
            val rules = Alignment.Companion.n
            val horizontalArrangement = Arrangement.a
            val spacing = Arrangement.g(16f)
            val selectedState = selectedState
            val tabs = tabs
            val featuredItems = featuredItems
            val genreItems = genreItems
            val onFirstClick = onFirstClick
            val onSecondClick = onSecondClick
            val onThirdClick = onThirdClick
            val onFourthClick = onFourthClick
            val onFifthClick = onFifthClick
            val onItemClick = onItemClick
            val onTabClick = onTabClick
            val onSelect = onSelect
            val onPageChange = onPageChange
            val onRefresh = onRefresh
            // LazyListContent takes its arguments by position in the same order as this class's
            // constructor, so the two parameter lists must change together.
            LazyDslKt.a(
                fillMaxSize,
                null,
                paddingValues,
                false,
                spacing,
                rules,
                null,
                false,
                LazyListContent(
                    featuredItems,
                    genreItems,
                    onFirstClick,
                    onSecondClick,
                    onThirdClick,
                    onFourthClick,
                    onFifthClick,
                    onItemClick,
                    onTabClick,
                    onSelect,
                    selectedState,
                    tabs,
                    onPageChange,
                    onRefresh
                ),
                composer,
                221190,
                202
            )
        }
        // invoke must return Any?, so Unit is returned on both paths.
        return Unit
    }
}
