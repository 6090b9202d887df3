/*
 * Turns the customer-care config and the latest top-navigation resource into the no-result tab's
 * list content, always wrapped in Resource.Success. The list starts with an info box; a header and
 * the navigation section follow only when the navigation resource is a Success that carries data.
 */
package cz.ixlatia.app.vm.search

import com.sezamo.app.R
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.config.CustomerCare
import cz.ixlatia.domain.model.topnavigation.TopNavigationSection
import app.navigation.NavigationListItem
import app.navigation.toApiItem
import app.product.toContactInfo
import search.items.SearchListItem

internal class CustomerCareContentCombiner(
    private val viewModel: NoResultTabViewModel
) : (CustomerCare, Resource<TopNavigationSection>) -> Resource<*> {

    override fun invoke(customerCareConfig: CustomerCare, topNavigationResource: Resource<TopNavigationSection>): Resource<*> {
        val contactInfo = customerCareConfig.toContactInfo()
        var messageData = SearchListItem.InfoBoxItem(R.string.search_no_result_message_title)
        // The subtitle, with phone and email as its arguments, is added only when both are
        // non-empty; for example, a phone with an empty email leaves a box with just the title.
        if (!contactInfo.email.isNullOrEmpty() && !contactInfo.phone.isNullOrEmpty()) {
            messageData = messageData.copy(
                subTitleStringRes = R.string.search_no_result_message_subtitle,
                subTitleArgs = listOf(contactInfo.phone!!, contactInfo.email!!)
            )
        }
        // A Processing or Error navigation resource, or a Success with no data, adds nothing after
        // the info box.
        val contentSuccess = (topNavigationResource as? Resource.Success<TopNavigationSection>)?.peek()?.let { section ->
            val topNavigation = SearchListItem.TopNavSectionItem(
                item = NavigationListItem.Section(
                    section.position.toLong(),
                    section.items.map { toApiItem(it) },
                    section.expandable,
                    section.defaultExpanded
                )
            )
            listOf(
                SearchListItem.HeaderItem(),
                topNavigation
            )
        } ?: emptyList()
        return Resource.Success(listOf(messageData) + contentSuccess)
    }
}
