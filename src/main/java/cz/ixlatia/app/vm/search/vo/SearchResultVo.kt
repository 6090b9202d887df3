/*
 * Bundles the collections returned for one search into a single parcelable, keyed by collection
 * type, with the overall fuzzy flag and an optional correction. Each map entry is written as the
 * key's name followed by the value through writeParcelable. That call records the concrete
 * subclass, so the reader can restore a CollectionProductVo or a CollectionCategoryVo without
 * knowing in advance which one it is.
 */
package cz.ixlatia.app.vm.search.vo

import android.os.Parcel
import android.os.Parcelable
import collection.CollectionType

data class SearchResultVo(
    val itemsMap: Map<CollectionType, SearchCollectionVo>,
    val isFuzzy: Boolean,
    val searchCorrection: SearchCorrectionVo?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The entry count comes first; for two entries the stream is int 2, name, parcelable,
        // name, parcelable, then the fuzzy int and the correction flag.
        dest.writeInt(itemsMap.size)
        itemsMap.forEach { (key, value) ->
            dest.writeString(key.name)
            dest.writeParcelable(value, flags)
        }
        dest.writeInt(if (isFuzzy) 1 else 0)
        if (searchCorrection == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            searchCorrection.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<SearchResultVo> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel) =
            SearchResultVo(
                with(parcel) {
                    val mapSize = readInt()

                    // Values are stored as read from the parcel
                    LinkedHashMap<CollectionType, SearchCollectionVo?>(mapSize).apply {
                        repeat(mapSize) {
                            put(
                                CollectionType.valueOf(readString()!!),
                                readParcelable(SearchResultVo::class.java.classLoader)
                            )
                        }
                    }
                } as Map<CollectionType, SearchCollectionVo>,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else SearchCorrectionVo.CREATOR.createFromParcel(parcel)
            )

        override fun newArray(size: Int) = arrayOfNulls<SearchResultVo?>(size)
    }
}
