/*
 * Defines the app's navigation actions: a factory for the web action and three NavDirections
 * classes, each holding a raw HashMap of named arguments that its constructor fills. The navigator
 * reads getActionId() and getArguments(), and getArguments() builds a fresh Bundle on every call,
 * writing each key with the put call that suits its type. The map is the only state. equals,
 * hashCode and toString are all derived from it, and equals compares both whether a key is present
 * and its value. The map is public and mutable, so keys added after construction change every one
 * of these results.
 */
package cz.ixlatia.app;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.sezamo.app.R;

import cz.ixlatia.app.vo.AuthScreenState;
import cz.ixlatia.app.vo.WebViewHeader;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Navigation actions. Each one keeps its arguments in a map and copies them into a Bundle for the
 * destination id returned by getActionId().
 */
public final class AppNavDirections {

    /**
     * Only the url is set here. Headers, title and clearCache stay absent, so getArguments() falls
     * back to a null array, a null title and false for them.
     */
    @NonNull
    public static ActionToWeb actionToWeb(String url) {
        return new ActionToWeb(url);
    }

    /**
     * Action carrying one boolean, showSkipButton. The constructor always puts it, so every
     * instance built this way holds that key.
     */
    public static final class ActionToAddressType implements NavDirections {
        /**
         * Raw map from argument name to boxed value. Lookups are by string, so keys must match
         * across the constructor, getArguments() and the getters.
         */
        public final HashMap arguments = new HashMap<>();

        public ActionToAddressType(boolean showSkipButton) {
            arguments.put("showSkipButton", showSkipButton);
        }

        @Override
        public int getActionId() {
            return R.id.toAddressType;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Always true for instances from the constructor; if the key were removed from the
            // public map, the Bundle would simply stay empty.
            if (arguments.containsKey("showSkipButton")) {
                __result.putBoolean("showSkipButton", (boolean) arguments.get("showSkipButton"));
            }
            return __result;
        }

