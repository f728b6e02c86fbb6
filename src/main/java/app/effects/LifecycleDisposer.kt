package app.effects

/** Ends an effect that observed a screen's lifecycle: the observer is removed. */
typealias LifecycleDisposer = effects.LifecycleDisposeResult
