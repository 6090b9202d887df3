/*
 * Koin definition that constructs a PromotionBannersRemoteSourceImpl around one dependency
 * resolved from the scope by its constructor's parameter type; the parameters holder is not used.
 */
package cz.ixlatia.app

import cz.ixlatia.framework.sources.PromotionBannersRemoteSourceImpl
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PromotionBannersRemoteSourceFactory : Lambda<PromotionBannersRemoteSourceImpl>(2), Function2<Scope, ParametersHolder, PromotionBannersRemoteSourceImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): PromotionBannersRemoteSourceImpl = PromotionBannersRemoteSourceImpl(scope.get())
}
