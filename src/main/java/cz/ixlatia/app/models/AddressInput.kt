/*
 * A parcelable name-value pair, so it can be put into Android bundles and intents.
 */
package cz.ixlatia.app.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddressInput(
    val name: String,
    val value: String,
) : Parcelable
