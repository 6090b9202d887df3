package app.util

/** The logging tag provider (`app.logging.TagProvider`), under the name Google Pay imports. */
typealias TagProvider = app.logging.TagProvider
