/*
 * Builds navigation requests: toPremium gives an action with no arguments, and each nested
 * NavDirections class pairs an action id with a HashMap of named arguments. Constructors store the
 * required arguments and setters add optional ones. When the navigation library calls
 * getArguments, each class copies the map into a Bundle, filling absent optional keys with fixed
 * defaults. equals, hashCode and toString read values through the getters, and equals also
 * compares which keys were explicitly stored.
 */
package cz.ixlatia.app;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.sezamo.app.R;

import cz.ixlatia.app.vm.timeslots.models.OrderInfo;
import cz.ixlatia.app.vo.AuthScreenState;

import java.io.Serializable;
import java.util.HashMap;

public final class AppDirections {

    /**
     * Returns a new instance on each call, carrying only the action id.
     */
    public static ActionOnlyNavDirections toPremium() {
        return new ActionOnlyNavDirections(R.id.actionToPremium);
    }

    public static final class ToProductDetailDirections implements NavDirections {

        /**
         * Argument store keyed by the Bundle names; getArguments and every getter read from it. It
         * is public and mutable, so entries put into it directly skip the typed setters.
         */
        public final HashMap arguments;

        /**
         * productId is the only argument stored at construction, and getProductId unboxes it
         * without a null check because of that.
         */
        public ToProductDetailDirections(long productId) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.put("productId", Long.valueOf(productId));
        }

        /**
         * Storing any value, even -666, marks saleId as present, and equals tells that apart from
         * leaving it unset.
         */
        public void setSaleId(long saleId) {
            this.arguments.put("saleId", Long.valueOf(saleId));
        }

        /**
         * A null impressionId is still stored as a present key, so equals treats it as set even
         * though getArguments writes the same null either way.
         */
        public void setImpressionId(String impressionId) {
            this.arguments.put("impressionId", impressionId);
        }

        public void setParentCartSource(String parentCartSource) {
            this.arguments.put("parentCartSource", parentCartSource);
        }

        @Override
        public int getActionId() {
            return R.id.toProductDetail;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // productId has no default; after construction the key is present unless the public
            // map is edited directly.
            if (this.arguments.containsKey("productId")) {
                bundle.putLong("productId", ((Long) this.arguments.get("productId")).longValue());
            }
            // An absent saleId falls back to -666, the same value getSaleId returns.
            if (this.arguments.containsKey("saleId")) {
                bundle.putLong("saleId", ((Long) this.arguments.get("saleId")).longValue());
            } else {
                bundle.putLong("saleId", -666);
            }
            // An absent sourceCategoryId is written as 0, matching getSourceCategoryId.
            if (this.arguments.containsKey("sourceCategoryId")) {
                bundle.putLong("sourceCategoryId", ((Long) this.arguments.get("sourceCategoryId")).longValue());
            } else {
                bundle.putLong("sourceCategoryId", 0);
            }
            // Optional strings are always written, as null when unset, so the receiving side finds
            // the key either way.
            if (this.arguments.containsKey("impressionId")) {
                bundle.putString("impressionId", (String) this.arguments.get("impressionId"));
            } else {
                bundle.putString("impressionId", null);
            }
            if (this.arguments.containsKey("parentCartSource")) {
                bundle.putString("parentCartSource", (String) this.arguments.get("parentCartSource"));
            } else {
                bundle.putString("parentCartSource", null);
            }
            return bundle;
        }

        public long getProductId() {
            return ((Long) this.arguments.get("productId")).longValue();
        }

        public long getSaleId() {
            // Mirrors the -666 default from getArguments, so callers see the same value whether or
            // not saleId was set.
            Long saleId = (Long) this.arguments.get("saleId");
            return saleId != null ? saleId.longValue() : -666;
        }

        public long getSourceCategoryId() {
            Long sourceCategoryId = (Long) this.arguments.get("sourceCategoryId");
            return sourceCategoryId != null ? sourceCategoryId.longValue() : 0;
        }

        public String getImpressionId() {
            return (String) this.arguments.get("impressionId");
        }

        public String getParentCartSource() {
            return (String) this.arguments.get("parentCartSource");
        }

