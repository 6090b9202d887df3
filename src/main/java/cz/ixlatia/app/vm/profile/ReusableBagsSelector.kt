/*
 * Stateless selector that reads whether reusable bags are active for a user.
 */
package cz.ixlatia.app.vm.profile

import cz.ixlatia.domain.model.User

internal object ReusableBagsSelector : (User) -> Boolean {

    override operator fun invoke(user: User): Boolean = user.reusableBagsActive
}
