/*
 * Feeds a recipe-attribute selection screen from six BehaviorSubjects that hold the selected and
 * recommended attributes, loaded items, title, total count and loading flag. RecipeSectionsBuilder
 * combines their latest values into one section list, exposed as LiveData. The init block watches
 * the selected slugs: on each distinct change it clears the loaded items and total, sets loading,
 * and merges two repository-backed streams whose results go through handlers given this view
 * model. reset() starts another createAttributesFlow subscription, and isActive() compares the
 * loaded count with the known total.
 */
package cz.ixlatia.chef.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import cz.ixlatia.chef.repo.ChefRecipeRepository
import cz.ixlatia.common.ToggleState
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.toOptional
import cz.ixlatia.domain.model.chef.ChefRecipeAttribute
import cz.ixlatia.framework.base.BaseViewModel
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject
import app.chef.recipe.ChefSelectionItem

class ChefRecipeAttributesViewModel(
  val repo: ChefRecipeRepository,
  attributes: List<String>
) : BaseViewModel(), ToggleState {
  /**
   * Seeds the selection from the constructor slugs, each wrapped with an empty first field, so the
   * first slug list is known before anything loads.
   */
  val selectedAttributes = BehaviorSubject.createDefault<List<ChefRecipeAttribute>>(attributes.map { slug -> ChefRecipeAttribute("", slug) })
  val recommendedAttributes = BehaviorSubject.createDefault<List<ChefRecipeAttribute>>(emptyList())
  val loadedItems = BehaviorSubject.createDefault<List<ChefSelectionItem>>(emptyList())
  val title = BehaviorSubject.createDefault("")
  val totalItems = BehaviorSubject.createDefault<Optional<Int>>(null.toOptional())
  val isLoading = BehaviorSubject.createDefault(true)

  /**
   * combineLatest emits only once every source has a value; all six have defaults, so sections
   * emit at once, and distinctUntilChanged drops equal rebuilt lists.
   */
  val sections: LiveData<List<ChefSelectionItem>> = Flowable.combineLatest(
    selectedAttributes.toFlowable(BackpressureStrategy.LATEST),
    recommendedAttributes.toFlowable(BackpressureStrategy.LATEST),
    totalItems.toFlowable(BackpressureStrategy.LATEST),
    title.toFlowable(BackpressureStrategy.LATEST),
    loadedItems.toFlowable(BackpressureStrategy.LATEST),
    isLoading.toFlowable(BackpressureStrategy.LATEST),
    RecipeSectionsBuilder()
  ).distinctUntilChanged().toLiveData()

  class RecipeSectionsBuilder : (List<ChefRecipeAttribute>, List<ChefRecipeAttribute>, Optional<Int>, String, List<ChefSelectionItem>, Boolean) -> List<ChefSelectionItem> {
    override fun invoke(
      selectedAttrs: List<ChefRecipeAttribute>,
      recommendedAttrs: List<ChefRecipeAttribute>,
      totalItems: Optional<Int>,
      title: String,
      data: List<ChefSelectionItem>,
      loading: Boolean
    ): List<ChefSelectionItem> = buildList {
      // Placeholder is always first; the header appears only when a total is known, and Separator
      // is last while loading. Example: no total, two items, loading gives Placeholder, item,
      // item, Separator.
      add(ChefSelectionItem.Placeholder)
      totalItems.get()?.let { add(ChefSelectionItem.Header(title, it, selectedAttrs, recommendedAttrs)) }
      addAll(data)
      if (loading) add(ChefSelectionItem.Separator)
    }
  }

  init {
    // Reloads recipes and recommended attributes whenever the selected slugs change
    disposables.add(
      selectedAttributes
        .toFlowable(BackpressureStrategy.LATEST)
        .map(AttributeSlugsMapper())
        .distinctUntilChanged()
        .switchMap { _: List<String> ->
          isLoading.onNext(true)
          loadedItems.onNext(emptyList())
          totalItems.onNext(null.toOptional())
          Flowable.merge(
            createAttributesFlow(),
            repo.getRecipesByTags(selectedAttributes.value?.map(ChefRecipeAttribute::slug).orEmpty())
              .doOnNext(RecommendedAttributesHandler(this))
          )
        }
        .subscribe()
    )
  }

  fun createAttributesFlow() = selectedAttributes
    .toFlowable(BackpressureStrategy.LATEST)
    .distinctUntilChanged()
    .switchMap(cz.ixlatia.chef.vm.AttributeSlugsMapper(this))
    .doOnNext(RecipesResultHandler(this))

  class AttributeSlugsMapper : (List<ChefRecipeAttribute>) -> List<String> {
    override fun invoke(attributes: List<ChefRecipeAttribute>) = attributes.map(ChefRecipeAttribute::slug)
  }

  override fun reset() {
    // Each call adds one more subscription to disposables; earlier ones stay alive.
    disposables.add(createAttributesFlow().subscribe())
  }

  override fun isActive(): Boolean {
      // True only when both values are known and fewer items are loaded than the total, e.g. 20 of
      // 45 is true, 45 of 45 is false.
      val loadedCount = loadedItems.value?.size
      val total = totalItems.value?.get()
      return if (loadedCount != null && total != null) loadedCount < total else false
    }

  override fun getActiveSubject(): BehaviorSubject<Boolean> = isLoading
}
