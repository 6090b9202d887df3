/*
 * Turns a list index into the type of the item at that index, e.g. 2L gives items[2].type; a
 * non-number throws ClassCastException.
 */
package cz.ixlatia.app.ui.homepage

import cz.ixlatia.domain.model.homepage.UserPreferencesData

internal class ItemKeyLambda(private val items: List<UserPreferencesData>,
                             private val key: PreferenceTypeLambda) : Function1<Any?, Any?> {
    override fun invoke(i: Any?): Any? {
        return key.invoke(items.get((i as Number).toInt()))
    }
}
