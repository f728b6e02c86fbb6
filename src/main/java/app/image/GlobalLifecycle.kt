package app.image

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.DefaultLifecycleObserver

/** The lifecycle of requests made outside any screen: always resumed. */
class GlobalLifecycle private constructor() : Lifecycle() {
    private val owner = object : LifecycleOwner {
        override val lifecycle: Lifecycle get() = this@GlobalLifecycle
    }

    override val currentState: State get() = State.RESUMED

    override fun addObserver(observer: LifecycleObserver) {
        (observer as? DefaultLifecycleObserver)?.apply { onCreate(owner); onStart(owner); onResume(owner) }
    }

    override fun removeObserver(observer: LifecycleObserver) = Unit

    companion object {
        @JvmField val instance = GlobalLifecycle()
    }
}
