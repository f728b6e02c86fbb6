package icons

/** The icon a toast shows, by kind (11: a warning). */
class ToastIcon(val kind: Int)
