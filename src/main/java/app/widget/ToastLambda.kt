package app.widget

/** The icon that a toast shows, by kind (11: the plain notice). */
class ToastLambda(val kind: Int)
