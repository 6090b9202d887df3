/*
 * Yields an item's type; ItemKeyLambda uses it as its key function.
 */
package cz.ixlatia.app.ui.homepage

import cz.ixlatia.domain.model.homepage.UserPreferencesData

internal object PreferenceTypeLambda : Function1<UserPreferencesData, Any?> {
    override fun invoke(item: UserPreferencesData): Any? {
        return item.type
    }
}
