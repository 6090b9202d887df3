/*
 * Reads the category screen's navigation arguments from a Bundle into a map of eight entries and
 * exposes them through typed getters. Absent keys get defaults: "NORMAL" for type, 0 for the
 * category, priority, parent and root ids, -1 for the parent seller id, and null for sort and
 * filters. These keys and defaults match what ToCategoryDirections writes. equals, hashCode and
 * toString all compare or print the same eight values.
 */
package cz.ixlatia.app.ui.categories;

import android.os.Bundle;

import java.util.HashMap;

public final class CategoryFragmentArgs implements androidx.navigation.NavArgs {
    /**
     * fromBundle stores all eight keys, each long as a non-null Long, so the long getters can
     * unbox without a null check on instances it builds.
     */
    public final HashMap arguments = new HashMap();

    /**
     * A new instance is built on each call, and each key is read independently, so a missing key
     * affects only its own entry.
     */
    public static final CategoryFragmentArgs fromBundle(Bundle bundle) {
        String string;
        CategoryFragmentArgs __result = new CategoryFragmentArgs();
        // When the check passes, a null string throws IllegalArgumentException; otherwise type
        // falls back to "NORMAL". Type is the only argument that rejects null.
        if (android.support.v4.media.c_2.n(CategoryFragmentArgs.class, bundle, "type")) {
            string = bundle.getString("type");
            if (string == null) {
                throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
            }
        } else {
            string = "NORMAL";
        }
        __result.arguments.put("type", string);
        // Each long is guarded by containsKey so that a missing key gets its own default instead
        // of whatever getLong would return.
        if (bundle.containsKey("categoryId")) {
            __result.arguments.put("categoryId", Long.valueOf(bundle.getLong("categoryId")));
        } else {
            __result.arguments.put("categoryId", Long.valueOf(0L));
        }
        if (bundle.containsKey("priorityCategoryId")) {
            __result.arguments.put("priorityCategoryId", Long.valueOf(bundle.getLong("priorityCategoryId")));
        } else {
            __result.arguments.put("priorityCategoryId", Long.valueOf(0L));
        }
        if (bundle.containsKey("parentId")) {
            __result.arguments.put("parentId", Long.valueOf(bundle.getLong("parentId")));
        } else {
            __result.arguments.put("parentId", Long.valueOf(0L));
        }
        if (bundle.containsKey("parentSellerId")) {
            __result.arguments.put("parentSellerId", Long.valueOf(bundle.getLong("parentSellerId")));
        } else {
            // parentSellerId is the only id whose default is -1; all the other ids default to 0.
            __result.arguments.put("parentSellerId", -1L);
        }
        if (bundle.containsKey("rootCategoryId")) {
            __result.arguments.put("rootCategoryId", Long.valueOf(bundle.getLong("rootCategoryId")));
        } else {
            __result.arguments.put("rootCategoryId", Long.valueOf(0L));
        }
        // Sort and filters may be absent or hold null; both cases store null, so getSort and
        // getFilters cannot tell them apart.
        if (bundle.containsKey("sort")) {
            __result.arguments.put("sort", bundle.getString("sort"));
        } else {
            __result.arguments.put("sort", null);
        }
        if (bundle.containsKey("filters")) {
            __result.arguments.put("filters", bundle.getString("filters"));
        } else {
            __result.arguments.put("filters", null);
        }
        return __result;
    }

    public final long getCategoryId() {
        // The stored Long is unboxed here; fromBundle never stores null under this key, so the
        // unboxing does not throw.
        return (Long) arguments.get("categoryId");
    }

    public final String getFilters() {
        return (String) arguments.get("filters");
    }

    public final long getParentId() {
        return (Long) arguments.get("parentId");
    }

    public final long getParentSellerId() {
        return (Long) arguments.get("parentSellerId");
    }

    public final long getPriorityCategoryId() {
        return (Long) arguments.get("priorityCategoryId");
    }

