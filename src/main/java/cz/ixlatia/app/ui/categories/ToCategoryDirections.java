/*
 * Describes navigation along the toCategory action with up to eight optional arguments kept in a
 * map. getArguments writes every argument into a new Bundle and substitutes a default for each key
 * that was never set. The long getters return those same defaults, so the values match what
 * CategoryFragmentArgs.fromBundle reads back. equals compares key presence as well as values.
 */
package cz.ixlatia.app.ui.categories;

import android.os.Bundle;

import com.sezamo.app.R;

import java.util.HashMap;

public final class ToCategoryDirections implements androidx.navigation.NavDirections {
    /**
     * Nothing in this class puts entries into the map; callers write to it directly. An absent key
     * means "use the default", and long keys must hold Long values because getArguments and the
     * getters cast them.
     */
    public final HashMap arguments = new HashMap();

    public ToCategoryDirections() {
    }

    @Override
    public int getActionId() {
        return R.id.toCategory;
    }

    @Override
    public Bundle getArguments() {
        // A new Bundle is built on each call, so later changes to the map do not reach a Bundle
        // that was already returned.
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("type")) {
            // A stored null type is written as null; only an unset key gets "NORMAL".
            __result.putString("type", (String) this.arguments.get("type"));
        } else {
            __result.putString("type", "NORMAL");
        }
        if (this.arguments.containsKey("categoryId")) {
            // The stored value is unboxed, so a key mapped to null throws NullPointerException
            // here.
            __result.putLong("categoryId", ((Long) this.arguments.get("categoryId")).longValue());
        } else {
            __result.putLong("categoryId", 0L);
        }
        if (this.arguments.containsKey("priorityCategoryId")) {
            __result.putLong("priorityCategoryId", ((Long) this.arguments.get("priorityCategoryId")).longValue());
        } else {
            __result.putLong("priorityCategoryId", 0L);
        }
        if (this.arguments.containsKey("parentId")) {
            __result.putLong("parentId", ((Long) this.arguments.get("parentId")).longValue());
        } else {
            __result.putLong("parentId", 0L);
        }
        if (this.arguments.containsKey("parentSellerId")) {
            __result.putLong("parentSellerId", ((Long) this.arguments.get("parentSellerId")).longValue());
        } else {
            // parentSellerId is the only id that defaults to -1; the others default to 0.
            __result.putLong("parentSellerId", -1L);
        }
        if (this.arguments.containsKey("rootCategoryId")) {
            __result.putLong("rootCategoryId", ((Long) this.arguments.get("rootCategoryId")).longValue());
        } else {
            __result.putLong("rootCategoryId", 0L);
        }
        if (this.arguments.containsKey("sort")) {
            __result.putString("sort", (String) this.arguments.get("sort"));
        } else {
            // putString with null still records the key, so the returned Bundle holds all eight
            // keys even when sort and filters are unset.
            __result.putString("sort", null);
        }
        if (this.arguments.containsKey("filters")) {
            __result.putString("filters", (String) this.arguments.get("filters"));
        } else {
            __result.putString("filters", null);
        }
        return __result;
    }

    /**
     * An unset key gives the same default that getArguments writes.
     */
    public final long getCategoryId() {
        if (!this.arguments.containsKey("categoryId")) {
            return 0L;
        }
        return (Long) this.arguments.get("categoryId");
    }

    /**
     * String getters apply no default: an unset key gives null, and for type that differs from the
     * "NORMAL" that getArguments writes.
     */
    public final String getFilters() {
        return (String) this.arguments.get("filters");
    }

    public final long getParentId() {
        if (!this.arguments.containsKey("parentId")) {
            return 0L;
        }
        return (Long) this.arguments.get("parentId");
    }

    public final long getParentSellerId() {
        if (!this.arguments.containsKey("parentSellerId")) {
            return -1L;
        }
        return (Long) this.arguments.get("parentSellerId");
    }

    public final long getPriorityCategoryId() {
        if (!this.arguments.containsKey("priorityCategoryId")) {
            return 0L;
        }
        return (Long) this.arguments.get("priorityCategoryId");
    }

    public final long getRootCategoryId() {
        if (!this.arguments.containsKey("rootCategoryId")) {
            return 0L;
        }
        return (Long) this.arguments.get("rootCategoryId");
    }

    public final String getSort() {
        return (String) this.arguments.get("sort");
    }

    public final String getType() {
        return (String) this.arguments.get("type");
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && ToCategoryDirections.class == obj.getClass()) {
                ToCategoryDirections toCategoryDirections = (ToCategoryDirections) obj;
                if (this.arguments.containsKey("type") != toCategoryDirections.arguments.containsKey("type")) {
                    return false;
                }
                // Presence is compared before value, so an unset key and a key set to its default
                // compare unequal. For example, an instance with categoryId set to 0 differs from
                // one without it, although both write categoryId 0.
                if ((getType() != null ? !getType().equals(toCategoryDirections.getType()) : toCategoryDirections.getType() != null) || this.arguments.containsKey("categoryId") != toCategoryDirections.arguments.containsKey("categoryId") || getCategoryId() != toCategoryDirections.getCategoryId() || this.arguments.containsKey("priorityCategoryId") != toCategoryDirections.arguments.containsKey("priorityCategoryId") || getPriorityCategoryId() != toCategoryDirections.getPriorityCategoryId() || this.arguments.containsKey("parentId") != toCategoryDirections.arguments.containsKey("parentId") || getParentId() != toCategoryDirections.getParentId() || this.arguments.containsKey("parentSellerId") != toCategoryDirections.arguments.containsKey("parentSellerId") || getParentSellerId() != toCategoryDirections.getParentSellerId() || this.arguments.containsKey("rootCategoryId") != toCategoryDirections.arguments.containsKey("rootCategoryId") || getRootCategoryId() != toCategoryDirections.getRootCategoryId() || this.arguments.containsKey("sort") != toCategoryDirections.arguments.containsKey("sort")) {
                    return false;
                }
                if ((getSort() != null ? !getSort().equals(toCategoryDirections.getSort()) : toCategoryDirections.getSort() != null) || this.arguments.containsKey("filters") != toCategoryDirections.arguments.containsKey("filters")) {
                    return false;
                }
                if (getFilters() != null) {
                    if (!getFilters().equals(toCategoryDirections.getFilters())) {
                        return false;
                    }
                } else if (toCategoryDirections.getFilters() != null) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The first seven fields use the same fold as CategoryFragmentArgs.hashCode, and the final
        // step with the filters hash and the action id is left to c_2.f. The getters return
        // defaults, so an unset key and one set to its default hash alike, while equals still
        // tells them apart.
        return android.support.v4.media.c_2.f(((((((((getType() != null ? getType().hashCode() : 0) + 31) * 31
                + (int) (getCategoryId() ^ getCategoryId() >>> 32)) * 31
                + (int) (getPriorityCategoryId() ^ getPriorityCategoryId() >>> 32)) * 31
                + (int) (getParentId() ^ getParentId() >>> 32)) * 31
                + (int) (getParentSellerId() ^ getParentSellerId() >>> 32)) * 31
                + (int) (getRootCategoryId() ^ getRootCategoryId() >>> 32)) * 31
                + (getSort() != null ? getSort().hashCode() : 0))
                * 31, getFilters() != null ? getFilters().hashCode() : 0, 31, R.id.toCategory);
    }

    public String toString() {
        // Prints getter values, so unset longs show their defaults and unset strings show null.
        return "ToCategory(actionId=2131364076){type=" + getType() + ", categoryId=" + getCategoryId() + ", priorityCategoryId=" + getPriorityCategoryId() + ", parentId=" + getParentId() + ", parentSellerId=" + getParentSellerId() + ", rootCategoryId=" + getRootCategoryId() + ", sort=" + getSort() + ", filters=" + getFilters() + "}";
    }
}
