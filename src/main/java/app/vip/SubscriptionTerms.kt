/*
 * Renders the subscription terms as clickable text. A fixed paragraph marks its link span with a
 * pair of `@` signs. That span is styled blue and tagged with a `URL` annotation; the rest is gray
 * and the markers are dropped. A tap on the tagged span opens the annotated address with an
 * `ACTION_VIEW` intent.
 */
package app.vip

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun showTerms() {
    val context = LocalContext.current
    // Remembered without keys, so the text is built once per composition. `trimIndent` strips the
    // shared leading indentation of the raw string.
    val terms = remember {
        """
    As a Premium member, you are automatically charged at the beginning of your billing cycle through Google Play; once the payment is successful, your membership will be extended. Your subscription will continue automatically unless you unsubscribe at least 24 hours before the end of the current billing session.
    Manage your subscriptions: You can @view, change, or cancel your subscriptions@.""".trimIndent()
    }

    val annotatedString = remember {
        buildAnnotatedString {
            // Walks each `@...@` match in order, using the shortest span between markers. Text
            // from `lastIndex` up to the opening `@` is appended in gray, then the captured text
            // in blue with a `URL` annotation. With this text there is one match, so the output is
            // a gray prefix, the blue phrase, then a gray ".".
            var lastIndex = 0
            "@([^<]+?)@".toRegex().findAll(terms).toList().forEach { matchResult ->
                matchResult.groupValues.getOrNull(1)?.let { linkText ->
                    withStyle(SpanStyle(color = Color(0xFFBDBDBD))) {
                        append(terms.substring(lastIndex, matchResult.range.first))
                    }
                    withStyle(SpanStyle(color = Color(0xFF0066FF))) {
                        pushStringAnnotation(
                            tag = "URL",
                            annotation = "https://play.google.com/store/account/subscriptions"
                        )
                        append(linkText)
                        pop()
                    }
                    // `range.last` is the closing `@`, so adding 1 resumes after it and keeps both
                    // markers out of the output.
                    lastIndex = matchResult.range.last + 1
                }
            }
            // Always appends the remaining tail. If nothing matched, `lastIndex` stays 0 and the
            // whole text comes out gray.
            withStyle(SpanStyle(color = Color(0xFFBDBDBD))) {
                append(terms.substring(lastIndex))
            }
        }
    }

    // Taps outside the annotated span find no `URL` annotation and do nothing.
    ClickableText(
        text = annotatedString,
        style = TextStyle(
            fontSize = 12.sp,
            lineHeight = 20.sp
        ),
        modifier = Modifier.padding(horizontal = 20.dp),
        onClick = { offset ->
            annotatedString.getStringAnnotations("URL", offset, offset).firstOrNull()?.let { annotation ->
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(annotation.item)))
            }
        }
    )
}
