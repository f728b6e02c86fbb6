/*
 * Holds four plain mutable strings, not Compose state. update assigns all four at once, and each
 * default is the current value, so update(secondText = "a") changes only the second.
 */
package app.comics

/**
 * The four texts that the selection handlers fill in, one layer each; update keeps the texts it
 * is not given.
 */
class PromoContent(var text: String = "", var secondText: String = "", var thirdText: String = "", var fourthText: String = "") {
    fun update(text: String = this.text, secondText: String = this.secondText, thirdText: String = this.thirdText,
            fourthText: String = this.fourthText) {
        this.text = text
        this.secondText = secondText
        this.thirdText = thirdText
        this.fourthText = fourthText
    }
}
