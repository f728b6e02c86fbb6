/*
 * Builds annotated strings from plain text, either unstyled or with the pattern matches
 * recoloured.
 */
package richtext

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

/** Builds styled texts from plain strings. */
object AnnotatedTextHelper {
    fun fromString(text: String): AnnotatedString = AnnotatedString(text)

    /**
     * Each match of [keyPattern] is replaced by its first group in [keyClr]; the text around the
     * matches keeps [defClr]. "a @b@ c" with "@([^<]+?)@" gives "a b c" with "b" in keyClr.
     */
    fun highlight(text: String, keyPattern: String, keyClr: Color, defClr: Color): AnnotatedString =
        buildAnnotatedString {
            // start is the index just past the previous match, so each pass appends the gap before
            // the next one.
            var start = 0
            for (match in Regex(keyPattern).findAll(text)) {
                withStyle(SpanStyle(color = defClr)) { append(text.substring(start, match.range.first)) }
                // The pattern needs at least one group, or this index throws. An unmatched
                // optional group appends an empty string.
                withStyle(SpanStyle(color = keyClr)) { append(match.groupValues[1]) }
                start = match.range.last + 1
            }
            // Adds the text after the last match, or all of it when nothing matched.
            withStyle(SpanStyle(color = defClr)) { append(text.substring(start)) }
        }
}
