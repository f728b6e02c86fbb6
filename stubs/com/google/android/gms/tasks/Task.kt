// Stand-in for Play services' Task (not served for the JVM): the result of work that is already
// done, handed to its listeners at once.
package com.google.android.gms.tasks

class Task<T> private constructor(private val value: T?, val exception: Exception?) {
    val isSuccessful get() = exception == null

    val result: T get() = if (exception == null) value as T else throw RuntimeException(exception)

    fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> = also { listener.onComplete(it) }

    companion object {
        fun <T> done(value: T) = Task(value, null)

        fun <T> failed(exception: Exception) = Task<T>(null, exception)
    }
}

fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}
