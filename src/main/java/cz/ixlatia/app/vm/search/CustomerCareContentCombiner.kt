package cz.ixlatia.app.vm.search

import androidx.compose.animation.core.n_2
import com.sezamo.app.R
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.config.CustomerCare
import cz.ixlatia.domain.model.topnavigation.TopNavigationSection
import navigation.TopNavigationVo
import navigation.mapTopNavigationItem
import searchmodel.SearchContentItem

/**
 * Builds no-result content: a message, then a divider and top navigation when the section has
 * loaded.
 */
internal class CustomerCareContentCombiner(
    private val viewModel: NoResultTabViewModel
) : (CustomerCare, Resource<TopNavigationSection>) -> Resource<*> {

    override fun invoke(customerCareConfig: CustomerCare, topNavigationResource: Resource<TopNavigationSection>): Resource<*> {
        val contactInfo = n_2.j0(customerCareConfig)
        var messageData = SearchContentItem.Message(R.string.search_no_result_message_title)
        // The subtitle needs both contacts, passed as phone then email. If either is null or
        // empty, only the title is shown.
        if (!contactInfo.email.isNullOrEmpty() && !contactInfo.phone.isNullOrEmpty()) {
            messageData = messageData.copy(
                subtitle = R.string.search_no_result_message_subtitle,
                subtitleArgs = listOf(contactInfo.phone!!, contactInfo.email!!)
            )
        }
        // Processing or Error navigation adds no items, so the result is always Success.
        val contentSuccess = (topNavigationResource as? Resource.Success<TopNavigationSection>)?.peek()?.let { section ->
            val topNavigation = SearchContentItem.TopNavigation(
                TopNavigationVo.Section(
                    section.position,
                    section.items.map { mapTopNavigationItem(it) },
                    section.expandable,
                    section.defaultExpanded
                )
            )
            listOf(
                SearchContentItem.Divider(),
                topNavigation
            )
        } ?: emptyList()
        // With loaded navigation this gives [Message, Divider, TopNavigation]; otherwise
        // [Message].
        return Resource.Success(listOf(messageData) + contentSuccess)
    }
}
