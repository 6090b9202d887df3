/*
 * Lists announcement icons, each tied to the string the server uses for it, and prints that string
 * in place of the constant name.
 */
package cz.ixlatia.api.dto.response.announcement

enum class IconDto(val serverValue: String) {
    Info("info"),
    History("iconClockHistory"),
    BabyClub("iconBabyClubLogo"),
    Check("iconCheckMarkiconCheckMark"),
    Clock("iconClock"),
    DeliveryCar("iconDeliveryCar"),
    /**
     * HeartEmpty and HeartFilled share iconHeart, so a lookup by server value cannot tell them
     * apart and both print the same.
     */
    HeartEmpty("iconHeart"),
    HeartFilled("iconHeart"),
    Home("iconHouse"),
    HomeBig("iconHouseBig"),
    Cross("iconCloseX"),
    Min15("icon15Min"),
    AlwaysFree("iconAlwaysFree"),
    Android("iconAndroid"),
    Apple("iconApple"),
    Baby("iconBaby"),
    Badge("iconBadge"),
    Bag("iconBag"),
    Bottles("iconBottles"),
    Bulb("iconBulb"),
    Bus("iconBus"),
    Car("iconCar"),
    Cart("iconCart"),
    Crown("iconCrown"),
    Chat("iconChat"),
    ChristmasTree("iconChristmasTree"),
    ChristmasTreeWithClock("iconChristmasTreeWithClock"),
    Hour1("icon1Hour"),
    HouseFilled("iconHouseFilled"),
    MapMarkerFilled("iconMapMarkerFilled"),
    MapMarker("iconMapMarker"),
    Frozen("iconFrozen"),
    VanSpeed("iconVanSpeed"),
    VanSpeedPoint("iconVanSpeedPoint"),
    Products("iconProducts"),
    Lock("iconLock"),
    Unknown("unknown");

    override fun toString(): String = serverValue
}
