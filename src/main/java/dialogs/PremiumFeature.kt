package dialogs

/** A feature the blocking dialog offers: what its confirm button does. */
class PremiumFeature(val action: () -> Unit)
