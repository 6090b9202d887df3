package contentnav

/** The content host's navigation (s_2.h), under the name the chef and premium screens import. */
typealias ContentNavigationListener = navigation.ContentNavigationListener
