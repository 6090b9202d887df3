/*
 * Lists the three product detail tabs: description, related and recipes.
 */
package cz.ixlatia.app.vm.product;

public enum ProductDetailTab {
    DESCRIPTION,
    RELATED,
    RECIPES
}
