/*
 * Koin definition that builds a SortViewModel from three caller-supplied parameters taken by
 * position; no dependencies come from the scope.
 */
package cz.ixlatia.app

import cz.ixlatia.domain.model.Sort
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.sort2.SortViewModel

@Suppress("ClassName")
internal object SortParamsViewModelFactory : Lambda<SortViewModel>(2), Function2<Scope, ParametersHolder, SortViewModel> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): SortViewModel {
        val (sort: Sort) = params
        // Index 0 must be a Sort, while indices 1 and 2 are cast to whatever SortViewModel's
        // second and third parameters expect.
        return SortViewModel(sort, params.component2(), params.component3())
    }
}
