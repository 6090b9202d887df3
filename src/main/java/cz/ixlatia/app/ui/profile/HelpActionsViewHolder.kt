/*
 * Shows the profile row with the phone, e-mail and WhatsApp help contacts, filled from a LiveData
 * that CustomerCareSource supplies. onAttach sets the attached flag and then subscribes. onDetach
 * clears the flag and unsubscribes. bind subscribes again and wires the phone and e-mail clicks.
 * onChanged stores the latest info, fills the texts and the category note, and sets WhatsApp
 * visibility. The nested factory builds this holder for view type 6.
 */
package cz.ixlatia.app.ui.profile

import android.os.Parcelable
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.atomic.AtomicBoolean
import com.sezamo.app.R
import cz.ixlatia.app.ui.help.openDialer
import cz.ixlatia.app.ui.help.openEmail
import cz.ixlatia.app.vm.profile.ProfileListItem
import cz.ixlatia.domain.model.ListItem
import homepage.HomepageItems.HomepageItemViewHolder
import homepage.HomepageItems.HomepageViewHolderFactory
import product.ProductInfo
import viewbinding.HelpActionsBinding

/**
 * Shows the help contact actions on the user profile.
 */
class HelpActionsViewHolder(
        val binding: HelpActionsBinding,
        val helpActionsClickListener: HelpActionsListener,
        private val dataSource: CustomerCareSource,
) :
    HomepageItemViewHolder(binding.root), Observer<ProductInfo> {

    /**
     * The flag must be set before observeHelpData runs, because that method calls observeForever
     * only while the flag is true.
     */
    override fun onAttach() {
        lifecycleOwner.set(true)
        observeHelpData()
    }

    override fun onDetach() {
        lifecycleOwner.set(false)
        synchronized(this) {
            helpData?.removeObserver(this)
        }
    }

    /**
     * The cast throws ClassCastException for any item other than ProfileListItem6. The click
     * lambdas read helpInfo when tapped, so a tap before the first onChanged passes null.
     */
    override fun bind(item: ListItem, position: Int, extra: Parcelable?) {
        item as ProfileListItem.ProfileListItem6
        observeHelpData()
        with(binding) {

            // The phone opens the dialer, the e-mail a new mail, with the latest help data
            helpPhone.setOnClickListener { context.openDialer(helpInfo?.imageUrl) }
            helpEmail.setOnClickListener { context.openEmail(helpInfo?.unit) }
        }
    }

    //region Help
    /** True while the row is on screen: the help data is observed only then. */
    private val lifecycleOwner = AtomicBoolean(false)
    /**
     * Fetched from dataSource on the first observeHelpData call and then reused for the holder's
     * lifetime.
     */
    private var helpData: LiveData<ProductInfo>? = null
    /**
     * The last value delivered to onChanged; it stays null until the first delivery.
     */
    private var helpInfo: ProductInfo? = null

    /**
     * Both onAttach and bind call this. Removing the observer first leaves at most one
     * registration, and a detached holder ends up with none.
     */
    private fun observeHelpData() {
        synchronized(this) {
            if (helpData == null) {
                @Suppress("UNCHECKED_CAST")
                helpData = dataSource.getCustomerCare() as LiveData<ProductInfo>
            }
            // The JVM lets a thread re-enter a monitor it already holds, so this nested block on
            // the same object never waits.
            synchronized(this) {
                helpData?.removeObserver(this)
            }
            // If bind runs before attach, this only fetches the LiveData; the later onAttach
            // subscribes.
            if (lifecycleOwner.get()) {
                helpData?.observeForever(this)
            }
        }
    }

    /**
     * For two categories, noteText becomes two formatted lines, each ending in "\n". With no
     * categories it is "".
     */
    override fun onChanged(value: ProductInfo) {
        value.let {
            helpInfo = it
            with(binding) {
                helpEmail.text = it.unit
                helpPhone.text = it.imageUrl
                var noteText = ""
                it.categories.forEach {
                    noteText = noteText.plus(
                        context.getString(
                            R.string.help_phone_note_formatted_new,
                            it.phoneLabel,
                            it.phoneNumber,
                            it.phoneNote
                        )
                    ).plus("\n")
                }
                binding.userProfilePhoneDescription.text = noteText
                with(helpWhatsApp) {
                    // The WhatsApp button and its description show only when description is
                    // non-null. The click listener is still replaced with one that captures this
                    // value.
                    this.isVisible = it.description != null
                    setOnClickListener(HelpWhatsAppClickListener(this@HelpActionsViewHolder, it))
                }
                binding.userProfileWhatsAppDesc.isVisible = it.description != null
            }
        }
    }
    //endregion

    class HelpActionsViewHolderFactory(
        private val onHelpActionsClickListener: HelpActionsListener,
        val source: CustomerCareSource,
    ) : HomepageViewHolderFactory {

        override fun handlesViewType(viewType: Int): Boolean {
            return viewType == 6
        }

        override fun createViewHolder(inflater: LayoutInflater, parent: RecyclerView): HomepageItemViewHolder {
            return HelpActionsViewHolder(
                    HelpActionsBinding.inflate(inflater, parent, false),
                    onHelpActionsClickListener, source
            )
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
