/*
 * Builds two tables, indexed by enum ordinal, that map FavoriteStructureComponentLayoutType and
 * ComponentType constants to small case numbers for switch statements. Both tables are filled once
 * in the static initializer and then shared through public static fields.
 */
package cz.ixlatia.app.vm.favorite;

import cz.ixlatia.domain.model.component.ComponentType;
import cz.ixlatia.domain.model.favorite.FavoriteStructureComponentLayoutType;

public final class FavoriteSwitchMaps {
    public static final int[] $SwitchMap$cz$ixlatia$domain$model$favorite$FavoriteStructureComponentLayoutType;
    public static final int[] $SwitchMap$cz$ixlatia$domain$model$component$ComponentType;

    static {
        // The array is sized by the enum's constant count at run time, so every ordinal is a valid
        // index. Constants not listed stay 0, which no entry here uses. For example, GRID's slot
        // holds 1 and BELT's slot holds 2.
        int[] layoutTypes = new int[FavoriteStructureComponentLayoutType.values().length];
        // Each assignment has its own try, so a constant missing at run time (NoSuchFieldError)
        // leaves only its own slot at 0 and the later entries are still filled.
        try {
            layoutTypes[FavoriteStructureComponentLayoutType.GRID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            layoutTypes[FavoriteStructureComponentLayoutType.BELT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$cz$ixlatia$domain$model$favorite$FavoriteStructureComponentLayoutType = layoutTypes;
        int[] componentTypes = new int[ComponentType.values().length];
        try {
            componentTypes[ComponentType.SHOPPING_LISTS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            componentTypes[ComponentType.DELISTED_PRODUCTS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            componentTypes[ComponentType.SORTING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            componentTypes[ComponentType.PRODUCT_SECTION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$cz$ixlatia$domain$model$component$ComponentType = componentTypes;
    }

    public FavoriteSwitchMaps() {
    }
}
