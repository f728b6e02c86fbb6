/*
 * Supplies a default value chosen by an integer kind when invoked: a timestamp, constants, fixed
 * strings, opened key-value stores, or a navigation side effect; unknown kinds return Unit.
 */
package app.premium.gem

import de.KeyValueStore
import utils.ActivityTracker
import app.dispatch.AppRouter

class DefaultLambda(private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0  ->  System.currentTimeMillis()
        10 ->  0L
        14 ->  5
        25 -> 50f
        12 ->  "Premium free comic"
        23 ->  KeyValueStore(ActivityTracker.context(), "preference").create()
        24 ->  KeyValueStore(ActivityTracker.context(), "reward_task_kv")
            .create()
        27 -> ""
        // Kind 9 navigates, then returns Unit so the branch still fits the Any result.
        9 ->  {
            AppRouter.navigateTo("/pages/premium", null)
            Unit
        }
        else ->  Unit
    }
}
