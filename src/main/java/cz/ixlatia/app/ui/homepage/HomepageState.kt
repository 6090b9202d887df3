package cz.ixlatia.app.ui.homepage

import cz.ixlatia.domain.model.chef.ChefRecipe
import cz.ixlatia.domain.model.chef.ChefRecipeAttribute
import cz.ixlatia.domain.model.common.PromotionBanner
import cz.ixlatia.domain.model.homepage.CustomerClub
import cz.ixlatia.domain.model.homepage.HomepageBanner
import cz.ixlatia.domain.model.homepage.HomepageComponent
import cz.ixlatia.domain.model.homepage.HomepageProductCategory
import cz.ixlatia.domain.model.homepage.OrderRatingData
import cz.ixlatia.domain.model.homepage.ProductInfo
import cz.ixlatia.domain.model.homepage.UserPreferencesData
import cz.ixlatia.domain.model.homepage.UserPreferencesType
import app.navigation.NavigationItem
import app.premium2.PremiumBannerVo

sealed class HomepageState {
    /** Whether [newState] stands for the same homepage item, regardless of changes in its content. */
    abstract fun isSameAs(newState: HomepageState): Boolean

    /**
     * Matches another placeholder by component type and resource id only, so other changes to the
     * component keep it the same item.
     */
    data class LoadingState(val homepageComponent: HomepageComponent) : HomepageState() {
        override fun isSameAs(newState: HomepageState): Boolean =
                homepageComponent.componentType == (newState as? LoadingState)?.homepageComponent?.componentType &&
                        homepageComponent.resourceId == (newState as? LoadingState)?.homepageComponent?.resourceId
    }

    /**
     * Identity is the ordered list of banner ids: reordering, adding or removing a banner makes a
     * different item, while other banner changes do not.
     */
    data class BannersState(val homepageBanners: List<HomepageBanner>) : HomepageState() {
        override fun isSameAs(newState: HomepageState): Boolean =
                homepageBanners.map { it.id } == (newState as? BannersState)?.homepageBanners?.map { it.id }
    }

    data class ProductsSliderState(
            val title: String?,
            val productsInfo: List<ProductInfo>,
            val categories: List<HomepageProductCategory>,
            val categoryId: Long?,
            val appUrl: String?,
            val imagePath: String?,
            val additionalInfo: String?
    ) : HomepageState() {
        /**
         * Computed once at construction; copy() recomputes it from the new imagePath.
         */
        val hasImage: Boolean = imagePath != null
        /**
         * Compares the whole product entries, so any change inside productsInfo counts as a new
         * item, while title or category changes do not.
         */
        override fun isSameAs(newState: HomepageState): Boolean =
                productsInfo == (newState as? ProductsSliderState)?.productsInfo
    }

    data class OrderRatingState(val orderRatingData: OrderRatingData) : HomepageState() {
        override fun isSameAs(newState: HomepageState): Boolean =
                orderRatingData.orderId == (newState as? OrderRatingState)?.orderRatingData?.orderId
    }

    data class ProductCategoriesState(
        val title: String,
        val categories: List<NavigationItem.LabeledItem>
    ) : HomepageState() {
        /**
         * Keyed by title alone: two category blocks with the same title count as the same item.
         */
        override fun isSameAs(newState: HomepageState): Boolean = title == (newState as? ProductCategoriesState)?.title
    }

    data class TradeBannersState(val banners: List<PromotionBanner>) : HomepageState() {
        override fun isSameAs(newState: HomepageState): Boolean = banners.map { it.id } == (newState as? TradeBannersState)?.banners?.map { it.id }
    }

    data class ClubsState(val clubs: List<CustomerClub>) : HomepageState() {
        /**
         * Full list equality, so any change to a club makes a different item.
         */
        override fun isSameAs(newState: HomepageState): Boolean = clubs == (newState as? ClubsState)?.clubs
    }

    data class AnnouncementState(val announcements: List<cz.ixlatia.domain.model.announcement.Announcement>) : HomepageState() {
        override fun isSameAs(newState: HomepageState): Boolean =
            announcements.map { it.id } == (newState as? AnnouncementState)?.announcements?.map { it.id }
    }

    data class UserPreferencesState(
        val type: UserPreferencesType,
        val preferences: List<UserPreferencesData>
    ) : HomepageState() {
        /**
         * Both the preference list and the type must match; a different subclass leaves unwrapped
         * null and fails the check.
         */
        override fun isSameAs(newState: HomepageState): Boolean {
            val unwrapped = newState as? UserPreferencesState
            return preferences == unwrapped?.preferences && type == unwrapped?.type
        }
    }

    data class ChefState(
        val recipes: List<ChefRecipe>,
        val categories: List<ChefRecipeAttribute>
    ): HomepageState() {
        /**
         * Recipe ids and category slugs are compared in order, so reordering either list makes a
         * different item.
         */
        override fun isSameAs(newState: HomepageState): Boolean =
            recipes.map { it.id } == (newState as? ChefState)?.recipes?.map { it.id } &&
                categories.map { it.slug } == (newState as? ChefState)?.categories?.map { it.slug }
    }

    data class PremiumState(
        val premiumBanner: PremiumBannerVo
    ): HomepageState() {
        /**
         * Keyed by banner title only.
         */
        override fun isSameAs(newState: HomepageState): Boolean =
            premiumBanner.title == (newState as? PremiumState)?.premiumBanner?.title
    }
}
