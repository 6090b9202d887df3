/*
 * Static search defaults: a RECOMMENDED sort, a blank starting search state, one landing tab built
 * from that state, and the sort choices offered.
 */
package cz.ixlatia.app.vm.search;

import app.category.SortSettings;
import cz.ixlatia.app.vm.search.vo.SearchMappingsKt;
import cz.ixlatia.app.vm.search.vo.SearchTabVo;
import cz.ixlatia.domain.model.FilterSettings;
import cz.ixlatia.domain.model.Sort;
import search.items.SearchState;

import java.util.List;

public final class SearchDefaults {
    public static final Sort defaultSort = Sort.RECOMMENDED;
    public static final SearchState defaultQuery;
    public static final List<SearchTabVo> defaultTabs;
    public static final SortSettings sortOptions;

    static {
        // defaultSort is declared above this block and static initialisation runs top to bottom,
        // so it is already set here. The query text is empty.
        SearchState searchState = new SearchState("", false, new FilterSettings(), defaultSort, null);
        defaultQuery = searchState;
        // The landing tab's request comes from the same searchState as defaultQuery, so the two
        // always agree.
        defaultTabs = kotlin.collections.CollectionsKt.listOf(new SearchTabVo.LandingTab(SearchMappingsKt.toSearchRequestVo(searchState)));
        // Four choices: RECOMMENDED, then price ascending, unit price ascending and price
        // descending, with RECOMMENDED as the selected one.
        sortOptions = new SortSettings(kotlin.collections.CollectionsKt.listOf(new Sort[]{defaultSort, Sort.PRICE_ASC, Sort.PRICE_UNIT_ASC, Sort.PRICE_DESC}), defaultSort);
    }
}
