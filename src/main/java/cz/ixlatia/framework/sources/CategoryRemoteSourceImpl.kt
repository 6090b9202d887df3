/*
 * Fetches categories from the catalog API and turns each network response into a domain Result.
 * Each method runs the API call on the API's scheduler and converts the raw response. It then
 * treats the response as a NetworkResult of category DTOs and maps any Success or Failure content
 * to CategoryBase, keeping reason, message and source. Any thrown error becomes a Failure with
 * Reason.THROWABLE and its localized message, and the stream ends with processingObservable.
 */
package cz.ixlatia.framework.sources

import cz.ixlatia.api.CatalogApi
import cz.ixlatia.api.CategoryBaseConverter
import cz.ixlatia.api.CategoryResponseMapper
import cz.ixlatia.api.ListResponseConverter
import cz.ixlatia.domain.common.Reason
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.category.CategoryBase
import cz.ixlatia.domain.source.CategoryRemoteSource
import cz.ixlatia.framework.toResult
import extensions.processingObservable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import app.mapping.toCategoryBase
import cz.ixlatia.api.dto.response.category.CategoryBaseDto
import network.result.NetworkResult

internal class CategoryRemoteSourceImpl(private val api: CatalogApi) : CategoryRemoteSource {

    /**
     * The ids are passed on as given. On Failure, any content that came back is still mapped to
     * CategoryBase, so callers receive it together with the reason.
     */
    override fun getCategoriesBase(type: String, categoryIds: List<Long>): Observable<Result<List<CategoryBase>>> = api.api.getCategories("v1", type, categoryIds)
            .map(ListResponseConverter(api))
            .subscribeOn(api.scheduler)
            .toObservable()
            .map<Result<List<CategoryBase>>> { response ->
                when (val result = (response as NetworkResult<List<CategoryBaseDto>>).toResult()) {
                    is Result.Success -> Result.Success(result.content?.map { it.toCategoryBase() }, result.source)
                    is Result.Processing -> Result.Processing()
                    is Result.Failure -> Result.Failure(result.reason, result.message, result.content?.map { it.toCategoryBase() })
                }
            }
            .subscribeOn(Schedulers.io())
            .onErrorReturn { Result.Failure(Reason.THROWABLE, it.localizedMessage) }
            .processingObservable()

    /**
     * A null id selects the endpoint without an id and its CategoryBaseConverter. Any other id
     * goes to getCategoryById with CategoryResponseMapper, so both paths share the same result
     * mapping below.
     */
    override fun getCategoryBase(type: String, id: Long?): Observable<Result<CategoryBase>> {
        val single =
            if (id == null) api.api.getCategory("v1", type).map(CategoryBaseConverter(api)).subscribeOn(api.scheduler)
            else api.api.getCategoryById("v1", type, id).map(CategoryResponseMapper(api)).subscribeOn(api.scheduler)

        return single.toObservable()
            .map<Result<CategoryBase>> { response ->
                when (val result = (response as NetworkResult<CategoryBaseDto>).toResult()) {
                    is Result.Success -> Result.Success(result.content?.toCategoryBase(), result.source)
                    is Result.Processing -> Result.Processing()
                    is Result.Failure -> Result.Failure(result.reason, result.message, result.content?.toCategoryBase())
                }
            }
            .subscribeOn(Schedulers.io())
            .onErrorReturn { Result.Failure(Reason.THROWABLE, it.localizedMessage) }
            .processingObservable()
    }
}
