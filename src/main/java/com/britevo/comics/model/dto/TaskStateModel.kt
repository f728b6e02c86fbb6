package com.britevo.comics.model.dto

import com.wnacgtag.comics.common.model.RewardTask

/**
 * The task page as the server sees it: the coin balance, the days checked in this week and the
 * time of the last check-in, the two task lists, and the coins the request itself added.
 */
data class TaskStateModel(
    val coins: Int = 0,
    val dayCount: Int = 0,
    val lastCheckIn: Long = 0,
    val reward: Int = 0,
    val readTasks: List<RewardTask> = emptyList(),
    val otherTasks: List<RewardTask> = emptyList(),
)
