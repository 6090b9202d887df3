package locale

/**
 * The locales [LocaleListCache] reads from the platform's list, in its order.
 */
class LocaleItemList(val localeList: List<LocaleItem>)
