/*
 * Wraps two behaviours behind one callable, selected by kind. Kinds 0 to 2 run one of two
 * no-argument callbacks depending on the condition and return Unit. Any other kind applies a
 * reward-task predicate to the stored task.
 */
package app.bookshelf

import com.wnacgtag.comics.common.model.RewardTask

class TriggerAction private constructor(
    private val kind: Int,
    private val condition: Boolean,
    private val action: Function<*>,
    private val target: Any,
) : () -> Any {

    constructor(isTaskEnabled: (RewardTask) -> Boolean, task: RewardTask, condition: Boolean) :
        this(REWARD_TASK, condition, isTaskEnabled, task)

    /**
     * In this form, action is onSearch and target is task, so the condition chooses between them.
     */
    constructor(isSearching: Boolean, onSearch: () -> Unit, task: () -> Unit, kind: Int) :
        this(kind, isSearching, onSearch, task)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any = when (kind) {
        // For example, kind 1 with the condition false calls the second callback and returns Unit.
        0, 1, 2 -> {
            if (condition) {
                (action as () -> Unit)()
            } else {
                (target as () -> Unit)()
            }
            Unit
        }
        // A reward task can be triggered only while the condition is not set.
        else -> (action as (RewardTask) -> Boolean)(target as RewardTask) && !condition
    }

    private companion object {
        /**
         * This value is outside 0 to 2, so the reward-task constructor always takes the predicate
         * branch.
         */
        const val REWARD_TASK = 3
    }
}
