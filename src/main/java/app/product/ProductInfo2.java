/*
 * Exposes a product's display data; its categories are typed as OpenTimesVo entries.
 */
package app.product;

import app.store.hours.OpenTimesVo;

import java.util.List;

public interface ProductInfo2 {
    String getName();

    String getImageUrl();

    List<OpenTimesVo> getCategories();

    String getDescription();

    String getUnit();
}
