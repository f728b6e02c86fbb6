package com.wnacgtag.comics.common.model

/**
 * A task of the task page. Status 1 means its reward has been claimed. The task is finished once
 * the daily counter named by [counter] (a key of CounterKeys) reaches [target]; "Go to" opens
 * [route], or plays a reward ad when the task has none.
 */
data class RewardTask(
    val taskId: Int = 0,
    val taskName: String = "",
    val status: Int = 0,
    val addCoins: Int = 0,
    val counter: String = "",
    val target: Int = 0,
    val route: String? = null,
)
