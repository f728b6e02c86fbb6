package theme

/** The theme's content colour at an alpha, as the settings name it. */
typealias BackgroundBrushes = app.theme.BackgroundBrushes
