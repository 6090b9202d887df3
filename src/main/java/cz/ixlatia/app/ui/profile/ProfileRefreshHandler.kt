/*
 * Adapts a Unit-taking callback so that each invocation calls the fragment's onChangeCountry.
 */
package cz.ixlatia.app.ui.profile

class ProfileRefreshHandler(private val fragment: UserProfileFragment): Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        fragment.onChangeCountry()
    }
}
