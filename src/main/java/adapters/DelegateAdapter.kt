package adapters

/** The list adapter of a nested block (the vouchers' option grid is an ItemIdAdapter). */
typealias DelegateAdapter = app.homepage.ItemAdapter
