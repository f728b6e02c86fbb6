package app.icons

/** The icon of a toast, by kind (11: a warning). */
data class ToastIcon(val kind: Int) {
    companion object {
        val warning = ToastIcon(11)
    }
}
