/*
 * Returns a new ProfilePictureUrlProvider on every call, taking nothing from the scope or the
 * parameters.
 */
package cz.ixlatia.app

import cz.ixlatia.app.repositories.ProfilePictureUrlProvider
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ProfilePictureUrlProviderDefinition : Function2<Scope, ParametersHolder, ProfilePictureUrlProvider> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ProfilePictureUrlProvider {

        return ProfilePictureUrlProvider()
    }

}
