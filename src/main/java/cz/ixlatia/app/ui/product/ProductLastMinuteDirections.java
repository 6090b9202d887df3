/*
 * Collects the arguments for the toProductLastMinute navigation action and hands them to the
 * navigation component as a Bundle. The constructor stores the required productId, and the two
 * setters add the optional ids. Each setter returns the same object, so calls can be chained
 * before navigating, and a repeated call overwrites the earlier value.
 */
package cz.ixlatia.app.ui.product;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.sezamo.app.R;

import java.util.HashMap;

/**
 * Directions to the last-minute offer of a product: the product detail with the last-minute sale.
 * saleId and sourceCategoryId get the graph's defaults (-666 and 0) when not set.
 */
public final class ProductLastMinuteDirections implements NavDirections {

    /**
     * Holds boxed Long values keyed by argument name, and getArguments casts each one back to
     * Long.
     */
    public final HashMap arguments;

    public ProductLastMinuteDirections(long productId) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        hashMap.put("productId", Long.valueOf(productId));
    }

    public ProductLastMinuteDirections setSourceCategoryId(long sourceCategoryId) {
        this.arguments.put("sourceCategoryId", Long.valueOf(sourceCategoryId));
        return this;
    }

    public ProductLastMinuteDirections setSaleId(long saleId) {
        this.arguments.put("saleId", Long.valueOf(saleId));
        return this;
    }

    @Override
    public int getActionId() {
        return R.id.toProductLastMinute;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putLong("productId", ((Long) this.arguments.get("productId")).longValue());
        // A saleId counts only if its key was put, so setSaleId(0) still sends 0 rather than the
        // fallback.
        bundle.putLong("saleId", this.arguments.containsKey("saleId") ? ((Long) this.arguments.get("saleId")).longValue() : -666);
        bundle.putLong("sourceCategoryId", this.arguments.containsKey("sourceCategoryId") ? ((Long) this.arguments.get("sourceCategoryId")).longValue() : 0);
        return bundle;
    }
}
