package app.ui3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import richtext.AnnotatedTextHelper

/** A title whose search matches, marked by the server as <mark>…</mark>, show in the accent colour. */
fun String.highlight(): AnnotatedString =
    AnnotatedTextHelper.highlight(this, "<mark>([^<]+?)</mark>", Color(0xFFFF5B29), Color.Unspecified)
