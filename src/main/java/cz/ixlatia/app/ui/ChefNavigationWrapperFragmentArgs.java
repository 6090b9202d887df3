/*
 * Holds the navigation arguments of the chef wrapper screen, read from a Bundle into a map that
 * has a default for every missing key. fromBundle is the entry point and fills all four keys, so
 * the typed getters, equals, hashCode and toString can unbox their values without finding a key
 * absent.
 */
package cz.ixlatia.app.ui;

import android.os.Bundle;
import android.support.v4.media.c_2;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class ChefNavigationWrapperFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name, with values boxed as Boolean, Long and String. An instance made with
   * the constructor starts empty, and its boolean and long getters then throw NullPointerException
   * on unboxing.
   */
  public final HashMap values = new HashMap();

  public static ChefNavigationWrapperFragmentArgs fromBundle(Bundle bundle) {
    ChefNavigationWrapperFragmentArgs __result = new ChefNavigationWrapperFragmentArgs();
    // Unlike the other three keys, the presence of rootChefWrapper is decided by this helper call
    // rather than by bundle.containsKey. When the call returns false, the flag defaults to true.
    if(c_2.n(ChefNavigationWrapperFragmentArgs.class, bundle, "rootChefWrapper")) {
      boolean rootChefWrapper = bundle.getBoolean("rootChefWrapper");
      __result.values.put("rootChefWrapper", rootChefWrapper);
    } else {
      __result.values.put("rootChefWrapper", true);
    }
    if(bundle.containsKey("recipeId")) {
      long recipeId = bundle.getLong("recipeId");
      __result.values.put("recipeId", recipeId);
    } else {
      __result.values.put("recipeId", -1L);
    }
    if(bundle.containsKey("slug")) {
      String slug = bundle.getString("slug");
      // A slug key that is present with a null value is rejected, while an absent key falls back
      // to the empty string. As a result, getSlug never returns null for a bundle-built instance.
      if(slug == null) {
        throw new IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("slug", slug);
    } else {
      __result.values.put("slug", "");
    }
    if(bundle.containsKey("goToFavorites")) {
      boolean goToFavorites = bundle.getBoolean("goToFavorites");
      __result.values.put("goToFavorites", goToFavorites);
    } else {
      __result.values.put("goToFavorites", false);
    }
    return __result;
  }

  public boolean getRootChefWrapper() {
    return (boolean) values.get("rootChefWrapper");
  }

  @SuppressWarnings("unchecked")
  public long getRecipeId() {
    return (long) values.get("recipeId");
  }

  @SuppressWarnings("unchecked")
  public String getSlug() {
    return (String) values.get("slug");
  }

  @SuppressWarnings("unchecked")
  public boolean getGoToFavorites() {
    return (boolean) values.get("goToFavorites");
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ChefNavigationWrapperFragmentArgs that = (ChefNavigationWrapperFragmentArgs) object;
    // Each key is compared first by presence and then by value. For bundle-built instances
    // presence always matches, because fromBundle puts all four keys.
    if (values.containsKey("rootChefWrapper") != that.values.containsKey("rootChefWrapper")) {
      return false;
    }
    if (getRootChefWrapper() != that.getRootChefWrapper()) {
      return false;
    }
    if (values.containsKey("recipeId") != that.values.containsKey("recipeId")) {
      return false;
    }
    if (getRecipeId() != that.getRecipeId()) {
      return false;
    }
    if (values.containsKey("slug") != that.values.containsKey("slug")) {
      return false;
    }
    if (getSlug() != null ? !getSlug().equals(that.getSlug()) : that.getSlug() != null) {
      return false;
    }
    if (values.containsKey("goToFavorites") != that.values.containsKey("goToFavorites")) {
      return false;
    }
    if (getGoToFavorites() != that.getGoToFavorites()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getRootChefWrapper() ? 1 : 0);
    // The long recipe id is folded into an int by XOR of its high and low halves. The default -1L
    // gives 0xFFFFFFFF00000000 before the cast, which truncates to 0.
    result = 31 * result + (int) (getRecipeId() ^ (getRecipeId() >>> 32));
    result = 31 * result + (getSlug() != null ? getSlug().hashCode() : 0);
    result = 31 * result + (getGoToFavorites() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ChefNavigationWrapperFragmentArgs{"
        + "rootChefWrapper=" + getRootChefWrapper()
        + ", recipeId=" + getRecipeId()
        + ", slug=" + getSlug()
        + ", goToFavorites=" + getGoToFavorites()
        + "}";
  }
}
