package app.list

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.sections.ProfileSectionType
import cz.ixlatia.domain.model.ListItem
import listing.SectionAdapter

/** The form the premium profile registers its sections in: the section type, its inflater and its binder. */
fun <B : ViewBinding, T : ListItem> BindingViewHolderFactory(
    sectionType: ProfileSectionType,
    inflate: (LayoutInflater, ViewGroup) -> B,
    bind: (B, T, Int, Parcelable?) -> Unit,
) = SectionAdapter.Section(BindingViewHolderFactory(viewType = sectionType, inflater = inflate, binder = bind))
