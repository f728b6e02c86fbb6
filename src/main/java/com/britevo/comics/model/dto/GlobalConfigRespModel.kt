/*
 * Holds the global settings response: logging flags and log type, Facebook settings, chapter
 * rebates and the user agreement URL, with every field defaulting to off, null or empty when
 * absent.
 */
package com.britevo.comics.model.dto

data class GlobalConfigRespModel(
    val isAfLog: Boolean = false,
    val isFbLog: Boolean = false,
    val logType: String? = null,
    val fbConfig: GlobalFacebookConfigModel? = null,
    val chapterRebate: List<ChapterRebateModel> = emptyList(),
    val userAgreementUrl: String? = null
) {
    /**
     * Compares every constructor field by value; the rebate list is compared element by element
     * through its own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GlobalConfigRespModel) return false

        if (isAfLog != other.isAfLog) return false
        if (isFbLog != other.isFbLog) return false
        if (logType != other.logType) return false
        if (fbConfig != other.fbConfig) return false
        if (chapterRebate != other.chapterRebate) return false
        if (userAgreementUrl != other.userAgreementUrl) return false

        return true
    }

    /**
     * Folds the fields in the same order as equals, multiplying by 31 at each step and using 0 for
     * null, so equal objects produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = isAfLog.hashCode()
        result = 31 * result + isFbLog.hashCode()
        result = 31 * result + (logType?.hashCode() ?: 0)
        result = 31 * result + (fbConfig?.hashCode() ?: 0)
        result = 31 * result + chapterRebate.hashCode()
        result = 31 * result + (userAgreementUrl?.hashCode() ?: 0)
        return result
    }
}
