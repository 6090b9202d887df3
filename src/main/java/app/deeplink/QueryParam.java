/*
 * Lists deep-link query parameters with the query key string each one stands for, which Lombok's
 * @Getter exposes as getParamName. Keys differ from constant names in several places:
 * SEARCH_PHRASE_URL maps to q, CATEGORY_TYPE to type and AVAILABLE_QUANTITY to available, so
 * lookups must compare against paramName, not name().
 */
package app.deeplink;

import lombok.Getter;

public enum QueryParam {
    PRODUCT_ID("productId"),
    SALE_ID("saleId"),
    SOURCE_CATEGORY_ID("sourceCategoryId"),
    NATIVE_THEMES_WORKAROUND("nativeThemesWorkaround"),
    CATEGORY_ID("categoryId"),
    PRIORITY_CATEGORY_ID("priorityCategoryId"),
    CATEGORY_TYPE("type"),
    PARENT_ID("parentId"),
    PARENT_SELLER_ID("parentSellerId"),
    ROOT_CATEGORY_ID("rootCategoryId"),
    SORT("sort"),
    FILTERS("filters"),
    SEARCH("search"),
    SEARCH_PHRASE("searchPhrase"),
    SEARCH_PHRASE_URL("q"),
    SEARCH_TITLE("searchTitle"),
    MICROSITE_NAME("micrositeName"),
    RECIPE_ID("recipeId"),
    URL("url"),
    TITLE("title"),
    CALL_URL("callUrl"),
    VOUCHER_ID("voucherId"),
    CODE("code"),
    ONLINE_VOUCHER("onlineVoucher"),
    SHOPPING_LIST_ID("shoppingListId"),
    SHOPPING_LIST_CODE("shoppingListCode"),
    CART_AMOUNT("cartAmount"),
    AVAILABLE_QUANTITY("available"),
    CART_SOURCE("cartSource"),
    SCREEN_ID("screenId");

    @Getter
    private final String paramName;

    QueryParam(String paramName) {
        this.paramName = paramName;
    }
}
