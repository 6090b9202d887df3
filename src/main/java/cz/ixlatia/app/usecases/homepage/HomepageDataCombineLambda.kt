package cz.ixlatia.app.usecases.homepage

import cz.ixlatia.app.ui.homepage.HomepageState
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.homepage.HomepageComponent

/**
 * Joins the homepage structure with the additional data loaded for its components into the list
 * of sections the homepage shows.
 */
class HomepageDataCombineLambda :
    suspend (Response<List<HomepageComponent>>, Map<HomepageComponent, Response<*>>) -> Response<List<HomepageState>> {
    override suspend fun invoke(
        structure: Response<List<HomepageComponent>>,
        additionalData: Map<HomepageComponent, Response<*>>,
    ): Response<List<HomepageState>> = transformHomepageItems(structure, additionalData)
}
