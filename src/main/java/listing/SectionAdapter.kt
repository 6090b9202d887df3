package listing

import androidx.viewbinding.ViewBinding
import app.homepage.ItemAdapter
import app.list.BindingViewHolderFactory
import cz.ixlatia.domain.model.ListItem

/** The sectioned lists' parts: each section draws the items of its type. */
interface SectionAdapter {

    /** A section of a list: its rows inflated and bound by [factory]. */
    class Section<B : ViewBinding, T : ListItem>(factory: BindingViewHolderFactory<B, T>) :
        ItemAdapter.ViewHolderFactory by factory
}
