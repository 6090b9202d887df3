/*
 * Declares the search operations in three styles. RxJava Flowables serve recommended products,
 * paged search results and history items, and a Single serves history deletion. Coroutine-style
 * methods, which take a Continuation and return Object, serve product search and history updates.
 */
package cz.ixlatia.framework.usecases.search;

import cz.ixlatia.domain.common.Response;
import cz.ixlatia.domain.model.FilterSettings;
import cz.ixlatia.domain.model.Sort;
import cz.ixlatia.domain.model.search.SearchHistoryListItem;
import cz.ixlatia.domain.model.search.SearchResult;
import cz.ixlatia.domain.model.search.SearchType;

import io.reactivex.Flowable;

import java.util.List;

import kotlin.coroutines.Continuation;

import io.reactivex.Single;

public interface SearchUseCases {
    Flowable getRecommendedProducts(long storeId, int size);

    Flowable searchResults(String searchQuery, Boolean isFuzzy, FilterSettings filters, Sort sort, SearchType searchType, int page, int limit);

    Flowable<List<SearchHistoryListItem>> getSearchHistoryListItems();

    /**
     * Under Kotlin's continuation convention, the Object returned is either the Response itself or
     * a suspension marker.
     */
    Object searchProducts(String searchQuery, FilterSettings filters, Continuation<? super Response<SearchResult>> continuation);

    Single<Boolean> deleteHistory();

    Object updateSearchHistory(String searchPhrase, Continuation<? super Boolean> continuation);
}
