/*
 * Maps UI screen objects to analytics screen identifiers for the screen resolver contract. A
 * static table, filled once when the class is initialised, pairs each listed fragment or
 * bottom-sheet dialog class with one ScreenId. resolveScreen looks up the runtime class of the
 * object it is given and falls back to ScreenId.Unknown when that class has no entry. The table is
 * shared by every instance, so the mapper itself keeps no per-instance state.
 */
package cz.ixlatia.app.tracking;

import app.analytics.ScreenId;
import app.analytics.ScreenResolver;

import cz.ixlatia.app.ui.WebFragment;
import cz.ixlatia.app.ui.address.AddressInputFragment;
import cz.ixlatia.app.ui.address.AddressListFragment;
import cz.ixlatia.app.ui.address.AddressTypeFragment;
import cz.ixlatia.app.ui.address.SetupAddressSuccessFragment;
import cz.ixlatia.app.ui.auth.AddressSkipBottomSheetDialog;
import cz.ixlatia.app.ui.auth.ForgottenPasswordFragment;
import cz.ixlatia.app.ui.auth.GuestLoginBottomSheetDialog;
import cz.ixlatia.app.ui.cart.CartFragment;
import cz.ixlatia.app.ui.categories.CategoryFragment;
import cz.ixlatia.app.ui.delistedfavs.DelistedProductsFragment;
import cz.ixlatia.app.ui.favorite.FavoriteFragment;
import cz.ixlatia.app.ui.help.HelpFragment;
import cz.ixlatia.app.ui.homepage.HomepageFragment;
import cz.ixlatia.app.ui.image.ImageDetailFragment;
import cz.ixlatia.app.ui.microsite.MicrositeFragment;
import cz.ixlatia.app.ui.notification.NotificationFragment;
import cz.ixlatia.app.ui.order.OrderReviewFragment;
import cz.ixlatia.app.ui.order.confirmation.OrderSuccessFragment;
import cz.ixlatia.app.ui.pickup.list.PickupListFragment;
import cz.ixlatia.app.ui.pickup.map.PickupMapFragment;
import cz.ixlatia.app.ui.product.ProductDetailFragment;
import cz.ixlatia.app.ui.profile.UserProfileFragment;
import cz.ixlatia.app.ui.profile.orderHistory.MyOrdersFragment;
import cz.ixlatia.app.ui.profile.orderHistory.detail.OrderDetailFragment;
import cz.ixlatia.app.ui.search.fragment.SearchFragment;
import cz.ixlatia.app.ui.shoppinglists.ShoppingListFragment;
import cz.ixlatia.app.ui.topnavigation.TopNavigationFragment;
import cz.ixlatia.app.ui.voucher.ApplyVoucherFragment;
import cz.ixlatia.app.ui.voucher.ApplyVoucherSuccessFragment;
import cz.ixlatia.premium.ui.fragment.MembershipResultFragment;

import java.util.HashMap;

public final class ScreenTrackingMapper implements ScreenResolver {

    /**
     * Keyed by the exact runtime class, not by type hierarchy: a subclass of a listed fragment
     * finds no entry unless it is added itself. Because the map is public and mutable, entries put
     * from elsewhere after class initialisation are seen by resolveScreen too.
     */
    public static final HashMap<Class, ScreenId> pageByFragment;

    static {
        // Filling the map in the static initialiser means the table is complete before any
        // resolveScreen call can run. A second put for the same class would replace the earlier
        // ScreenId, since a HashMap keeps one value per key.
        pageByFragment = new HashMap<>();
        pageByFragment.put(UserProfileFragment.class,                       ScreenId.UserProfile);
        pageByFragment.put(AddressInputFragment.class,                      ScreenId.AddressSetup);
        pageByFragment.put(AddressListFragment.class,                       ScreenId.AddressSetupList);
        pageByFragment.put(SetupAddressSuccessFragment.class,               ScreenId.AddressConfirm);
        pageByFragment.put(CategoryFragment.class,                          ScreenId.Category);
        pageByFragment.put(TopNavigationFragment.class,                     ScreenId.TopCategories);
        pageByFragment.put(ProductDetailFragment.class,                     ScreenId.ProductDetail);
        pageByFragment.put(ImageDetailFragment.class,                       ScreenId.ImageDetail);
        pageByFragment.put(CartFragment.class,                              ScreenId.Cart);
        pageByFragment.put(OrderReviewFragment.class,                       ScreenId.Order);
        pageByFragment.put(OrderSuccessFragment.class,                      ScreenId.OrderSuccess);
        pageByFragment.put(FavoriteFragment.class,                          ScreenId.Favorites);
        pageByFragment.put(SearchFragment.class,                            ScreenId.Search);
        pageByFragment.put(HomepageFragment.class,                          ScreenId.Homepage);
        pageByFragment.put(WebFragment.class,                               ScreenId.WebView);
        pageByFragment.put(OrderDetailFragment.class,                       ScreenId.OrderDetail);
        pageByFragment.put(MyOrdersFragment.class,                          ScreenId.OrderHistory);
        pageByFragment.put(HelpFragment.class,                              ScreenId.Help);
        pageByFragment.put(ApplyVoucherFragment.class,                      ScreenId.ApplyVoucher);
        pageByFragment.put(ApplyVoucherSuccessFragment.class,               ScreenId.ApplyVoucherSuccess);
        // A fragment from the premium package sits in the same table, so one resolver covers
        // screens from both packages.
        pageByFragment.put(MembershipResultFragment.class,                  ScreenId.PremiumActivationSuccess);
        pageByFragment.put(ForgottenPasswordFragment.class,                 ScreenId.ForgotPassword);
        // Bottom-sheet dialogs are tracked as screens too and are keyed by class in the same way
        // as fragments.
        pageByFragment.put(GuestLoginBottomSheetDialog.class,               ScreenId.GuestDialog);
        pageByFragment.put(AddressSkipBottomSheetDialog.class,              ScreenId.AddressSkipDialog);
        pageByFragment.put(AddressTypeFragment.class,                       ScreenId.AddressType);
        pageByFragment.put(PickupListFragment.class,                        ScreenId.PickupList);
        pageByFragment.put(PickupMapFragment.class,                         ScreenId.PickupMap);
        pageByFragment.put(MicrositeFragment.class,                         ScreenId.Microsite);
        pageByFragment.put(ShoppingListFragment.class,                      ScreenId.ShoppingList);
        pageByFragment.put(NotificationFragment.class,                      ScreenId.Notifications);
        pageByFragment.put(DelistedProductsFragment.class,                  ScreenId.DelistedProducts);
    }

    @Override
    public final ScreenId resolveScreen(Object screen) {
        // The object's class is looked up twice, once for containsKey and once for get. A class
        // without an entry yields ScreenId.Unknown rather than null. For example, a
        // HomepageFragment instance resolves to ScreenId.Homepage, while any unlisted object
        // resolves to Unknown. Passing null throws NullPointerException at getClass().
        return pageByFragment.containsKey(screen.getClass()) ? pageByFragment.get(screen.getClass()) : ScreenId.Unknown;
    }
}
