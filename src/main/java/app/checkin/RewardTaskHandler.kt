/*
 * Adapts a two-argument handler into a RewardTask callback, with mode choosing what is passed and
 * how the result is typed.
 */
package app.checkin

import com.wnacgtag.comics.common.model.RewardTask

class RewardTaskHandler(val handler: (Any, String) -> Any, val mode: Int) :
    (RewardTask) -> Any {
    override fun invoke(task: RewardTask): Any {
        // Modes 0–3 tag the call "read" and all others "other"; modes 0, 1, 4 and 5 pass taskId
        // and cast the result, so a result of another type throws ClassCastException.
        return when (mode) {
            0 -> handler(task.taskId, "read") as String
            1 -> handler(task.taskId, "read") as Boolean
            2 -> {
                handler(task, "read")
                Unit
            }
            3 -> {
                handler(task, "read")
                Unit
            }
            4 -> handler(task.taskId, "other") as String
            5 -> handler(task.taskId, "other") as Boolean
            6 -> {
                handler(task, "other")
                Unit
            }
            else -> {
                handler(task, "other")
                Unit
            }
        }
    }
}
