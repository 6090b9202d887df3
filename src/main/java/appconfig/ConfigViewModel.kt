package appconfig

/**
 * The view model ConfigRepositoryViewModelDefinition builds on the config repository alone: the help
 * screen's, which reads the customer-care contacts from the app config.
 */
typealias ConfigViewModel = pn.HelpViewModel
