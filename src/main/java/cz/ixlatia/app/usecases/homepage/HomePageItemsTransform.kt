/*
 * Turns the homepage's list of components into UI states. Each component is paired with its extra
 * data from additionalComponentData and passed to HomepageComponentMapper.mapResponse, along with
 * a mapper chosen by its component type. Components whose type has no branch are dropped, as are
 * items whose branch yields null. The rest keep their original order. An error response is rebuilt
 * with its source, message and type, because its data type differs from the result's.
 */
package cz.ixlatia.app.usecases.homepage

import cz.ixlatia.app.ui.homepage.HomepageState
import cz.ixlatia.app.vm.homepage.AnnouncementsComponentMapper
import cz.ixlatia.app.vm.homepage.BannersComponentMapper
import cz.ixlatia.app.vm.homepage.ChefComponentMapper
import cz.ixlatia.app.vm.homepage.ClubsComponentMapper
import cz.ixlatia.app.vm.homepage.HomepageComponentMapper
import cz.ixlatia.app.vm.homepage.OrderRatingMapper
import cz.ixlatia.app.vm.homepage.PremiumBannerMapper
import cz.ixlatia.app.vm.homepage.ProductCategoriesComponentMapper
import cz.ixlatia.app.vm.homepage.ProductsComponentMapper
import cz.ixlatia.app.vm.homepage.TradeBannersComponentMapper
import cz.ixlatia.app.vm.homepage.UserPreferencesComponentMapper
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.homepage.HomepageComponent
import cz.ixlatia.domain.model.homepage.HomepageComponentType

/**
 * additionalComponentData is looked up with the component itself as the key. A component with no
 * entry therefore passes null as its extra data to mapResponse.
 */
internal fun transformHomepageItems(
    response: Response<List<HomepageComponent>>,
    additionalComponentData: Map<HomepageComponent, Response<*>>,
): Response<List<HomepageState>> =
    when (response) {
        is Response.Error ->
            Response.Error(response.source, response.message, response.type)

        is Response.Success -> {
            // mapNotNull drops every null. For example, components typed BANNER, an unlisted type
            // and ORDER_RATING give at most two states, because the unlisted one falls to the else
            // branch and becomes null.
            val newDataItems =
                response.data.mapNotNull { item ->
                    when (item.componentType) {
                        // Every listed branch passes the looked-up data, the item and one mapper,
                        // and only the mapper differs between types.
                        HomepageComponentType.BANNER ->
                            HomepageComponentMapper.mapResponse(
                                additionalComponentData[item],
                                item,
                                BannersComponentMapper,
                            )

                        HomepageComponentType.TRADE_BANNER ->
                            HomepageComponentMapper.mapResponse(
                                additionalComponentData[item],
                                item,
                                TradeBannersComponentMapper,
                            )

                        HomepageComponentType.PRODUCTS_SLIDER ->
                            HomepageComponentMapper.mapResponse(
                                additionalComponentData[item],
                                item,
                                ProductsComponentMapper,
                            )

                        HomepageComponentType.ANNOUNCEMENT ->
                            HomepageComponentMapper.mapResponse(
                                additionalComponentData[item],
                                item,
                                AnnouncementsComponentMapper,
                            )

                        HomepageComponentType.CHEF_INSPIRATION ->
                            HomepageComponentMapper.mapResponse(
                                additionalComponentData[item],
                                item,
                                ChefComponentMapper,
                            )

                        HomepageComponentType.PREMIUM ->
                            HomepageComponentMapper.mapResponse(
                                additionalComponentData[item],
                                item,
                                PremiumBannerMapper,
                            )

                        HomepageComponentType.ORDER_RATING ->
                            HomepageComponentMapper.mapResponse(
                                additionalComponentData[item],
                                item,
                                OrderRatingMapper,
                            )

                        HomepageComponentType.CUSTOMER_CLUBS ->
                            HomepageComponentMapper.mapResponse(
                                additionalComponentData[item],
                                item,
                                ClubsComponentMapper,
                            )

                        // Unlike the other branches, this mapper comes from calling
                        // UserPreferencesComponentMapper with the current item, once for each
                        // user-preferences component.
                        HomepageComponentType.USER_PREFERENCES ->
                            HomepageComponentMapper.mapResponse(
                                additionalComponentData[item],
                                item,
                                UserPreferencesComponentMapper(item),
                            )

                        // Preferred products reuse the products-slider mapper, so both types are
                        // mapped by the same code.
                        HomepageComponentType.PREFERRED_PRODUCTS ->
                            HomepageComponentMapper.mapResponse(
                                additionalComponentData[item],
                                item,
                                ProductsComponentMapper,
                            )

                        HomepageComponentType.PRODUCT_CATEGORIES ->
                            HomepageComponentMapper.mapResponse(
                                additionalComponentData[item],
                                item,
                                ProductCategoriesComponentMapper,
                            )

                        else -> null
                    }
                }
            // The success keeps the incoming response's source, and an empty component list gives
            // an empty success.
            Response.Success(newDataItems, response.source)
        }
    }
