package app.language

/** One row of the language choice: the language and whether it is the one in use. */
data class LanguageItem(
    val language: Language,
    val selected: Boolean,
) {
    val isSelected: Boolean get() = selected

    val id: Long get() = language.id

    /** The row's stable id in the list. */
    val itemId: Long get() = id
}
