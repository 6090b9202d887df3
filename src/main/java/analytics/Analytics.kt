/*
 * Turns screen identifiers and product event data into strings and Bundles for Firebase Analytics.
 * pageName maps a ScreenId straight to a page label. screenName first resolves a one-based code
 * through the ScreenMappings table, then turns the result into a name. toBundle copies an
 * EventExtras' product fields into Firebase item parameters, spreading the category path across up
 * to five category slots. The three paths share only the ScreenMappings table, which screenName
 * reads.
 */
package analytics

import android.os.Bundle
import app.analytics.EventExtras
import app.analytics.ItemIdName
import app.analytics.ScreenId
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Category and TopCategories both yield "Category". Any ScreenId not listed, and a null screen,
 * reach the else branch and return null.
 */
fun pageName(screen: ScreenId?): String? {
   return when (screen) {
      ScreenId.AddressSetup -> "Address_picker"
      ScreenId.AddressType -> "Delivery_address"
      ScreenId.ForgotPassword -> "Forgot_password"
      ScreenId.GuestDialog -> "Guest_login"
      ScreenId.AddressSkipDialog -> "Address_skip"
      ScreenId.PickupList -> "Delivery_point_list"
      ScreenId.PickupMap -> "Delivery_point_map"
      ScreenId.VerifyEmail -> "Email_verification"
      ScreenId.Onboarding -> "Onboarding"
      ScreenId.Help -> "Need_help"
      ScreenId.ShoppingList -> "Shopping list"
      ScreenId.Notifications -> "Notifications"
      ScreenId.DelistedProducts -> "DelistedProducts"
      ScreenId.Login -> "Login"
      ScreenId.RegisterUser -> "Registration"
      ScreenId.UserProfile -> "Profile"
      ScreenId.Category -> "Category"
      ScreenId.TopCategories -> "Category"
      ScreenId.Favorites -> "Favourites"
      ScreenId.Search -> "Search"
      ScreenId.Cart -> "Basket Overview"
      ScreenId.Order -> "Checkout"
      ScreenId.OrderSuccess -> "Purchase"
      ScreenId.Homepage -> "Homepage"
      ScreenId.ProductDetail -> "Product Detail"
      ScreenId.CategorySale -> "Price Hits"
      ScreenId.Microsite -> "Microsite"
      ScreenId.ApplyVoucher -> "Vouchers"
      ScreenId.DeliveryTimes -> "Delivery Overview"
      ScreenId.CategoryNew -> "News"
      else -> null
   }
}

/**
 * The item name, brand and category path are read through get, which takes a fallback value and a
 * key. The other fields are read directly from the extras.
 */
fun EventExtras.toBundle(): Bundle {
   return Bundle().apply {
      putString(FirebaseAnalytics.Param.ITEM_ID, itemId.toString())
      putString(
         FirebaseAnalytics.Param.ITEM_NAME,
         get("unknown", "productName"),
      )
      putString(
         FirebaseAnalytics.Param.ITEM_BRAND, get("", "brand")
      )
      putDouble(FirebaseAnalytics.Param.PRICE, productPrice)
      putString(FirebaseAnalytics.Param.CURRENCY, priceCurrency)
      // Each category slot takes the id of one path entry in order. For example, a path of three
      // entries fills ITEM_CATEGORY, ITEM_CATEGORY2 and ITEM_CATEGORY3 and leaves slots 4 and 5
      // unset. Entries after the fifth are never reported.
      val categories = get(emptyList<ItemIdName>(), "primaryCatPath")
      if (categories.let { it.size > 0 }) {
         putString(
            FirebaseAnalytics.Param.ITEM_CATEGORY,
            categories[0].id.toString()
         )
      }
      if (categories.let { it.size > 1 }) {
         putString(
            FirebaseAnalytics.Param.ITEM_CATEGORY2,
            categories[1].id.toString()
         )
      }
      if (categories.let { it.size > 2 }) {
         putString(
            FirebaseAnalytics.Param.ITEM_CATEGORY3,
            categories[2].id.toString()
         )
      }
      if (categories.let { it.size > 3 }) {
         putString(
            FirebaseAnalytics.Param.ITEM_CATEGORY4,
            categories[3].id.toString()
         )
      }
      if (categories.let { it.size > 4 }) {
         putString(
            FirebaseAnalytics.Param.ITEM_CATEGORY5,
            categories[4].id.toString()
         )
      }
      putLong(FirebaseAnalytics.Param.QUANTITY, quantity)
   }
}

// Maps a screen type's position to its entry in the name table of screenName.
object ScreenMappings {
   /**
    * Positions 12 and 13 are swapped: position 12 gets 14 and position 13 gets 13. Positions not
    * set stay 0, which screenName maps to null.
    */
   // One position for each of screenName's 18 screen types.
   val screenTypeCodes = IntArray(18).apply {
      this[0] = 1
      this[1] = 2
      this[2] = 3
      this[3] = 4

      this[4] = 5
      this[5] = 6
      this[6] = 7

      this[7] = 8
      this[8] = 9


      this[9] = 10
      this[10] = 11
      this[11] = 12

      this[13] = 13


      this[12] = 14
      this[14] = 15
      this[15] = 16

      this[16] = 17
      this[17] = 18
   }
}

// code is the screen type's position plus one, 0 meaning no screen type.
fun screenName(code: Int): String? {
   // Code 0 becomes type -1 and so returns null. Code 13 reads position 12, which holds 14, so it
   // returns "Auth". Any nonzero code outside 1..18 throws ArrayIndexOutOfBoundsException.
   val type = if (code != 0) ScreenMappings.screenTypeCodes[code - 1] else -1

   // Each type value from 1 to 18 has its own name. Any other value returns null.
   return when (type) {
      1 -> "Homepage"
      2 -> "Category"
      3 -> "Product Detail"
      4 -> "Search"

      5 -> "Cart"
      6 -> "Checkout"
      7 -> "Purchase"

      8 -> "My Account"
      9 -> "My Favourites"

      10 -> "Chef Homepage"
      11 -> "Chef Recipe Detail"
      12 -> "Chef Filter Results"

      13 -> "Address"

      14 -> "Auth"
      15 -> "Onboarding"
      16 -> "Shoppping List"
      17 -> "Notifications"
      18 -> "Unknown"
      else -> null
   }
}
