/*
 * Defines the parcelable search result collections: a product list and a category list. Each
 * carries a paging offset, a hit count, a title, a collection type, a fuzzy flag and an optional
 * spelling correction. Each class writes its fields to a Parcel in a fixed order, and its CREATOR
 * reads them back in exactly that order, so the writer and reader must change together. A nullable
 * nested value is preceded by an int presence flag, a list by its size, and enums travel as their
 * names. Item records are written inline by the enclosing collection rather than through
 * writeParcelable, so no class name is stored for them.
 */
package cz.ixlatia.app.vm.search.vo

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.animation.core.g_2
import androidx.compose.foundation.layout.i_2
import collection.CollectionType
import cz.ixlatia.domain.model.SaleType
import cz.ixlatia.domain.model.product.PromotionType

/**
 * Base type for the values of SearchResultVo.itemsMap, which writes each entry with
 * writeParcelable, so every subclass needs its own CREATOR. totalHits is open so subclasses can
 * declare it as a constructor property and pass it up.
 */
abstract class SearchCollectionVo(
    open val totalHits: Int
) : Parcelable {

    data class CollectionProductVo(
        val offset: Int,
        override val totalHits: Int,
        val title: String,
        val type: CollectionType,
        val isFuzzy: Boolean,
        val searchCorrection: SearchCorrectionVo?,
        val dataList: List<ProductItemVo>
    ) : SearchCollectionVo(totalHits) {
        override fun describeContents() = 0
        /**
         * Example: offset 20, totalHits 57, no correction and two items are written as int 20, int
         * 57, title, type name, fuzzy int, int 0, int 2, then the two product records back to
         * back.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(offset)
            dest.writeInt(totalHits)
            dest.writeString(title)
            dest.writeString(type.name)
            dest.writeInt(if (isFuzzy) 1 else 0)

            // A 0 or 1 flag marks whether a correction record follows, and the reader checks the
            // same flag before calling SearchCorrectionVo.CREATOR.
            if (searchCorrection == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                searchCorrection.writeToParcel(dest, flags)
            }

            // The size goes first because item records carry no terminator, so createFromParcel
            // reads exactly this many records.
            dest.writeInt(dataList.size)
            dataList.forEach { it.writeToParcel(dest, flags) }
        }

        companion object CREATOR : Parcelable.Creator<CollectionProductVo> {
            override fun createFromParcel(parcel: Parcel): CollectionProductVo {
                val offset = parcel.readInt()
                val totalHits = parcel.readInt()
                // The !! throws a NullPointerException if a null title was written, and valueOf
                // throws IllegalArgumentException when the stored name matches no CollectionType
                // constant.
                val title = parcel.readString()!!
                val type = CollectionType.valueOf(parcel.readString()!!)
                val isFuzzy = parcel.readInt() != 0

                val searchCorrection = if (parcel.readInt() != 0) {
                    SearchCorrectionVo.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }

                val dataSize = parcel.readInt()
                // The list is presized from the stored count, and a count of 0 gives an empty list
                // without reading further.
                val dataList = ArrayList<ProductItemVo>(dataSize).apply {
                    repeat(dataSize) { add(ProductItemVo.CREATOR.createFromParcel(parcel)) }
                }

                return CollectionProductVo(
                    offset = offset,
                    totalHits = totalHits,
                    title = title,
                    type = type,
                    isFuzzy = isFuzzy,
                    searchCorrection = searchCorrection,
                    dataList = dataList
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<CollectionProductVo?>(size)
        }
    }

    data class CollectionCategoryVo(
        val offset: Int,
        override val totalHits: Int,
        val title: String,
        val type: CollectionType,
        val isFuzzy: Boolean,
        val searchCorrection: SearchCorrectionVo?,
        val dataList: List<CategoryItemVo>
    ) : SearchCollectionVo(totalHits) {
        override fun describeContents() = 0
        /**
         * Uses the same layout as CollectionProductVo with category records in place of product
         * records, so the two readers and writers can be compared line by line.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(offset)
            dest.writeInt(totalHits)
            dest.writeString(title)
            dest.writeString(type.name)
            dest.writeInt(if (isFuzzy) 1 else 0)

            if (searchCorrection == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                searchCorrection.writeToParcel(dest, flags)
            }

            dest.writeInt(dataList.size)
            dataList.forEach { it.writeToParcel(dest, flags) }
        }

        companion object CREATOR : Parcelable.Creator<CollectionCategoryVo> {
            override fun createFromParcel(parcel: Parcel): CollectionCategoryVo {
                val offset = parcel.readInt()
                val totalHits = parcel.readInt()
                val title = parcel.readString()!!
                val type = CollectionType.valueOf(parcel.readString()!!)
                val isFuzzy = parcel.readInt() != 0

                val searchCorrection = if (parcel.readInt() != 0) {
                    SearchCorrectionVo.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }

                val dataSize = parcel.readInt()
                val dataList = ArrayList<CategoryItemVo>(dataSize).apply {
                    repeat(dataSize) { add(CategoryItemVo.CREATOR.createFromParcel(parcel)) }
                }

                return CollectionCategoryVo(
                    offset = offset,
                    totalHits = totalHits,
                    title = title,
                    type = type,
                    isFuzzy = isFuzzy,
                    searchCorrection = searchCorrection,
                    dataList = dataList
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<CollectionCategoryVo?>(size)
        }
    }

    /**
     * Product entry inside a product collection; in this file it is written only inline by
     * CollectionProductVo.
     */
    data class ProductItemVo(
        val productId: Long,
        val saleType: SaleType?,
        val impressionId: String?,
        val promotionType: PromotionType
    ) : Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(productId)

            // saleType gets a presence flag because the reader passes the stored name through
            // valueOf with !!, which cannot accept a missing string.
            if (saleType == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeString(saleType.name)
            }

            // writeString accepts null, so impressionId needs no flag and reads back as null
            // unchanged.
            dest.writeString(impressionId)
            dest.writeString(promotionType.name)
        }

        companion object CREATOR : Parcelable.Creator<ProductItemVo> {
            /**
             * Arguments are evaluated left to right, which keeps the reads in the writer's order:
             * long id, flag, optional sale name, impression id, promotion name.
             */
            override fun createFromParcel(parcel: Parcel): ProductItemVo {
                return ProductItemVo(
                    parcel.readLong(),
                    if (parcel.readInt() == 0) null else SaleType.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    PromotionType.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<ProductItemVo?>(size)
        }
    }

    data class CategoryItemVo(
        val id: Long,
        val title: String,
        val deeplink: String,
        val imageUrl: String,
        // Enum value kept as an int; i_2 converts it to and from its name
        val type: Int
    ) : Parcelable {
        override fun describeContents() = 0

        /**
         * Replaces the generated hash with the usual 31-multiplier chain over the fields, feeding
         * type through g_2.c instead of using the int directly.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = result * 31 + title.hashCode()
            result = result * 31 + deeplink.hashCode()
            result = result * 31 + imageUrl.hashCode()
            return result * 31 + g_2.c(type)
        }

        /**
         * Prints type through i_2.j rather than as the raw int.
         */
        override fun toString() =
            "CategoryItemVo(id=$id, title=$title, deeplink=$deeplink, imageUrl=$imageUrl, type=${i_2.j(type)})"

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(id)
            dest.writeString(title)
            dest.writeString(deeplink)
            dest.writeString(imageUrl)
            // type is stored as the string produced by i_2.h, and createFromParcel turns it back
            // with i_2.o, so these two calls must stay paired.
            dest.writeString(i_2.h(type))
        }

        companion object CREATOR : Parcelable.Creator<CategoryItemVo> {
            override fun createFromParcel(parcel: Parcel): CategoryItemVo {
                return CategoryItemVo(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    i_2.o(parcel.readString())
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<CategoryItemVo?>(size)
        }
    }
}
