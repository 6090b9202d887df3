/*
 * Turns a homepage response into a flat, ordered list of recipe sections for display. An optional
 * header built from the promoted attributes comes first, then one entry for each recognised
 * section in the response's order. Attribute, favorites and recipe-matic sections become section
 * items, with null names replaced by an empty string and null meal counts by 0. Menu sections and
 * any other section type are dropped.
 */
package app.chef.homepage;

import app.mapping.ChefMapperKt;
import app.chef.recipe.ChefRecipeSection;

import cz.ixlatia.api.dto.response.chef.ChefAttributeDto;
import cz.ixlatia.api.dto.response.chef.homepage.ChefHomepageAttributeSectionDto;
import cz.ixlatia.api.dto.response.chef.homepage.ChefHomepageDto;
import cz.ixlatia.api.dto.response.chef.homepage.ChefHomepageFavoritesSectionDto;
import cz.ixlatia.api.dto.response.chef.homepage.ChefHomepageMenuSectionDto;
import cz.ixlatia.api.dto.response.chef.homepage.ChefHomepageMetadataDto;
import cz.ixlatia.api.dto.response.chef.homepage.ChefHomepageRecipeMaticSectionDto;
import cz.ixlatia.api.dto.response.chef.homepage.ChefHomepageSectionDto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ChefHomepageMapper {
    /**
     * Never returns null: with no metadata and no sections the result is an empty list.
     */
    public static final ArrayList buildHomepageItems(ChefHomepageDto dto) {
        ArrayList items = new ArrayList();
        ChefHomepageMetadataDto metadata = dto.getMetadata();
        if (metadata != null) {
            List<ChefAttributeDto> attributes = metadata.getPromotedAttributes();
            // An empty but non-null attribute list still adds a header, mapped from no attributes.
            if (attributes != null) {
                items.add(new ChefRecipeSection.HeaderSection(ChefMapperKt.mapAttributes(attributes)));
            }
        }
        Iterable<? extends ChefHomepageSectionDto> sections = dto.getSections();
        if (sections != null) {
            Collection destination = new ArrayList();
            for (ChefHomepageSectionDto dtoItem : sections) {
                // Stays null for menu sections and for any unrecognised subtype, and the null
                // check below then skips it.
                ChefRecipeSection item = null;
                if (dtoItem instanceof ChefHomepageAttributeSectionDto) {
                    ChefHomepageAttributeSectionDto attr = (ChefHomepageAttributeSectionDto) dtoItem;
                    String name = attr.getName();
                    Integer mealsCount = attr.getMealsCount();
                    // Example: an attribute section with a null name and 5 meals maps to
                    // Attribute("", 5, slug, null, true); the slug is passed through even when
                    // null.
                    item = new ChefRecipeSection.Section.Attribute(name != null ? name : "", mealsCount != null ? mealsCount.intValue() : 0, attr.getSlug(), null, true);
                } else if (dtoItem instanceof ChefHomepageFavoritesSectionDto) {
                    ChefHomepageFavoritesSectionDto favorites = (ChefHomepageFavoritesSectionDto) dtoItem;
                    String favoritesName = favorites.getName();
                    Integer favoritesMealsCount = favorites.getMealsCount();
                    item = new ChefRecipeSection.Section.Favorites(favoritesName != null ? favoritesName : "", favoritesMealsCount != null ? favoritesMealsCount.intValue() : 0, null, true);
                } else if (dtoItem instanceof ChefHomepageMenuSectionDto) {
                    item = null;
                } else if (dtoItem instanceof ChefHomepageRecipeMaticSectionDto) {
                    String recipeMaticName = ((ChefHomepageRecipeMaticSectionDto) dtoItem).getName();
                    item = new ChefRecipeSection.RecipeMatic(recipeMaticName != null ? recipeMaticName : "", null, true);
                }
                if (item != null) {
                    destination.add(item);
                }
            }
            // Sections are gathered separately and appended after the header, so the header, when
            // present, is always at index 0.
            items.addAll((List) destination);
        }
        return items;
    }
}