    public final long getRootCategoryId() {
        return (Long) arguments.get("rootCategoryId");
    }

    public final String getSort() {
        return (String) arguments.get("sort");
    }

    public final String getType() {
        return (String) arguments.get("type");
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && CategoryFragmentArgs.class == obj.getClass()) {
                CategoryFragmentArgs categoryFragmentArgs = (CategoryFragmentArgs) obj;
                if (this.arguments.containsKey("type") != categoryFragmentArgs.arguments.containsKey("type")) {
                    return false;
                }
                // Compares each key's presence and then its value in declaration order and returns
                // false at the first difference; strings compare null-safely and longs with ==.
                if ((getType() != null ? !getType().equals(categoryFragmentArgs.getType()) : categoryFragmentArgs.getType() != null) || this.arguments.containsKey("categoryId") != categoryFragmentArgs.arguments.containsKey("categoryId") || getCategoryId() != categoryFragmentArgs.getCategoryId() || this.arguments.containsKey("priorityCategoryId") != categoryFragmentArgs.arguments.containsKey("priorityCategoryId") || getPriorityCategoryId() != categoryFragmentArgs.getPriorityCategoryId() || this.arguments.containsKey("parentId") != categoryFragmentArgs.arguments.containsKey("parentId") || getParentId() != categoryFragmentArgs.getParentId() || this.arguments.containsKey("parentSellerId") != categoryFragmentArgs.arguments.containsKey("parentSellerId") || getParentSellerId() != categoryFragmentArgs.getParentSellerId() || this.arguments.containsKey("rootCategoryId") != categoryFragmentArgs.arguments.containsKey("rootCategoryId") || getRootCategoryId() != categoryFragmentArgs.getRootCategoryId() || this.arguments.containsKey("sort") != categoryFragmentArgs.arguments.containsKey("sort")) {
                    return false;
                }
                if ((getSort() != null ? !getSort().equals(categoryFragmentArgs.getSort()) : categoryFragmentArgs.getSort() != null) || this.arguments.containsKey("filters") != categoryFragmentArgs.arguments.containsKey("filters")) {
                    return false;
                }
                // Filters get the same null-safe test: both null is equal, and one null against a
                // non-null value is not.
                if (getFilters() != null) {
                    if (!getFilters().equals(categoryFragmentArgs.getFilters())) {
                        return false;
                    }
                } else if (categoryFragmentArgs.getFilters() != null) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Starts from type's hash plus 31, then for each later field multiplies by 31 and adds
        // that field's hash. Each long is folded to an int as x ^ (x >>> 32): categoryId 5 folds
        // to 5, and parentSellerId -1 folds to (int)0xFFFFFFFF00000000 = 0, the same as a zero id.
        return ((((((((getType() != null ? getType().hashCode() : 0) + 31) * 31
                + (int) (getCategoryId() ^ getCategoryId() >>> 32)) * 31
                + (int) (getPriorityCategoryId() ^ getPriorityCategoryId() >>> 32)) * 31
                + (int) (getParentId() ^ getParentId() >>> 32)) * 31
                + (int) (getParentSellerId() ^ getParentSellerId() >>> 32)) * 31
                + (int) (getRootCategoryId() ^ getRootCategoryId() >>> 32)) * 31
                + (getSort() != null ? getSort().hashCode() : 0)) * 31
                + (getFilters() != null ? getFilters().hashCode() : 0);
    }

    public String toString() {
        // Prints the getter values, so defaults filled in by fromBundle appear like values that
        // were passed.
        return "CategoryFragmentArgs{type=" + getType() + ", categoryId=" + getCategoryId() + ", priorityCategoryId=" + getPriorityCategoryId() + ", parentId=" + getParentId() + ", parentSellerId=" + getParentSellerId() + ", rootCategoryId=" + getRootCategoryId() + ", sort=" + getSort() + ", filters=" + getFilters() + "}";
    }
}
