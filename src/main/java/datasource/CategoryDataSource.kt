package datasource

import androidx.lifecycle.LiveData
import app.category.CategoryBeltDataVo
import app.category.CategoryListItem
import app.homepage.HomepageListener
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.category.components.CatComponent

/**
 * Hands the category list's component rows the data they show (product tiles through
 * [HomepageListener.loadProduct]). A null answer means there is nothing to observe for that row.
 */
interface CategoryDataSource : HomepageListener {
    val messageBox: LiveData<Resource<CatComponent.MessageBox>>?

    fun getInfoBox(state: CategoryListItem.InfoBox): LiveData<Resource<CatComponent.InfoBox>>?

    fun getLastMinuteHeader(state: CategoryListItem.LastMinuteHeader): LiveData<Resource<CatComponent.LastMinuteHeader>>?

    fun getSellerHeader(header: CategoryListItem.SellerHeader): LiveData<Resource<CatComponent.SellerHeader?>>?

    fun getSellerFooter(footer: CategoryListItem.SellerFooter): LiveData<Resource<CatComponent.SellerFooter?>>?

    fun getCategoryBanners(categoryId: Long): LiveData<Resource<CatComponent.PromotionBanners?>>?

    fun getSalesBanners(): LiveData<Resource<CatComponent.PromotionBanners?>>?

    fun getCategory(categoryId: Long?, categoryType: String): LiveData<Resource<CategoryBeltDataVo>>?

    fun getTeaser(teaser: CategoryListItem.CategoryTeaser): LiveData<Resource<CatComponent.CategoryTeaser>>?
}
