package dialoghost

/** The screen's one dialog host, under the name some dialogs import it by. */
typealias DialogScope = dialog.DialogScope
