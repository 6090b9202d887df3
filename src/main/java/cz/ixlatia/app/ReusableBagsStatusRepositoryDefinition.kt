package cz.ixlatia.app

import cz.ixlatia.app.repositories.impl.ReusableBagsStatusRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** The reusable bags' status repository on the shop's service; parameters unused. */
object ReusableBagsStatusRepositoryDefinition : (Scope, ParametersHolder) -> ReusableBagsStatusRepositoryImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): ReusableBagsStatusRepositoryImpl =
        ReusableBagsStatusRepositoryImpl(scope.get())
}
