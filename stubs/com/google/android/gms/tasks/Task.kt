// Stand-in for Play services' tasks (a Google library not served here): a result that arrives
// later, and the listeners told when it does, on the main thread.
package com.google.android.gms.tasks

import android.os.Handler
import android.os.Looper

fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}

class Task<T> internal constructor() {
    private val listeners = ArrayList<OnCompleteListener<T>>()
    var isComplete = false
        private set
    /**
     * Reading result before completion, or after a failure, gives null here, unlike Play services'
     * getResult, which throws.
     */
    var result: T? = null
        private set
    var exception: Exception? = null
        private set
    val isSuccessful get() = isComplete && exception == null

    fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> {
        synchronized(this) { if (!isComplete) return apply { listeners += listener } }
        Handler(Looper.getMainLooper()).post { listener.onComplete(this) }
        return this
    }

    internal fun complete(result: T?, exception: Exception?) {
        val waiting = synchronized(this) {
            check(!isComplete) { "Task is already complete" }
            this.result = result
            this.exception = exception
            isComplete = true
            listeners.toList().also { listeners.clear() }
        }
        Handler(Looper.getMainLooper()).post { waiting.forEach { it.onComplete(this) } }
    }
}

class TaskCompletionSource<T> {
    val task = Task<T>()

    fun setResult(result: T?) = task.complete(result, null)

    fun setException(exception: Exception) = task.complete(null, exception)
}
