/*
 * Flattens a tree of Ingredient objects into one depth-first list of
 * ProductDetailListItem.IngredientItem, each parent directly followed by its children. Each item
 * carries its position among its siblings and its nesting level, which rises by one per recursion;
 * e.g. [A with children B, C; then D] at level 0 gives A(0,0), B(0,1), C(1,1), D(1,0) as (index,
 * level).
 */
package cz.ixlatia.app.vm.product;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import cz.ixlatia.domain.model.product.Ingredient;
import cz.ixlatia.domain.model.product.IngredientType;
import cz.ixlatia.domain.model.product.IngredientValue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;


public final class IngredientMapper {
    public static List mapIngredients(int level, List<Ingredient> ingredients) {
        // collectionSizeOrDefault sizes the list to the input's size, or to 10 if it is not a
        // Collection; an empty input returns an empty list.
        ArrayList ingredientsList = new ArrayList(CollectionsKt.collectionSizeOrDefault(ingredients, 10));
        Iterator iterator = ingredients.iterator();
        int counter = 0;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            int nextCounter = counter + 1;
            // Guards against the index wrapping negative. If kotlin.collections.CollectionsKt.throwIndexOverflow returns, throw null still
            // raises a NullPointerException.
            if (counter < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Ingredient ingredient = (Ingredient) next;
            ArrayList itemGroup = new ArrayList();
            long itemIndex = counter;
            IngredientType ingredientType = ingredient.getType();
            cz.ixlatia.domain.model.Ingredient.Type type;
            // ADDITIVE maps to Enumber, COMPONENT to None and any other type to Unknown.
            switch (ingredientType) {
                case ADDITIVE:
                    type = cz.ixlatia.domain.model.Ingredient.Type.Enumber;
                    break;
                case COMPONENT:
                    type = cz.ixlatia.domain.model.Ingredient.Type.None;
                    break;
                default:
                    type = cz.ixlatia.domain.model.Ingredient.Type.Unknown;
                    break;
            }
            String titleText;
            if (ingredient.getType() == IngredientType.ADDITIVE) {
                // Additives are shown with their code in front when one is present
                String code = ingredient.getCode();
                boolean hasCode = true;
                // A null or whitespace-only code keeps the plain title; otherwise code E100 with
                // title Curcumin gives "E100 - Curcumin".
                if (code == null || StringsKt.isBlank(code)) {
                    hasCode = false;
                }
                titleText = ingredient.getTitle();
                if (hasCode) {
                    titleText = ingredient.getCode() + " - " + ingredient.getTitle();
                }
            } else {
                titleText = ingredient.getTitle();
            }
            IngredientValue ingredientValue = ingredient.getValue();
            String valueString = null;
            if (ingredientValue != null) {
                // The value text is null when the ingredient has no value.
                valueString = ingredientValue.getJoined();
            }
            String url = ingredient.getUrl();
            // The parent's one-element list goes into itemGroup before its children's list, so
            // flattening places the parent first.
            itemGroup.add(kotlin.collections.CollectionsKt.listOf(new ProductDetailListItem.IngredientItem(itemIndex, type, titleText, level, valueString, url)));
            List<Ingredient> childIngredients = ingredient.getIngredients();
            itemGroup.add(mapIngredients(level + 1, childIngredients));
            ingredientsList.add(CollectionsKt.flatten(itemGroup));
            counter = nextCounter;
        }
        return CollectionsKt.flatten(ingredientsList);
    }
}