        /**
         * Equal only if each argument has the same presence and the same value; for example, one
         * instance with saleId set to -666 and one without saleId both report -666, yet the
         * containsKey check makes them unequal.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj != null && ToProductDetailDirections.class == obj.getClass()) {
                ToProductDetailDirections toProductDetailDirections = (ToProductDetailDirections) obj;
                if (this.arguments.containsKey("productId") != toProductDetailDirections.arguments.containsKey("productId") || getProductId() != toProductDetailDirections.getProductId() || this.arguments.containsKey("saleId") != toProductDetailDirections.arguments.containsKey("saleId") || getSaleId() != toProductDetailDirections.getSaleId() || this.arguments.containsKey("sourceCategoryId") != toProductDetailDirections.arguments.containsKey("sourceCategoryId") || getSourceCategoryId() != toProductDetailDirections.getSourceCategoryId() || this.arguments.containsKey("impressionId") != toProductDetailDirections.arguments.containsKey("impressionId")) {
                    return false;
                }
                // Strings are compared null-safely: two nulls match; otherwise String.equals
                // decides.
                if (getImpressionId() == null ? toProductDetailDirections.getImpressionId() != null : !getImpressionId().equals(toProductDetailDirections.getImpressionId())) {
                    return false;
                }
                if (this.arguments.containsKey("parentCartSource") != toProductDetailDirections.arguments.containsKey("parentCartSource")) {
                    return false;
                }
                if (getParentCartSource() == null ? toProductDetailDirections.getParentCartSource() == null : getParentCartSource().equals(toProductDetailDirections.getParentCartSource())) {
                    return true;
                }
                return false;
            }
            return false;
        }

        public int hashCode() {
            // Each long is folded to an int as (int)(v ^ (v >>> 32)) and mixed with the usual 31
            // multiplier; for productId 5 the first term is (5 + 31) * 31 = 1116, and the default
            // saleId -666 folds to 665, giving (1116 + 665) * 31 = 55211 before the next term.
            int partial = (((((((((int) (getProductId() ^ (getProductId() >>> 32))) + 31) * 31) + ((int) (getSaleId() ^ (getSaleId() >>> 32)))) * 31) + ((int) (getSourceCategoryId() ^ (getSourceCategoryId() >>> 32)))) * 31) + (getImpressionId() != null ? getImpressionId().hashCode() : 0)) * 31;
            // The parent cart source hash (0 for null), the multiplier 31 and the action id are
            // passed with the partial hash to c_2.f.
            return android.support.v4.media.c_2.f(partial, getParentCartSource() != null ? getParentCartSource().hashCode() : 0, 31, R.id.toProductDetail);
        }

        public String toString() {
            return "ToProductDetail(actionId=2131364120){productId=" + getProductId() + ", saleId=" + getSaleId() + ", sourceCategoryId=" + getSourceCategoryId() + ", impressionId=" + getImpressionId() + ", parentCartSource=" + getParentCartSource() + "}";
        }
    }

    public static final class AuthenticationDirections implements NavDirections {

        public final HashMap arguments;

        /**
         * screenState is required: a null argument throws IllegalArgumentException, so no instance
         * exists without it.
         */
        public AuthenticationDirections(AuthScreenState authScreenState) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (authScreenState != null) {
                hashMap.put("screenState", authScreenState);
                return;
            }
            throw new IllegalArgumentException("Argument \"screenState\" is marked as non-null but was passed a null value.");
        }

        @Override
        public int getActionId() {
            return R.id.actionToAuthentication;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("screenState")) {
                AuthScreenState authScreenState = (AuthScreenState) this.arguments.get("screenState");
                // The branch depends on the declared type AuthScreenState, not on the value: if
                // that type implements Parcelable, or the value is null, it goes in as a
                // Parcelable; otherwise it goes in as Serializable; a type that is neither throws
                // UnsupportedOperationException when getArguments runs, not at construction.
                if (Parcelable.class.isAssignableFrom(AuthScreenState.class) || authScreenState == null) {
                    bundle.putParcelable("screenState", (Parcelable) Parcelable.class.cast(authScreenState));
                } else if (Serializable.class.isAssignableFrom(AuthScreenState.class)) {
                    bundle.putSerializable("screenState", (Serializable) Serializable.class.cast(authScreenState));
                } else {
                    throw new UnsupportedOperationException(AuthScreenState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // prefilledEmail is always written to the Bundle, as null when the key is absent.
            if (this.arguments.containsKey("prefilledEmail")) {
                bundle.putString("prefilledEmail", (String) this.arguments.get("prefilledEmail"));
            } else {
                bundle.putString("prefilledEmail", null);
            }
            return bundle;
        }

        public AuthScreenState getScreenState() {
            return (AuthScreenState) this.arguments.get("screenState");
        }

        public String getPrefilledEmail() {
            return (String) this.arguments.get("prefilledEmail");
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj != null && AuthenticationDirections.class == obj.getClass()) {
                AuthenticationDirections authenticationDirections = (AuthenticationDirections) obj;
                if (this.arguments.containsKey("screenState") != authenticationDirections.arguments.containsKey("screenState")) {
                    return false;
                }
                if (getScreenState() == null ? authenticationDirections.getScreenState() != null : !getScreenState().equals(authenticationDirections.getScreenState())) {
                    return false;
                }
                if (this.arguments.containsKey("prefilledEmail") != authenticationDirections.arguments.containsKey("prefilledEmail")) {
                    return false;
                }
                if (getPrefilledEmail() == null ? authenticationDirections.getPrefilledEmail() == null : getPrefilledEmail().equals(authenticationDirections.getPrefilledEmail())) {
                    return true;
                }
                return false;
            }
            return false;
        }

        public int hashCode() {
            // Seeds the hash as (h + 31) * 31 from the screen state hash h (0 when null), then
            // passes the email hash and the action id to c_2.f.
            return android.support.v4.media.c_2.f(((getScreenState() != null ? getScreenState().hashCode() : 0) + 31) * 31, getPrefilledEmail() != null ? getPrefilledEmail().hashCode() : 0, 31, R.id.actionToAuthentication);
        }

        public String toString() {
            return "ActionToAuthentication(actionId=2131361849){screenState=" + getScreenState() + ", prefilledEmail=" + getPrefilledEmail() + "}";
        }
    }

    public static final class OrderRatingDirections implements NavDirections {

        public final HashMap arguments;

        /**
         * orderId is stored before orderHash is checked; a null orderHash throws
         * IllegalArgumentException.
         */
        public OrderRatingDirections(long orderId, String orderHash) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.put("orderId", Long.valueOf(orderId));
            if (orderHash != null) {
                this.arguments.put("orderHash", orderHash);
                return;
            }
            throw new IllegalArgumentException("Argument \"orderHash\" is marked as non-null but was passed a null value.");
        }

        /**
         * Returns this so the call can be chained onto the constructor.
         */
        public OrderRatingDirections setOrderRating(int orderRating) {
            this.arguments.put("orderRating", Integer.valueOf(orderRating));
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.toOrderRating;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("orderId")) {
                bundle.putLong("orderId", ((Long) this.arguments.get("orderId")).longValue());
            }
            if (this.arguments.containsKey("orderHash")) {
                bundle.putString("orderHash", (String) this.arguments.get("orderHash"));
            }
            // An absent orderRating is sent as -1.
            if (this.arguments.containsKey("orderRating")) {
                bundle.putInt("orderRating", ((Integer) this.arguments.get("orderRating")).intValue());
            } else {
                bundle.putInt("orderRating", -1);
            }
            return bundle;
        }

        public long getOrderId() {
            return ((Long) this.arguments.get("orderId")).longValue();
        }

        public String getOrderHash() {
            return (String) this.arguments.get("orderHash");
        }

        /**
         * Unboxes the stored rating directly, so it requires setOrderRating to have been called;
         * otherwise the lookup returns null and unboxing throws NullPointerException.
         */
        public int getOrderRating() {
            return ((Integer) this.arguments.get("orderRating")).intValue();
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj != null && OrderRatingDirections.class == obj.getClass()) {
                OrderRatingDirections orderRatingDirections = (OrderRatingDirections) obj;
                if (this.arguments.containsKey("orderId") != orderRatingDirections.arguments.containsKey("orderId") || getOrderId() != orderRatingDirections.getOrderId() || this.arguments.containsKey("orderHash") != orderRatingDirections.arguments.containsKey("orderHash")) {
                    return false;
                }
                if (getOrderHash() == null ? orderRatingDirections.getOrderHash() != null : !getOrderHash().equals(orderRatingDirections.getOrderHash())) {
                    return false;
                }
                if (this.arguments.containsKey("orderRating") != orderRatingDirections.arguments.containsKey("orderRating") || getOrderRating() != orderRatingDirections.getOrderRating()) {
                    return false;
                }
                return true;
            }
            return false;
        }

        public int hashCode() {
            // Folds orderId like the other long arguments, then adds the orderHash hash and the
            // raw rating, multiplying by 31 at each step, and ends by adding a fixed constant.
            return ((((((((int) (getOrderId() ^ (getOrderId() >>> 32))) + 31) * 31) + (getOrderHash() != null ? getOrderHash().hashCode() : 0)) * 31) + getOrderRating()) * 31) + 2131364115;
        }

        public String toString() {
            return "ToOrderRating(actionId=2131364115){orderId=" + getOrderId() + ", orderHash=" + getOrderHash() + ", orderRating=" + getOrderRating() + "}";
        }
    }

    public static final class TimeslotsDirections implements NavDirections {

        public final HashMap arguments;

        /**
         * Both arguments are stored without a null check, so orderInfo may be null; getArguments
         * then writes a null Parcelable for it.
         */
        public TimeslotsDirections(int mode, OrderInfo orderInfo) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.put("mode", Integer.valueOf(mode));
            this.arguments.put("orderInfo", orderInfo);
        }

        @Override
        public int getActionId() {
            return R.id.toTimeslots;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("mode")) {
                bundle.putInt("mode", ((Integer) this.arguments.get("mode")).intValue());
            }
            if (this.arguments.containsKey("orderInfo")) {
                OrderInfo orderInfo = (OrderInfo) this.arguments.get("orderInfo");
                // Same type-based choice as for the screen state: Parcelable first, then
                // Serializable, and UnsupportedOperationException for neither.
                if (Parcelable.class.isAssignableFrom(OrderInfo.class) || orderInfo == null) {
                    bundle.putParcelable("orderInfo", (Parcelable) Parcelable.class.cast(orderInfo));
                } else if (Serializable.class.isAssignableFrom(OrderInfo.class)) {
                    bundle.putSerializable("orderInfo", (Serializable) Serializable.class.cast(orderInfo));
                } else {
                    throw new UnsupportedOperationException(OrderInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return bundle;
        }

        public int getMode() {
            return ((Integer) this.arguments.get("mode")).intValue();
        }

        public OrderInfo getOrderInfo() {
            return (OrderInfo) this.arguments.get("orderInfo");
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj != null && TimeslotsDirections.class == obj.getClass()) {
                TimeslotsDirections timeslotsDirections = (TimeslotsDirections) obj;
                if (this.arguments.containsKey("mode") != timeslotsDirections.arguments.containsKey("mode") || getMode() != timeslotsDirections.getMode() || this.arguments.containsKey("orderInfo") != timeslotsDirections.arguments.containsKey("orderInfo")) {
                    return false;
                }
                // A null orderInfo equals only another null.
                if (getOrderInfo() == null ? timeslotsDirections.getOrderInfo() == null : getOrderInfo().equals(timeslotsDirections.getOrderInfo())) {
                    return true;
                }
                return false;
            }
            return false;
        }

        public int hashCode() {
            // (mode + 31) * 31 seeds the hash; for mode 2 that is 1023, and the orderInfo hash and
            // action id are then combined in c_2.f.
            return android.support.v4.media.c_2.f((getMode() + 31) * 31, getOrderInfo() != null ? getOrderInfo().hashCode() : 0, 31, R.id.toTimeslots);
        }

        public String toString() {
            return "ToTimeslots(actionId=2131364142){mode=" + getMode() + ", orderInfo=" + getOrderInfo() + "}";
        }
    }

    public static final class ChefWrapperDirections implements NavDirections {

        public final HashMap arguments;

        /**
         * All four arguments are optional, so the map starts empty and each setter returns this
         * for chaining.
         */
        public ChefWrapperDirections() {
            this.arguments = new HashMap();
        }

        public ChefWrapperDirections setRecipeId(long recipeId) {
            this.arguments.put("recipeId", Long.valueOf(recipeId));
            return this;
        }

        public ChefWrapperDirections setGoToFavorites(boolean goToFavorites) {
            this.arguments.put("goToFavorites", Boolean.valueOf(goToFavorites));
            return this;
        }

        public ChefWrapperDirections setRootChefWrapper(boolean rootChefWrapper) {
            this.arguments.put("rootChefWrapper", Boolean.valueOf(rootChefWrapper));
            return this;
        }

        public ChefWrapperDirections setSlug(String slug) {
            this.arguments.put("slug", slug);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.toChefWrapper;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Absent keys get defaults: recipeId -1, goToFavorites false, rootChefWrapper true and
            // an empty slug; the getters below repeat the first three defaults.
            if (this.arguments.containsKey("recipeId")) {
                bundle.putLong("recipeId", ((Long) this.arguments.get("recipeId")).longValue());
            } else {
                bundle.putLong("recipeId", -1);
            }
            if (this.arguments.containsKey("goToFavorites")) {
                bundle.putBoolean("goToFavorites", ((Boolean) this.arguments.get("goToFavorites")).booleanValue());
            } else {
                bundle.putBoolean("goToFavorites", false);
            }
            if (this.arguments.containsKey("rootChefWrapper")) {
                bundle.putBoolean("rootChefWrapper", ((Boolean) this.arguments.get("rootChefWrapper")).booleanValue());
            } else {
                // rootChefWrapper is the only boolean here that defaults to true.
                bundle.putBoolean("rootChefWrapper", true);
            }
            if (this.arguments.containsKey("slug")) {
                bundle.putString("slug", (String) this.arguments.get("slug"));
            } else {
                bundle.putString("slug", "");
            }
            return bundle;
        }

        public long getRecipeId() {
            // Checks containsKey first, so an unset id returns -1 instead of unboxing null.
            if (!this.arguments.containsKey("recipeId")) {
                return -1;
            }
            return ((Long) this.arguments.get("recipeId")).longValue();
        }

        public boolean isGoToFavorites() {
            if (!this.arguments.containsKey("goToFavorites")) {
                return false;
            }
            return ((Boolean) this.arguments.get("goToFavorites")).booleanValue();
        }

        public boolean isRootChefWrapper() {
            if (!this.arguments.containsKey("rootChefWrapper")) {
                return true;
            }
            return ((Boolean) this.arguments.get("rootChefWrapper")).booleanValue();
        }

        /**
         * Returns null when no slug was set, not the default that getArguments writes.
         */
        public String getSlug() {
            return (String) this.arguments.get("slug");
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj != null && ChefWrapperDirections.class == obj.getClass()) {
                ChefWrapperDirections chefWrapperDirections = (ChefWrapperDirections) obj;
                // Presence and value are compared for each argument, so calling setRecipeId(-1) is
                // not equal to leaving recipeId unset, although both getters return -1.
                if (this.arguments.containsKey("recipeId") != chefWrapperDirections.arguments.containsKey("recipeId") || getRecipeId() != chefWrapperDirections.getRecipeId() || this.arguments.containsKey("goToFavorites") != chefWrapperDirections.arguments.containsKey("goToFavorites") || isGoToFavorites() != chefWrapperDirections.isGoToFavorites() || this.arguments.containsKey("rootChefWrapper") != chefWrapperDirections.arguments.containsKey("rootChefWrapper") || isRootChefWrapper() != chefWrapperDirections.isRootChefWrapper() || this.arguments.containsKey("slug") != chefWrapperDirections.arguments.containsKey("slug")) {
                    return false;
                }
                if (getSlug() == null ? chefWrapperDirections.getSlug() == null : getSlug().equals(chefWrapperDirections.getSlug())) {
                    return true;
                }
                return false;
            }
            return false;
        }

        public int hashCode() {
            // Booleans count as 1 or 0; with nothing set, recipeId -1 folds to 0, giving (0 + 31)
            // * 31 = 961, then (0 + 961) * 31 = 29791 for goToFavorites false, and (1 + 29791) *
            // 31 = 923552 for rootChefWrapper true goes to c_2.f with the slug hash, 0 for null.
            int recipePart = (((int) (getRecipeId() ^ (getRecipeId() >>> 32))) + 31) * 31;
            int favoritesPart = ((isGoToFavorites() ? 1 : 0) + recipePart) * 31;
            return android.support.v4.media.c_2.f(((isRootChefWrapper() ? 1 : 0) + favoritesPart) * 31, getSlug() != null ? getSlug().hashCode() : 0, 31, R.id.toChefWrapper);
        }

        public String toString() {
            return "ToChefWrapper(actionId=2131364085){recipeId=" + getRecipeId() + ", goToFavorites=" + isGoToFavorites() + ", rootChefWrapper=" + isRootChefWrapper() + ", slug=" + getSlug() + "}";
        }
    }
}
