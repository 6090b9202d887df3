/*
 * Shows the premium banner row on the profile, filled from a PremiumBannerSource LiveData of
 * Optional items. bind fetches the LiveData and sets up the benefits list, and onAttach
 * subscribes. Because bannerData starts null, bind must run before onAttach, or nothing is
 * observed. onChanged hides the row when the value is empty. Otherwise it fills the row from one
 * of two variants: a value object with ready strings, or a resources variant with string and
 * drawable ids. bindButtons then shows the primary or the secondary button. The nested factory
 * builds this holder for view type 9.
 */
package cz.ixlatia.app.ui.profile

import android.os.Parcelable
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import premium.benefits.PremiumBenefitAdapter
import cz.ixlatia.app.vm.profile.ProfileListItem
import cz.ixlatia.common.ImageSize
import cz.ixlatia.common.hideView
import cz.ixlatia.common.loadImage
import cz.ixlatia.common.show
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.model.ListItem
import homepage.HomepageItems.HomepageItemViewHolder
import homepage.HomepageItems.HomepageViewHolderFactory
import logging.Logger
import app.premium2.PremiumBannerItem
import app.premium2.PremiumBannerResources
import app.premium2.PremiumBannerVo
import app.ui.binding4.PremiumBenefitsBinding

class UserPremiumViewHolder(
    val binding: PremiumBenefitsBinding,
    private val bannerSource: PremiumBannerSource,
    val clickListener: PremiumButtonListener? = null,
) :
    HomepageItemViewHolder(binding.root), Observer<Optional<PremiumBannerItem>> {

    /**
     * There is one adapter per holder, attached again on each bind and fed only by the
     * value-object variant.
     */
    private val adapter = PremiumBenefitAdapter()
    /**
     * Set in bind. Until then, onAttach and onDetach do nothing.
     */
    private var bannerData: LiveData<Optional<PremiumBannerItem>>? = null

    override fun onAttach() {
        bannerData?.observeForever(this)
    }

    override fun onDetach() {
        bannerData?.removeObserver(this)
    }

    override fun bind(item: ListItem, position: Int, extra: Parcelable?) {
        // The cast throws ClassCastException for any item other than ProfileListItem9.
        item as ProfileListItem.ProfileListItem9
        // Each bind asks the source for the LiveData again. Only onAttach subscribes to it.
        bannerData = bannerSource.getPremiumBanner()

        with(binding) {
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(root.context)
        }
    }

    override fun onChanged(value: Optional<PremiumBannerItem>) {
        // The block below runs only when get() returns a non-null item, and it shows the root
        // again.
        if (value.isEmpty()) {
            Logger.d("UserPremiumViewHolder hide banner")
            binding.root.hideView()
        }

        value.get()?.let {
            binding.root.show()
            Logger.d("UserPremiumViewHolder show banner")
            when (it) {
                is PremiumBannerVo -> {
                    // Only this variant has a benefits list, so the list is shown here and hidden
                    // for the resources variant.
                    adapter.submitList(it.benefits)
                    binding.recyclerView.show()
                    binding.uspBoxTitle.text = it.title
                    binding.uspBoxMessage.apply {
                        text = it.message
                        // The message line is hidden when the message is null.
                        isVisible = it.message != null
                    }

                    loadImage(binding.image as ImageView, it.icon, ImageSize.ICON)

                    UserPremiumViewHolder.bindButtons(
                        this,
                        it.buttonText,
                        it.buttonType
                    )
                }

                is PremiumBannerResources -> {
                    binding.recyclerView.hideView()
                    // The title, message and button text are string resource ids, resolved through
                    // the row's context. The message is therefore always shown.
                    binding.uspBoxTitle.text = binding.root.context.getString(it.title)
                    binding.uspBoxMessage.apply {
                        text = binding.root.context.getString(it.message)
                        isVisible = true
                    }
                    (binding.image as ImageView).setImageResource(it.icon)
                    UserPremiumViewHolder.bindButtons(
                        this,
                        binding.root.context.getString(it.buttonText),
                        it.buttonType
                    )
                }
            }
        }
    }

    companion object {

        /**
         * Example: buttonType 2 sets the text on the primary button, shows it and hides the
         * secondary one. Types 0, 1 or any other value use the secondary button. Both listeners
         * call the same onPremiumClick, so the two cases differ only in which button is visible.
         */
        private fun bindButtons(
            viewHolder: UserPremiumViewHolder,
            buttonText: String?,
            buttonType: Int
        ) {
            with(viewHolder.binding) {
                // Button type 2 uses the primary button, any other type the secondary one
                if (buttonType == 2) {
                    buttonPrimary.text = buttonText
                    buttonPrimary.show()
                    buttonSecondary.hideView()
                    buttonPrimary.setOnClickListener(
                        PremiumBannerPrimaryClickListener(
                            viewHolder
                        )
                    )
                } else {
                    buttonSecondary.text = buttonText
                    buttonPrimary.hideView()
                    buttonSecondary.show()
                    buttonSecondary.setOnClickListener(
                        PremiumBannerSecondaryClickListener(
                            viewHolder
                        )
                    )
                }
            }
        }
    }

    class UserPremiumViewHolderFactory(
        private val bannerSource: PremiumBannerSource,
        private val clickListener: PremiumButtonListener? = null
    ) : HomepageViewHolderFactory {

        /**
         * Matches only view type 9; other types are left to other factories.
         */
        override fun handlesViewType(viewType: Int): Boolean {
            return viewType == 9
        }

        override fun createViewHolder(inflater: LayoutInflater, parent: RecyclerView): HomepageItemViewHolder {
            return UserPremiumViewHolder(
                PremiumBenefitsBinding.inflate(inflater, parent),
                bannerSource,
                clickListener
            )
        }
    }
}
