/*
 * Registers user preference keys on a store created lazily on the first fastKv call. Most keys are
 * single items, and the two search keys use listItem.
 */
package app.store

import b1.KeyStoreBase
import de.FastKv
import app.premium.gem.DefaultLambda

@Suppress("SpellCheckingInspection")
object PrefsKeys : KeyStoreBase(5) {
    val lazyKv = lazy(DefaultLambda(23))
    val autoUnlockChapterItem = item(Boolean::class.java, "autoUnlockChapter")
    val isGuideOverItem = item(Boolean::class.java, "isGuideOver")
    val searchHistoryItem = listItem("searchHistory")
    val searchHotWordsItem = listItem("searchHotWords")
    val isFirstLaunchItem = item(Boolean::class.java, "isFirstLaunch")
    val userABItem = item(String::class.java, "userAB")
    val homeDataItem = item(String::class.java, "homeData")

    val advtSourceItem = item(String::class.java, "advtSource")

    val advtSeriesItem = item(String::class.java, "advtSeries")

    val advtClassItem = item(String::class.java, "advtClass")

    val advtDataItem = item(String::class.java, "advtData")
    override fun fastKv() = lazyKv.value as FastKv
}
