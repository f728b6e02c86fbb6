/*
 * Suspends the caller until the task from enableNetwork completes; the listener resumes on success
 * and failure alike, so a failed enable still lets the caller go on.
 */
package app.remote

import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** Opens Firestore's connection ahead of the app's first read and waits until it is up. */
class Warmup(private val firestore: FirebaseFirestore) {
    suspend fun invoke() = suspendCancellableCoroutine { continuation ->
        firestore.enableNetwork().addOnCompleteListener { continuation.resume(Unit) }
    }
}
