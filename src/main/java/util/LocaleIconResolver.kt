package util

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import app.language.Language

/** The country-choice and tutorial screens' helpers: the language (flag and name) a locale is shown with, and a fragment's view observing a LiveData. */
object LocaleIconResolver {

    /** Austria speaks German under its own flag; a language the app doesn't offer shows as English. */
    fun languageOf(language: String, country: String): Language = when (language) {
        "cs" -> Language.CZECH
        "de" -> if (country.equals("AT", ignoreCase = true)) Language.AUSTRIAN else Language.GERMAN
        "hu" -> Language.HUNGARIAN
        "ro" -> Language.ROMANIAN
        else -> Language.ENGLISH
    }

    /** Hands each value to the block while the fragment's view lives. */
    fun <T> observe(fragment: Fragment, data: LiveData<T>, block: (T) -> Unit) {
        data.observe(fragment.viewLifecycleOwner) { block(it) }
    }
}
