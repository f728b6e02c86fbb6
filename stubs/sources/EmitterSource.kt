// Compile-only stand-in for the RxJava emitter source used by Firebase In-App Messaging, merged
// into app.settings.core.ValueHolder; no job runs through it.
package sources

import emitters.Emitter

interface EmitterSource {
    fun subscribe(emitter: Emitter?)
}
