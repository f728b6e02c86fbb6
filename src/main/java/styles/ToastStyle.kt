package styles

/** The look of a toast, by kind; [app.toast.Toaster] shows every kind as a plain toast. */
class ToastStyle(val kind: Int)
