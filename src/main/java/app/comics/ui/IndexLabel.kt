/*
 * Draws a zero-based position as a bold one-based number, centered in a fixed 28dp square, in the
 * given color.
 */
package app.comics.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import xb.FontFamilyWrapper

class IndexLabel(
  val index: Int,
  val color: Color
) {
  @Composable
  operator fun invoke() {
    Box(
        modifier = Modifier.size(28.dp), contentAlignment = Alignment.Center
    ) {
      // index + 1 turns 0 into "1"; setting the line height equal to the 14sp font size keeps the
      // single line from adding extra vertical space inside the square.
      Text(
          text = (index + 1).toString(),
          color = color,
          fontSize = 14.sp,
          fontWeight = FontWeight.Bold,
          fontFamily = FontFamilyWrapper.getFontFamily(),
          textAlign = TextAlign.Center,
          lineHeight = 14.sp
      )
    }

  }
}
