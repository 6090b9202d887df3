package app.cart

/** The cart's view of the app config; its holder keeps the config repository. */
interface ConfigSource
