/*
 * Describes an announcement that can be shown as a list item. Its text fields use TextItem, which
 * holds either an Int or a nullable String, so every reader must handle both cases. Icon and type
 * are picked from fixed enums, and each enum ends with Unknown. The id also serves as the list
 * item id.
 */
package cz.ixlatia.domain.model.announcement

import cz.ixlatia.domain.model.ListItem

interface Announcement : ListItem {
    val id: Long
    val title: TextItem?
    val content: TextItem
    val additionalContent: TextItem?
    val icon: Icon
    val type: Variant
    val closeable: Boolean
    val button: AnnouncementButton?
    val position: Int

    /**
     * Reuses the announcement id, so two announcements with the same id share one list key.
     */
    override val itemId: Long
        get() = id

    enum class Variant {
        Informative,
        Positive,
        Warning,
        Negative,

        Unknown,
    }

    enum class Icon {
        Info,
        History,
        BabyClub,
        Check,
        Clock,
        DeliveryCar,
        HeartEmpty,
        HeartFilled,
        Home,
        HomeBig,
        Cross,
        Min15,
        AlwaysFree,
        Android,
        Apple,
        Baby,
        Badge,
        Bag,
        Bottles,
        Bulb,
        Bus,
        Car,
        Cart,
        Crown,
        Chat,
        ChristmasTree,
        ChristmasTreeWithClock,
        Hour1,
        HouseFilled,
        MapMarker,
        MapMarkerFilled,
        Frozen,
        Products,
        Calendar,
        Lock,

        Unknown,
    }

    /**
     * Sealed, so a when over TextResource and TextString covers every case with no else branch.
     */
    sealed class TextItem {
        data class TextResource(
            val value: Int
        ) : TextItem()

        data class TextString(
            val value: String?
        ) : TextItem()
    }

    /**
     * Both text and link may be null, so a button can lack either one.
     */
    data class AnnouncementButton(
        val text: TextItem?,
        val link: String?
    )
}
