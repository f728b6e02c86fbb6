package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontFamily
import xb.FontFamilyWrapper

/** The app's font for figures such as the balance. */
@Composable
fun appFontFamily(): FontFamily = FontFamilyWrapper.getFontFamily()
