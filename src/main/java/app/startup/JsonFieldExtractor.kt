/*
 * Maps a key to a key–value pair from json. Case 0 yields null whenever getString fails, including
 * for a null key, while other cases reject only a null key and let json.get throw on a missing
 * one.
 */
package app.startup

import org.json.JSONObject

class JsonFieldExtractor(
    val json: JSONObject,
    val caseIndex: Int
) : (String?) -> Pair<String?, String>? {
    override fun invoke(p1: String?): Pair<String?, String>? {
        when (caseIndex) {
            0 -> {
                val key = p1
                val value = runCatching { json.getString(key) }.getOrNull() ?: return null
                return key to value
            }
            else -> {
                val key = p1 ?: return null
                return key to json.get(key).toString()
            }
        }
    }
}
