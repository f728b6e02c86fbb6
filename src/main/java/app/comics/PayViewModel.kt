package app.comics

/** The coin shop's view model under the name the detail page's payment dialog uses. */
typealias PayViewModel = viewmodel.PurchaseViewModel
