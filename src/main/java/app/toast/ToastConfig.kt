package app.toast

/** A toast's content, as the home's banner names it. */
typealias ToastConfig = ToastData
