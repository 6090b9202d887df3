package lists

/** The premium screens' name for the app's item adapter. */
typealias ItemAdapter = app.homepage.ItemAdapter
