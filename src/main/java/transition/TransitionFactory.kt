package transition

/** How a loaded image replaces what was shown before. */
interface TransitionFactory

/** Fades the loaded image in over [durationMillis]. */
class CrossfadeTransitionFactory(@JvmField val durationMillis: Int) : TransitionFactory
