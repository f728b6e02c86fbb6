package toast

/** The toast settings other files build under this name. */
typealias ToastConfig = app.toast.ToastData
