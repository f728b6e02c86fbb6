package app.ui.theme

/** The theme's content colour at an alpha, as the chip rows name it. */
typealias BackgroundBrushes = app.theme.BackgroundBrushes
