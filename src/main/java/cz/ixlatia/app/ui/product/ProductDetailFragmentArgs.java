/*
 * Holds the arguments of the product detail destination, parsed from a navigation Bundle into a
 * map keyed by argument name. fromBundle is the only method shown that fills the map. It requires
 * productId and stores every optional key, using its default when the key is absent. The typed
 * getters cast or unbox the stored objects, and equals, hashCode and toString are built on those
 * getters.
 */
package cz.ixlatia.app.ui.product;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class ProductDetailFragmentArgs implements NavArgs {
    /**
     * Boxed argument values: Long for the ids, Integer for mode, and String or null for the two
     * text arguments.
     */
    public final java.util.HashMap<String, Object> values;

    public ProductDetailFragmentArgs() {
        this.values = new HashMap();
    }

    public static ProductDetailFragmentArgs fromBundle(Bundle bundle) {
        ProductDetailFragmentArgs productDetailFragmentArgs = new ProductDetailFragmentArgs();
        // Sets the class loader used to unparcel the bundle's contents before any value is read.
        bundle.setClassLoader(ProductDetailFragmentArgs.class.getClassLoader());
        // productId has no default, so if it is absent control falls through to the exception
        // below and no instance is returned.
        if (bundle.containsKey("productId")) {
            productDetailFragmentArgs.values.put("productId", Long.valueOf(bundle.getLong("productId")));
            if (bundle.containsKey("saleId")) {
                productDetailFragmentArgs.values.put("saleId", Long.valueOf(bundle.getLong("saleId")));
            } else {
                // These defaults match the ones ToProductAction.getArguments writes: saleId -666,
                // sourceCategoryId 0, mode 1 and null strings.
                productDetailFragmentArgs.values.put("saleId", Long.valueOf(-666L));
            }
            if (bundle.containsKey("sourceCategoryId")) {
                productDetailFragmentArgs.values.put("sourceCategoryId", Long.valueOf(bundle.getLong("sourceCategoryId")));
            } else {
                productDetailFragmentArgs.values.put("sourceCategoryId", Long.valueOf(0L));
            }
            if (bundle.containsKey("mode")) {
                productDetailFragmentArgs.values.put("mode", Integer.valueOf(bundle.getInt("mode")));
            } else {
                productDetailFragmentArgs.values.put("mode", Integer.valueOf(1));
            }
            if (bundle.containsKey("impressionId")) {
                // A key that is present but mapped to null, as ToProductAction writes it, also
                // yields null here.
                productDetailFragmentArgs.values.put("impressionId", bundle.getString("impressionId"));
            } else {
                productDetailFragmentArgs.values.put("impressionId", null);
            }
            if (bundle.containsKey("parentCartSource")) {
                productDetailFragmentArgs.values.put("parentCartSource", bundle.getString("parentCartSource"));
            } else {
                productDetailFragmentArgs.values.put("parentCartSource", null);
            }
            return productDetailFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue");
    }

    public final String getImpressionId() {
        return (String) this.values.get("impressionId");
    }

    public final int getMode() {
        // Unboxing needs the mode key to be stored, which fromBundle guarantees. The Long getters
        // rely on the same guarantee.
        return ((Integer) this.values.get("mode")).intValue();
    }

    public final String getParentCartSource() {
        return (String) this.values.get("parentCartSource");
    }

    public final long getProductId() {
        return ((Long) this.values.get("productId")).longValue();
    }

    public final long getSaleId() {
        return ((Long) this.values.get("saleId")).longValue();
    }

    public final boolean equals(Object object) {
        boolean z = true;
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (ProductDetailFragmentArgs.class != object.getClass()) {
            return false;
        }
        ProductDetailFragmentArgs productDetailFragmentArgs = (ProductDetailFragmentArgs) object;
        // Compares each argument's presence before its value. Primitive values are compared after
        // unboxing, and the two strings are compared below with null-aware equals.
        if (this.values.containsKey("productId") != productDetailFragmentArgs.values.containsKey("productId") || getProductId() != productDetailFragmentArgs.getProductId() || this.values.containsKey("saleId") != productDetailFragmentArgs.values.containsKey("saleId") || getSaleId() != productDetailFragmentArgs.getSaleId() || this.values.containsKey("sourceCategoryId") != productDetailFragmentArgs.values.containsKey("sourceCategoryId") || getSourceCategoryId() != productDetailFragmentArgs.getSourceCategoryId() || this.values.containsKey("mode") != productDetailFragmentArgs.values.containsKey("mode") || getMode() != productDetailFragmentArgs.getMode() || this.values.containsKey("impressionId") != productDetailFragmentArgs.values.containsKey("impressionId")) {
            return false;
        }
        if (getImpressionId() != null) {
            if (!getImpressionId().equals(productDetailFragmentArgs.getImpressionId())) {
                return false;
            }
        } else if (productDetailFragmentArgs.getImpressionId() != null) {
            return false;
        }
        if (this.values.containsKey("parentCartSource") != productDetailFragmentArgs.values.containsKey("parentCartSource")) {
            return false;
        }
        if (getParentCartSource() != null) {
            if (!getParentCartSource().equals(productDetailFragmentArgs.getParentCartSource())) {
                return false;
            }
        } else if (productDetailFragmentArgs.getParentCartSource() != null) {
            z = false;
        }
        return z;
    }

    public final long getSourceCategoryId() {
        return ((Long) this.values.get("sourceCategoryId")).longValue();
    }

    public final int hashCode() {
        // Uses the standard 31-multiplier combination, folding each long to an int as x ^ (x >>>
        // 32), since >>> binds tighter than ^. Example: productId 5 and saleId 7 give (5 + 31) *
        // 31 + 7 = 1123 before the remaining fields are mixed in.
        int result = ((((int) (getProductId() ^ getProductId() >>> 32) + 31) * 31 + (int) (getSaleId() ^ getSaleId() >>> 32)) * 31 + (int) (getSourceCategoryId() ^ getSourceCategoryId() >>> 32)) * 31;
        // Each null string contributes 0.
        return ((getMode() + result) * 31 + (getImpressionId() != null ? getImpressionId().hashCode() : 0)) * 31 + (getParentCartSource() != null ? getParentCartSource().hashCode() : 0);
    }

    public final String toString() {
        return "ProductDetailFragmentArgs{productId=" + getProductId() + ", saleId=" + getSaleId() + ", sourceCategoryId=" + getSourceCategoryId() + ", mode=" + getMode() + ", impressionId=" + getImpressionId() + ", parentCartSource=" + getParentCartSource() + "}";
    }
}
