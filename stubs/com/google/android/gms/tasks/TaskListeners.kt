// Stand-in for Play services' task callbacks (a Google library not served here): a continuation
// run on a finished task and a success listener, used by app.settings.core.ValueHolder.
package com.google.android.gms.tasks

fun interface Continuation<T, R> {
    @Throws(Exception::class)
    fun then(task: Task<T>): R
}

fun interface OnSuccessListener<T> {
    fun onSuccess(result: T)
}
