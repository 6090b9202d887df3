package cz.ixlatia.ds.components.announcement;

import com.sezamo.app.R;

/**
 * Gives each announcement icon one drawable resource id, which getDrawableResId returns as is. The
 * mapping is not one-to-one, so a drawable id cannot be turned back into a single icon. Every
 * drawable is a 24 variant except the one for Chat, which is a 28 variant.
 */
public enum AnnouncementIcon {
    Info(R.drawable.ic_ds_info_24),
    Clock(R.drawable.ic_ds_clock_24),
    Products(R.drawable.ic_ds_products_24),
    Replace(R.drawable.ic_ds_replace_24),
    Exclamation(R.drawable.ic_ds_exclamation_24),
    PickupPoint(R.drawable.ic_ds_pickup_point_24),
    Home(R.drawable.ic_ds_home_24),
    /**
     * HomeBig uses the same drawable as Home, and so does HouseFilled below.
     */
    HomeBig(R.drawable.ic_ds_home_24),
    History(R.drawable.ic_ds_history_24),
    BabyClub(R.drawable.ic_ds_babyclub_24),
    HeartEmpty(R.drawable.ic_ds_heart_empty_24),
    HeartFilled(R.drawable.ic_ds_heart_filled_24),
    Remove(R.drawable.ic_ds_remove_24),
    Add(R.drawable.ic_ds_add_24),
    Cross(R.drawable.ic_ds_cross_24),
    Check(R.drawable.ic_ds_check_24),
    DeliveryCar(R.drawable.ic_ds_delivery_car_24),
    Min15(R.drawable.ic_ds_15_min_24),
    AlwaysFree(R.drawable.ic_ds_always_free_24),
    Android(R.drawable.ic_ds_android_24),
    Apple(R.drawable.ic_ds_apple_24),
    Baby(R.drawable.ic_ds_baby_24),
    Badge(R.drawable.ic_ds_badge_24),
    Bag(R.drawable.ic_ds_bag_24),
    Bottles(R.drawable.ic_ds_bottles_24),
    Bulb(R.drawable.ic_ds_bulb_24),
    Bus(R.drawable.ic_ds_bus_24),
    Car(R.drawable.ic_ds_car_24),
    Cart(R.drawable.ic_ds_cart_24),
    Crown(R.drawable.ic_ds_crown_24),
    Chat(R.drawable.ic_ds_chat_28),
    ChristmasTree(R.drawable.ic_ds_christmas_tree_24),
    ChristmasTreeWithClock(R.drawable.ic_ds_christmas_tree_with_clock_24),
    Hour1(R.drawable.ic_ds_one_hour_24),
    HouseFilled(R.drawable.ic_ds_home_24),
    /**
     * MapMarker and MapMarkerFilled both use the filled marker drawable.
     */
    MapMarker(R.drawable.ic_ds_map_marker_filled_24),
    MapMarkerFilled(R.drawable.ic_ds_map_marker_filled_24),
    Calendar(R.drawable.ic_ds_calendar_24),
    Lock(R.drawable.ic_ds_lock_24),
    /**
     * Unknown shares the info drawable with Info, so the two look the same on screen.
     */
    Unknown(R.drawable.ic_ds_info_24);

    private final int drawableResId;

    private AnnouncementIcon(int i) {
        this.drawableResId = i;
    }

    public final int getDrawableResId() {
        return this.drawableResId;
    }
}
