/*
 * Passes a string to one of PromoContent's update slots, chosen by layer: 0 the first text, 1
 * second, 2 third, anything else fourth.
 */
package app.actions

import app.comics.PromoContent

class StringArgHandler(private val que: PromoContent, private val layer: Int): (String) -> Unit {
    override fun invoke(text: String) {
        when (layer) {
            0 -> que.update(text)
            1 -> que.update(secondText = text)
            2 -> que.update(thirdText = text)
            else -> que.update(fourthText = text)
        }
    }
}
