package app.ui.screen

import dialogs.PremiumFeature

/** The blocking dialog's confirm button: the feature's action. */
class BoundAction(private val feature: PremiumFeature, private val kind: Int) : () -> Unit {
    override fun invoke() = feature.action()
}
