/*
 * Holds persistent counters, each binding a registered key to the shared store returned by fastKv.
 */
package app.store

import b1.KeyStoreBase
import de.FastKv
import app.premium.gem.DefaultLambda
import x1.CounterItemFactory

@Suppress("unused", "SpellCheckingInspection")
object CounterKeys : KeyStoreBase(5) {
    /**
     * Declared before the counters because object properties initialize top to bottom and each
     * counter calls fastKv during initialization. Placed later, lazyKv would still be null at that
     * point.
     */
    val lazyKv = lazy(DefaultLambda(24))
    val readTimeCounterItem =
        CounterItemFactory.counter(item(Long::class.java, "readTimeCounter"), fastKv(), "readTimeCounter")
    val watchAdsCounterItem =
        CounterItemFactory.counter(item(Int::class.java, "watchAdsCounter"), fastKv(), "watchAdsCounter")
    val watchAdsInReaderCounterItem =
        CounterItemFactory.counter(item(Int::class.java, "watchAdsInReaderCounter"), fastKv(), "watchAdsInReaderCounter")
    val rechargeTimesCounterItem =
        CounterItemFactory.counter(item(Int::class.java, "rechargeTimesCounter"), fastKv(), "rechargeTimesCounter")
    val unlockChapterCounterItem =
        CounterItemFactory.counter(item(Int::class.java, "unlockChapterCounter"), fastKv(), "unlockChapterCounter")
    override fun fastKv() = lazyKv.value as FastKv
}
