package com.britevo.comics.model.dto

/** A request of the task page: the user, and for a claim the task and how far the user got. */
data class TaskReqModel(
    val uid: String,
    val taskId: Int = 0,
    val progress: Int = 0,
)
