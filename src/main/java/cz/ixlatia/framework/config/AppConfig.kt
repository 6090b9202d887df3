package cz.ixlatia.framework.config

/** The app configuration AppConfigProvider builds: the country database source. */
typealias AppConfig = CountryDatabaseSource
