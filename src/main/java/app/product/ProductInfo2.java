package app.product;

import app.store.hours.OpenTimes2;

import java.util.List;

/**
 * Accessors only; values come from implementations.
 */
public interface ProductInfo2 {
    String getName();

    String getImageUrl();

    List<OpenTimes2> getCategories();

    String getDescription();

    String getUnit();
}
