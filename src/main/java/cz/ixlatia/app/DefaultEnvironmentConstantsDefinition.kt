package cz.ixlatia.app

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Definition value for [cz.ixlatia.app.DefaultEnvironmentConstants] */
object DefaultEnvironmentConstantsDefinition: Function2<Scope,ParametersHolder,cz.ixlatia.app.DefaultEnvironmentConstants> {
    /**
     * Every invoke builds a new DefaultEnvironmentConstants; nothing is taken from the scope or the parameters.
     */
    override operator fun invoke(scope: Scope, parameterSet: ParametersHolder): cz.ixlatia.app.DefaultEnvironmentConstants = 
        cz.ixlatia.app.DefaultEnvironmentConstants()
}
