/*
 * Lists deep-link hosts with the host string each one matches, exposed through Lombok's
 * getHostName. SHOPPINGLIST maps to shopping_list_secret, and EMAIL_CONFIRMED and ONLINE_VOUCHER
 * use camelCase.
 */
package app.deeplink;

import lombok.Getter;

public enum UrlHost {
    PRODUCT("product"),
    CATEGORY("category"),
    CATEGORY_HOMEPAGE("category_homepage"),
    SEARCH("search"),
    MICROSITE("microsite"),
    MICROSITE_CATEGORY("microsite_category"),
    CHEF_CATEGORY("chef_category"),
    CHEF_RECIPE("chef_recipe"),
    WEB("web"),
    CALL("call"),
    FAVORITE("favorite"),
    CATEGORIES_LANDING("categories_landing"),
    VOUCHER("voucher"),
    EMAIL_CONFIRMED("emailConfirmed"),
    ONLINE_VOUCHER("onlineVoucher"),
    QUANTITY("quantity"),
    SHOPPINGLIST("shopping_list_secret");

    @Getter
    private final String hostName;

    UrlHost(String hostName) {
        this.hostName = hostName;
    }
}
