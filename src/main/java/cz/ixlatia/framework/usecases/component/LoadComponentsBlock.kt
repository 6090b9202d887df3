package cz.ixlatia.framework.usecases.component

import cz.ixlatia.domain.model.FilterSettings
import cz.ixlatia.domain.model.Sort
import cz.ixlatia.domain.model.component.ComponentSubtype
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The block ComponentFetcher.getComponents runs on its dispatcher: one page of a product section
 * from the repository. The last argument is the completion slot of a suspend block, unused here.
 */
class LoadComponentsBlock(
    private val fetcher: ComponentFetcher,
    private val subtype: ComponentSubtype?,
    private val id: Long?,
    private val sort: Sort?,
    private val page: Int,
    private val size: Int?,
    private val filterSettings: FilterSettings?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Any?>, Any?> {

    private val block: suspend CoroutineScope.() -> Any? = {
        fetcher.componentRepository.getComponentProductSection(subtype, id, sort, page, size, filterSettings)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
        (block as Function2<CoroutineScope, Continuation<Any?>, Any?>).invoke(scope, continuation)
}