        public boolean getShowSkipButton() {
            // Unboxes the stored Boolean, so this throws NullPointerException when the key is
            // absent.
            return (boolean) arguments.get("showSkipButton");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToAddressType that = (ActionToAddressType) object;
            // Two actions are equal only when both hold the key or neither does, and then only
            // when the flags match.
            if (arguments.containsKey("showSkipButton") != that.arguments.containsKey("showSkipButton")) {
                return false;
            }
            if (getShowSkipButton() != that.getShowSkipButton()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Combines the flag with the action id. For example, with showSkipButton true: 31*1+1
            // = 32, then 32*31 + getActionId().
            result = 31 * result + (getShowSkipButton() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToAddressType(actionId=" + getActionId() + "){"
                    + "showSkipButton=" + getShowSkipButton()
                    + "}";
        }
    }

    /**
     * Action carrying a required AuthScreenState. A null state is rejected at construction with
     * IllegalArgumentException.
     */
    public static final class ActionToAuthorize implements NavDirections {
        public final HashMap arguments = new HashMap<>();

        public ActionToAuthorize(@NonNull AuthScreenState screenState) {
            //noinspection ConstantConditions
            if (screenState == null) {
                throw new IllegalArgumentException("Argument \"screenState\" is marked as non-null but was passed a null value.");
            }
            arguments.put("screenState", screenState);
        }

        @Override
        public int getActionId() {
            return R.id.toAuthorize;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("screenState")) {
                AuthScreenState screenState = (AuthScreenState) arguments.get("screenState");
                // Chooses the Bundle type from the declared class, not the runtime object. A
                // Parcelable class goes through putParcelable, a Serializable one through
                // putSerializable, and anything else throws. A null value also takes the
                // Parcelable path, where casting null succeeds and the Bundle stores a null entry.
                if (Parcelable.class.isAssignableFrom(AuthScreenState.class) || screenState == null) {
                    __result.putParcelable("screenState", (Parcelable) Parcelable.class.cast(screenState));
                } else if (Serializable.class.isAssignableFrom(AuthScreenState.class)) {
                    __result.putSerializable("screenState", (Serializable) Serializable.class.cast(screenState));
                } else {
                    throw new UnsupportedOperationException(AuthScreenState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @NonNull
        public AuthScreenState getScreenState() {
            // Non-null holds because the constructor refuses null, as long as only an
            // AuthScreenState is ever stored under this key.
            return (AuthScreenState) arguments.get("screenState");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToAuthorize that = (ActionToAuthorize) object;
            if (arguments.containsKey("screenState") != that.arguments.containsKey("screenState")) {
                return false;
            }
            //noinspection SimplifiableIfStatement
            if (getScreenState() != null ? !getScreenState().equals(that.getScreenState()) : that.getScreenState() != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Example: a state hashing to h gives 31*(31 + h) + getActionId(), and a null state
            // contributes 0 in place of h.
            result = 31 * result + (getScreenState() != null ? getScreenState().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToAuthorize(actionId=" + getActionId() + "){"
                    + "screenState=" + getScreenState()
                    + "}";
        }
    }

    /**
     * Action for a web screen with a url plus three optional arguments (headers, title,
     * clearCache) whose absence getArguments() fills with defaults.
     */
    public static final class ActionToWeb implements NavDirections {
        public final HashMap arguments = new HashMap<>();

        public ActionToWeb(String url) {
            // A null url is still stored as a key, so containsKey stays true and the Bundle
            // receives a null string under "url".
            arguments.put("url", url);
        }

        @Override
        public int getActionId() {
            return R.id.actionToWeb;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("url")) {
                __result.putString("url", (String) arguments.get("url"));
            }
            // Unlike url, these three keys are always written to the Bundle: an absent key yields
            // an explicit null array, null title or false, so the destination always finds each
            // key.
            if (arguments.containsKey("headers")) {
                __result.putParcelableArray("headers", (WebViewHeader[]) arguments.get("headers"));
            } else {
                __result.putParcelableArray("headers", null);
            }
            if (arguments.containsKey("title")) {
                __result.putString("title", (String) arguments.get("title"));
            } else {
                __result.putString("title", null);
            }
            if (arguments.containsKey("clearCache")) {
                __result.putBoolean("clearCache", (boolean) arguments.get("clearCache"));
            } else {
                __result.putBoolean("clearCache", false);
            }
            return __result;
        }

        public String getUrl() {
            return (String) arguments.get("url");
        }

        @Nullable
        public WebViewHeader[] getHeaders() {
            return (WebViewHeader[]) arguments.get("headers");
        }

        @Nullable
        public String getTitle() {
            return (String) arguments.get("title");
        }

        public boolean getClearCache() {
            Object clearCache = arguments.get("clearCache");
            // Treats an absent or null entry as false instead of unboxing null.
            return clearCache != null && (boolean) clearCache;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToWeb that = (ActionToWeb) object;
            // Each argument is compared in two steps: the same presence on both sides, then a
            // null-safe comparison of values.
            if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
                return false;
            }
            //noinspection SimplifiableIfStatement
            if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
                return false;
            }
            if (arguments.containsKey("headers") != that.arguments.containsKey("headers")) {
                return false;
            }
            //noinspection SimplifiableIfStatement
            if (getHeaders() != null ? !getHeaders().equals(that.getHeaders()) : that.getHeaders() != null) {
                return false;
            }
            if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
                return false;
            }
            //noinspection SimplifiableIfStatement
            if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
                return false;
            }
            if (arguments.containsKey("clearCache") != that.arguments.containsKey("clearCache")) {
                return false;
            }
            // getClearCache() already maps absent to false, so only the presence check above tells
            // an absent flag apart from an explicit false.
            if (getClearCache() != that.getClearCache()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Folds url, headers, title, flag and action id in that order with factor 31.
            // Arrays.hashCode hashes the header elements and gives 0 for a null array.
            result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
            result = 31 * result + Arrays.hashCode(getHeaders());
            result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
            result = 31 * result + (getClearCache() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionToWeb(actionId=" + getActionId() + "){"
                    + "url=" + getUrl()
                    + ", headers=" + getHeaders()
                    + ", title=" + getTitle()
                    + ", clearCache=" + getClearCache()
                    + "}";
        }
    }
}
