/*
 * Fetches component data (menu, product section, sorting and the delisted-products preview) from
 * the component API and turns each network result into a domain Response. Every suspend method
 * follows the same path: convert the domain subtype to its DTO form, call the API, convert the
 * result with networkResultToResponse, then map the DTO into a domain model on success. Errors are
 * rebuilt with the same source, message and type, because the Response type parameter changes
 * between the DTO and the domain model. The two invalidate methods ask the API service to evict
 * cached URLs containing the matching endpoint path.
 */
package cz.ixlatia.framework.sources

import cz.ixlatia.api.component.ComponentApiService
import cz.ixlatia.api.dto.response.ImpressionDto
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.FilterSelectedOption
import cz.ixlatia.domain.model.FilterSettings
import cz.ixlatia.domain.model.Sort
import cz.ixlatia.domain.model.component.ComponentData
import cz.ixlatia.domain.model.component.ComponentSubtype
import cz.ixlatia.domain.model.favorite.DelistedProductsPreview
import cz.ixlatia.domain.source.ComponentRemoteSource
import cz.ixlatia.framework.networkResultToResponse
import app.mapping.ComponentMapper
import app.mapping.toImpression
import app.mapping.toSort
import app.mapping.toDto
import filter.toDTO

class ComponentRemoteSourceImpl(
    private val componentApi: ComponentApiService,
) : ComponentRemoteSource {

    override suspend fun getComponentMenu(
        subtype: ComponentSubtype,
        subtypeId: Long?,
    ): Response<ComponentData.Menu> {
        // subtypeId is nullable and is passed to the API unchanged, so a null id goes into the
        // request as null.
        val response = componentApi.getComponentMenu(
            ComponentMapper.toComponentSubtypeDto(subtype),
            subtypeId,
        ).networkResultToResponse()
        return when (response) {
            is Response.Success -> {
                val dto = response.data
                // Menu items keep only their id and name, and a null subtype in the DTO stays null
                // rather than being mapped.
                Response.Success(
                    ComponentData.Menu(
                        items = dto.items.map { item ->
                            ComponentData.Menu.Item(
                                id = item.id,
                                name = item.name,
                            )
                        },
                        subtype = dto.subtype?.let(ComponentMapper::toComponentSubtype),
                    ),
                    response.source,
                )
            }
            is Response.Error -> Response.Error(response.source, response.message, response.type)
        }
    }

    /**
     * The limit may be null and is forwarded as is, and the filters sent are every selected option
     * from allFilters, each converted on its own.
     */
    override suspend fun getComponentProductSection(
        subtype: ComponentSubtype,
        subtypeId: Long?,
        sort: Sort,
        page: Int,
        limit: Int?,
        filterSettings: FilterSettings,
    ): Response<ComponentData.ProductSection> {
        // page is not part of the request
        val response = componentApi.getComponentProductSection(
            ComponentMapper.toComponentSubtypeDto(subtype),
            subtypeId,
            sort.toDto(),
            limit,
            filterSettings.allFilters.map(FilterSelectedOption::toDTO),
        ).networkResultToResponse()
        return when (response) {
            is Response.Success -> {
                val dto = response.data
                // Product ids are copied straight from the DTO, and each impression DTO maps to
                // exactly one impression in the same order.
                Response.Success(
                    ComponentData.ProductSection(
                        id = dto.id,
                        name = dto.name,
                        componentType = ComponentMapper.toComponentType(dto.componentType),
                        subtype = dto.subtype?.let(ComponentMapper::toComponentSubtype),
                        productIds = dto.productIds,
                        impressions = dto.impressions.map(ImpressionDto::toImpression),
                    ),
                    response.source,
                )
            }
            is Response.Error -> Response.Error(response.source, response.message, response.type)
        }
    }

    override suspend fun getComponentSorting(
        subtype: ComponentSubtype,
        subtypeId: Long?,
    ): Response<ComponentData.Sorting> {
        val response = componentApi.getComponentSorting(
            ComponentMapper.toComponentSubtypeDto(subtype),
            subtypeId,
        ).networkResultToResponse()
        return when (response) {
            is Response.Success -> {
                val dto = response.data
                // When the DTO's default sort cannot be converted, RECOMMENDED is used instead.
                // Available sorts that cannot be converted are dropped, so three DTO sorts with
                // one unknown value give a list of two.
                Response.Success(
                    ComponentData.Sorting(
                        id = dto.id,
                        name = dto.name,
                        componentType = ComponentMapper.toComponentType(dto.componentType),
                        subtype = dto.subtype?.let(ComponentMapper::toComponentSubtype),
                        defaultSort = dto.defaultSort.toSort() ?: Sort.RECOMMENDED,
                        availableSorts = dto.availableSorts.mapNotNull { sortDto -> sortDto.toSort() },
                    ),
                    response.source,
                )
            }
            is Response.Error -> Response.Error(response.source, response.message, response.type)
        }
    }

    override suspend fun getDelistedProductsPreviewData(): Response<DelistedProductsPreview> {
        val response = componentApi.getDelistedProductsPreviewData()
            .networkResultToResponse()
        return when (response) {
            is Response.Success -> {
                val dto = response.data
                // Only the first image is kept, and it is null when the DTO has no images.
                val image = dto.images.firstOrNull()
                Response.Success(
                    DelistedProductsPreview(
                        count = dto.count,
                        image = image,
                    ),
                    response.source,
                )
            }
            is Response.Error -> Response.Error(response.source, response.message, response.type)
        }
    }

    override fun invalidateComponentMenuCache() {
        // The substring matches every cached menu URL, whatever subtype or id was in its query.
        componentApi.evictUrlsContaining("components/menu")
    }

    override fun invalidateComponentProductSectionCache() {
        // Evicts cached product-section URLs, so the next product-section request is not served
        // from those entries.
        componentApi.evictUrlsContaining("components/product-section")
    }
}
