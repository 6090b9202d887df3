/*
 * Koin definition that builds a TutorialRepositoryImpl from one dependency resolved from the scope
 * by the constructor's parameter type; the parameters holder is not read.
 */
package cz.ixlatia.app

import cz.ixlatia.framework.repositories.TutorialRepositoryImpl
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("unused")
internal class TutorialRepositoryFactory : Lambda<TutorialRepositoryImpl>(2), Function2<Scope, ParametersHolder, TutorialRepositoryImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): TutorialRepositoryImpl = TutorialRepositoryImpl(scope.get())
}
