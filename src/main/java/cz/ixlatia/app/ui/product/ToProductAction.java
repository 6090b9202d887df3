/*
 * Navigation action to the product destination. Its constructor sets only productId, and
 * getArguments supplies a default for every other argument. getArguments turns the map into a
 * Bundle in the shape ProductDetailFragmentArgs.fromBundle reads. equals, hashCode and toString
 * handle absent keys, so they work on a map that holds only productId.
 */
package cz.ixlatia.app.ui.product;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.sezamo.app.R;

import java.util.HashMap;

public final class ToProductAction implements NavDirections {
    /**
     * Argument values by name. The constructor stores only productId, autoboxed to Long.
     */
    public final java.util.HashMap<String, Object> values;

    public ToProductAction(long productId) {
        this.values = new HashMap();
        values.put("productId", productId);
    }

    public final String getImpressionId() {
        return (String) this.values.get("impressionId");
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The constructor stores productId, so this holds unless the public map was altered.
        // productId is the one argument written without a default.
        if (this.values.containsKey("productId")) {
            bundle.putLong("productId", ((Long) this.values.get("productId")).longValue());
        }

        if (this.values.containsKey("saleId")) {
            bundle.putLong("saleId", ((Long) this.values.get("saleId")).longValue());
        } else {
            // Unset optional arguments get the same defaults fromBundle uses. An action built with
            // only a productId therefore round-trips to saleId -666, sourceCategoryId 0, mode 1
            // and null strings.
            bundle.putLong("saleId", -666L);
        }

        if (this.values.containsKey("sourceCategoryId")) {
            bundle.putLong("sourceCategoryId", ((Long) this.values.get("sourceCategoryId")).longValue());
        } else {
            bundle.putLong("sourceCategoryId", 0L);
        }

        if (this.values.containsKey("mode")) {
            bundle.putInt("mode", ((Integer) this.values.get("mode")).intValue());
        } else {
            bundle.putInt("mode", 1);
        }

        if (this.values.containsKey("impressionId")) {
            bundle.putString("impressionId", (String) this.values.get("impressionId"));
        } else {
            // Writes the key with a null value instead of leaving it out. fromBundle then finds
            // the key and reads null, which is the same outcome as an absent key.
            bundle.putString("impressionId", null);
        }

        if (this.values.containsKey("parentCartSource")) {
            bundle.putString("parentCartSource", (String) this.values.get("parentCartSource"));
        } else {
            bundle.putString("parentCartSource", null);
        }

        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.toProduct;
    }

    /**
     * Unboxing needs a stored mode, as do getSaleId and getSourceCategoryId. hashCode and toString
     * avoid this by reading through valueOr.
     */
    public final int getMode() {
        return ((Integer) this.values.get("mode")).intValue();
    }

    public final String getParentCartSource() {
        return (String) this.values.get("parentCartSource");
    }

    public final boolean equals(Object object) {
        boolean b = true;
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (ToProductAction.class != object.getClass()) {
            return false;
        }
        ToProductAction toProductAction = (ToProductAction) object;
        // Presence is checked before value, so an unset saleId and one set explicitly to -666 are
        // unequal. Optional values are compared only when both sides hold them.
        if (this.values.containsKey("productId") != toProductAction.values.containsKey("productId")) {
            return false;
        }
        if (getProductId() != toProductAction.getProductId()) {
            return false;
        }
        if (this.values.containsKey("saleId") != toProductAction.values.containsKey("saleId")) {
            return false;
        }
        if (this.values.containsKey("saleId") && getSaleId() != toProductAction.getSaleId()) {
            return false;
        }
        if (this.values.containsKey("sourceCategoryId") != toProductAction.values.containsKey("sourceCategoryId")) {
            return false;
        }
        if (this.values.containsKey("sourceCategoryId") && getSourceCategoryId() != toProductAction.getSourceCategoryId()) {
            return false;
        }
        if (this.values.containsKey("mode") != toProductAction.values.containsKey("mode")) {
            return false;
        }
        if (this.values.containsKey("mode") && getMode() != toProductAction.getMode()) {
            return false;
        }
        if (this.values.containsKey("impressionId") != toProductAction.values.containsKey("impressionId")) {
            return false;
        }
        if (getImpressionId() != null) {
            if (!getImpressionId().equals(toProductAction.getImpressionId())) {
                return false;
            }
        } else if (toProductAction.getImpressionId() != null) {
            return false;
        }
        if (this.values.containsKey("parentCartSource") != toProductAction.values.containsKey("parentCartSource")) {
            return false;
        }
        if (getParentCartSource() != null) {
            if (!getParentCartSource().equals(toProductAction.getParentCartSource())) {
                b = false;
            }
        } else if (toProductAction.getParentCartSource() != null) {
            b = false;
        }
        return b;
    }

    public final long getProductId() {
        return ((Long) this.values.get("productId")).longValue();
    }

    public final long getSaleId() {
        return ((Long) this.values.get("saleId")).longValue();
    }

    public final long getSourceCategoryId() {
        return ((Long) this.values.get("sourceCategoryId")).longValue();
    }

    /**
     * Converts through Number so that both the Long and the Integer entries can be read. Returns
     * fallback when the key is absent or mapped to null.
     */
    private long valueOr(String key, long fallback) {
        Object value = this.values.get(key);
        return value != null ? ((Number) value).longValue() : fallback;
    }

    public final int hashCode() {
        // Hashes with the getArguments defaults, so actions that differ only in an absent versus
        // an explicit default key hash alike. This still keeps hashCode consistent with equals.
        long saleId = valueOr("saleId", -666L);
        long sourceCategoryId = valueOr("sourceCategoryId", 0L);
        int mode = (int) valueOr("mode", 1L);
        int result = ((((int) (getProductId() ^ getProductId() >>> 32) + 31) * 31 + (int) (saleId ^ saleId >>> 32)) * 31 + (int) (sourceCategoryId ^ sourceCategoryId >>> 32)) * 31;
        // The action id is mixed in last, after both strings, each of which adds 0 when null.
        return (((mode + result) * 31 + (getImpressionId() != null ? getImpressionId().hashCode() : 0)) * 31 + (getParentCartSource() != null ? getParentCartSource().hashCode() : 0)) * 31 + R.id.toProduct;
    }

    public final String toString() {
        // The optional numbers print their effective values, defaults included, so this works when
        // only productId is set.
        return "ToProduct(actionId=2131364119){productId=" + getProductId() + ", saleId=" + valueOr("saleId", -666L) + ", sourceCategoryId=" + valueOr("sourceCategoryId", 0L) + ", mode=" + (int) valueOr("mode", 1L) + ", impressionId=" + getImpressionId() + ", parentCartSource=" + getParentCartSource() + "}";
    }
}
