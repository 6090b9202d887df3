/*
 * Produces a live ProductBasic stream for one product id. combineProductData turns four repository
 * publishers into flows: base data, prices, stocks and the favorite flag. It adds a user-data flow
 * run by ProductUserDataFlowLambda with the shared ProductScopeHolder, and hands the latest five
 * values to ProductBasicCombiner. buildProductBasic merges one such set of values into a
 * ProductBasic, filling in empty price and stock data when they are missing.
 */
package cz.ixlatia.framework.usecases.product;

import cz.ixlatia.domain.model.product.Attachment;
import cz.ixlatia.domain.model.product.Badge;
import cz.ixlatia.domain.model.product.Freshness;
import cz.ixlatia.domain.model.product.ProductBase;
import cz.ixlatia.domain.model.product.ProductBasic;
import cz.ixlatia.domain.model.product.ProductCountry;
import cz.ixlatia.domain.model.product.ProductInfoMessage;
import cz.ixlatia.domain.model.product.ProductPricesData;
import cz.ixlatia.domain.model.product.ProductStocksData;
import cz.ixlatia.domain.model.product.ProductUserData;
import cz.ixlatia.domain.repository.FavoriteRepository;
import cz.ixlatia.domain.repository.PriceRepository;
import cz.ixlatia.domain.repository.ProductRepository;
import cz.ixlatia.domain.repository.StockRepository;

import java.util.Collection;
import java.util.List;

public final class ProductDataAssembler {
    public final ProductRepository productRepository;
    public final StockRepository stockRepository;
    public final PriceRepository priceRepository;
    public final FavoriteRepository favoriteRepository;
    public final ProductScopeHolder scopeHolder;


    /**
     * The repository getters are called at once, but asFlow subscribes to their publishers only
     * when the returned flow is collected. combine waits until each of the five flows has emitted
     * at least once, then re-emits on every new value from any of them with the latest of each.
     */
    public final kotlinx.coroutines.flow.Flow combineProductData(long productId) {
        kotlinx.coroutines.flow.Flow baseFlow = kotlinx.coroutines.reactive.ReactiveFlowKt.asFlow(productRepository.getProductBase(productId));
        kotlinx.coroutines.flow.Flow priceFlow = kotlinx.coroutines.reactive.ReactiveFlowKt.asFlow(priceRepository.getPrice(productId));
        kotlinx.coroutines.flow.Flow stockFlow = kotlinx.coroutines.reactive.ReactiveFlowKt.asFlow(stockRepository.getStock(productId));
        kotlinx.coroutines.flow.Flow favFlow = kotlinx.coroutines.reactive.ReactiveFlowKt.asFlow(favoriteRepository.isFavorite(productId));
        // The flow builder below forwards every collector and continuation to this lambda, so each
        // collection of userDataFlow runs the lambda again with the same scope holder and id.
        ProductUserDataFlowLambda userDataLambda = new ProductUserDataFlowLambda(scopeHolder, productId);
        ProductBasicCombiner combiner = new ProductBasicCombiner(this);
        kotlinx.coroutines.flow.Flow userDataFlow = kotlinx.coroutines.flow.FlowKt.flow((collector, continuation) -> userDataLambda.invoke((kotlinx.coroutines.flow.FlowCollector) collector, (kotlin.coroutines.Continuation) continuation));
        // The casts fix the element types: Resource for base, price and stock, Boolean for the
        // favorite flag and Response for user data. Any other type fails with ClassCastException
        // while combining.
        return kotlinx.coroutines.flow.FlowKt.combine(baseFlow, priceFlow, stockFlow, favFlow, userDataFlow,
                (base, price, stock, isFav, userData, continuation) -> combiner.combine((cz.ixlatia.domain.common.Resource) base, (cz.ixlatia.domain.common.Resource) price, (cz.ixlatia.domain.common.Resource) stock, (Boolean) isFav, (cz.ixlatia.domain.common.Response) userData));
    }

    public ProductDataAssembler(ProductRepository productRepository, StockRepository stockRepository, PriceRepository priceRepository, FavoriteRepository favoriteRepository, ProductScopeHolder scopeHolder) {
        this.productRepository = productRepository;
        this.stockRepository = stockRepository;
        this.priceRepository = priceRepository;
        this.favoriteRepository = favoriteRepository;
        this.scopeHolder = scopeHolder;
    }

    /**
     * base is dereferenced directly and must not be null. pricesData, stocksData and userData may
     * each be null and get defaults below.
     */
    public static final ProductBasic buildProductBasic(ProductDataAssembler assembler, ProductBase base, boolean isFav, ProductPricesData pricesData, ProductStocksData stocksData, ProductUserData userData) {
        boolean inShoppingRoutine;
        ProductPricesData productPricesData;
        ProductStocksData productStocksData;
        long id = base.getId();
        String name = base.getName();
        long mainCategoryId = base.getMainCategoryId();
        String unit = base.getUnit();
        String infoTextShort = base.getAmountTextual();
        List<Badge> badges = base.getBadges();
        boolean archived = base.getArchived();
        boolean premiumOnly = base.getPremiumOnly();
        boolean favorizable = base.getFavorizable();
        String brand = base.getBrand();
        List<String> images = base.getImages();
        List<ProductCountry> countries = base.getCountries();
        boolean weightedItem = base.getWeightedItem();
        double packageRatio = base.getPackageRation();
        long sellerId = base.getSellerId();
        String flag = base.getFlag();
        List<Attachment> attachments = base.getAttachments();
        List<ProductInfoMessage> infoMessages = base.getInfoMessages();
        // A missing price set becomes an empty ProductPricesData for the same id, so the result
        // never holds a null price object.
        if (pricesData == null) {
            productPricesData = new ProductPricesData(base.getId(), kotlin.collections.CollectionsKt.emptyList(), null);
        } else {
            productPricesData = pricesData;
        }
        ProductPricesData productPrices = productPricesData;
        // A missing stock set likewise becomes a placeholder with the base id, both booleans
        // false, empty lists, nulls elsewhere and a Freshness built from null.
        if (stocksData == null) {
            productStocksData = new ProductStocksData(base.getId(), null, false, false, null, kotlin.collections.CollectionsKt.emptyList(), null, kotlin.collections.CollectionsKt.emptyList(), new Freshness(null));
        } else {
            productStocksData = stocksData;
        }
        ProductStocksData productStocks = productStocksData;
        String countryOriginFlag = base.getCountryOriginFlag();
        Collection shoppingListIds;
        boolean containedInShoppingList;
        // The ids are read once inside the condition. Null userData or null ids give false;
        // otherwise any id present gives true.
        if (userData != null && (shoppingListIds = userData.getShoppingListIds()) != null) {
            containedInShoppingList = !shoppingListIds.isEmpty();
        } else {
            containedInShoppingList = false;
        }
        // Example: ids [] with shoppingRoutine true gives true, ids [5] gives true whatever the
        // routine, and null userData gives false.
        inShoppingRoutine = containedInShoppingList || (userData != null && userData.getShoppingRoutine());
        // Without userData the watch-dog flag is false; the product story comes straight from
        // base.
        return new ProductBasic(id, name, mainCategoryId, unit, infoTextShort, badges, archived, premiumOnly, favorizable, brand, images, countries, weightedItem, packageRatio, sellerId, flag, attachments, infoMessages, productPrices, productStocks, isFav, countryOriginFlag, inShoppingRoutine, userData != null ? userData.getWatchDogActive() : false, base.getProductStory());
    }
}
