/*
 * Models the kinds of item a microsite list can hold as one sealed family, so a `when` over it
 * must cover every variant. Each variant exposes id, parentId and impressions, and its ListItem
 * itemId is taken from id. Content widgets get their ids from the caller, while Footer, Loading
 * and Banner use fixed ids from the companion and a parentId of -1.
 */
package cz.ixlatia.domain.model.microsite

import cz.ixlatia.domain.model.Impression
import cz.ixlatia.domain.model.ListItem

sealed interface MicrositeWidget : ListItem {
    /**
     * Because itemId just returns id, any two widgets with the same id also share an itemId.
     */
    override val itemId: Long get() = id

    val id: Long
    val parentId: Long?
    val impressions: List<Impression>

    object Footer : MicrositeWidget {
        override val id: Long = ID_FOOTER
        // The fixed widgets use -1 rather than null, so a null check on parentId is false for
        // them.
        override val parentId: Long? = -1L
        override val impressions: List<Impression> = emptyList()
    }

    object Loading : MicrositeWidget {
        override val id: Long = ID_LOADING
        override val parentId: Long? = -1L
        override val impressions: List<Impression> = emptyList()
    }

    /**
     * alignment falls back to -1 when the caller gives none; Button uses the same default.
     */
    data class Text(
        override val id: Long,
        override val parentId: Long?,
        override val impressions: List<Impression>,
        val content: String?,
        val alignment: Int = -1
    ) : MicrositeWidget

    data class Heading(
        override val id: Long,
        override val parentId: Long?,
        override val impressions: List<Impression>,
        val content: String? = null,
    ) : MicrositeWidget

    data class Button(
        override val id: Long,
        override val parentId: Long?,
        override val impressions: List<Impression>,
        val link: String?,
        val label: String?,
        val alignment: Int = -1
    ) : MicrositeWidget

    data class Image(
        override val id: Long,
        override val parentId: Long?,
        override val impressions: List<Impression>,
        val image: cz.ixlatia.domain.model.Image?,
        val link: String?
    ) : MicrositeWidget

    data class ImageWithText(
        override val id: Long,
        override val parentId: Long?,
        override val impressions: List<Impression>,
        val image: cz.ixlatia.domain.model.Image?,
        val content: String?,
        val link: String?
    ) : MicrositeWidget

    data class Video(
        override val id: Long,
        override val parentId: Long?,
        override val impressions: List<Impression>,
        val youtubeVideoId: String
    ) : MicrositeWidget

    data class Divider(
        override val id: Long,
        override val parentId: Long?,
        override val impressions: List<Impression>,
        val image: cz.ixlatia.domain.model.Image?,
    ) : MicrositeWidget

    data class Products(
        override val id: Long,
        override val parentId: Long?,
        override val impressions: List<Impression>,
        val productIds: List<Long>
    ) : MicrositeWidget

    /**
     * Product carries only the shared fields and no payload of its own.
     */
    data class Product(
        override val id: Long,
        override val parentId: Long?,
        override val impressions: List<Impression>
    ) : MicrositeWidget

    /**
     * Only image is a constructor property, so equals, hashCode and copy compare image alone.
     * Every Banner therefore gets itemId 1, and two banners with the same image are equal.
     */
    data class Banner(
        val image: cz.ixlatia.domain.model.Image?
    ) : MicrositeWidget {
        override val id: Long = ID_HEADER
        override val parentId: Long? = -1L
        override val impressions: List<Impression> = emptyList()
    }

    companion object {
        /**
         * The three fixed ids are distinct: Footer 0, Banner 1, Loading 2.
         */
        private const val ID_HEADER: Long = 1L
        private const val ID_FOOTER: Long = 0L
        private const val ID_LOADING: Long = 2L
    }
}
