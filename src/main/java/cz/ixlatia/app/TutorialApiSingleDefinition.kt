package cz.ixlatia.app

import cz.ixlatia.api.tutorial.TutorialApi
import cz.ixlatia.api.tutorial.TutorialApiService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Tutorial API single definition.
 *
 * Creates the Retrofit service and wraps it in TutorialApiService.
 */
val TutorialApiSingleDefinition: Scope.(ParametersHolder) -> TutorialApiService =
{
    val retrofit: Retrofit = get()
    val tutorialApi: TutorialApi = retrofit.create(TutorialApi::class.java)
    TutorialApiService(tutorialApi)
}
