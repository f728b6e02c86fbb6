/*
 * Builds the pass status text on demand: each invoke calls the permanence, expiry and expire-time
 * suppliers again, so the result follows their current values.
 */
package app.premium.gem

import android.content.Context
import android.text.format.DateUtils

class ExpiryTextProvider(
    private val isPermanent: () -> Boolean,
    private val permanentPassText: String,
    private val isExpired: () -> Boolean,
    private val context: Context,
    private val expireTimeMillis: () -> Long,
    private val expireStrTemplate: String,
    private val kind: Int,
) : () -> String? {

    override fun invoke(): String? = when (kind) {
        // Permanence is checked first, so a permanent pass shows its fixed text even when
        // isExpired is also true; an expired pass gets the template filled with the expire date
        // including the year, and any other case yields null.
        0 ->  when {
            isPermanent() -> permanentPassText
            isExpired() -> String.format(
                expireStrTemplate,
                DateUtils.formatDateTime(context, expireTimeMillis(), DateUtils.FORMAT_SHOW_YEAR)
            )
            else -> null
        }
        else ->  when {
            isPermanent() -> permanentPassText
            isExpired() -> String.format(
                expireStrTemplate,
                DateUtils.formatDateTime(context, expireTimeMillis(), DateUtils.FORMAT_SHOW_YEAR)
            )
            else -> null
        }
    }
}
