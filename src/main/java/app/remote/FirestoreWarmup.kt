/*
 * Moves the Warmup call for the given Firestore instance onto the IO dispatcher, suspending the
 * caller until it returns.
 */
package app.remote

import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FirestoreWarmup(private val firestore: FirebaseFirestore) {
    suspend fun invoke() {
        withContext(Dispatchers.IO) {
            Warmup(firestore).invoke()
        }
    }
}
