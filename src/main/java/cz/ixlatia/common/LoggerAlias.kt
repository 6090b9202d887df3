package cz.ixlatia.common

/**
 * The app's logger (`logging.Logger`), under the name the cart, checkout and repository code
 * imports it by.
 */
typealias Logger = logging.Logger
