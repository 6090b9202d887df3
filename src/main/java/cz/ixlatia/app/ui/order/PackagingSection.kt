/*
 * Manages the packaging part of the order review by swapping a collapsed summary and an expanded
 * picker inside one container frame. On each mode change, onModeChanged records the mode in the
 * view model's isPackagingSectionExtended flag, clears the frame and adds a freshly inflated
 * holder's view. init reads that flag to pick the starting mode. Both holders observe the view
 * model's packagingAnnouncement while attached and stop when detached. The expanded holder lists
 * packaging types through PackagingTypesAdapter and passes the picked one to
 * PackagingActionListener when save is tapped.
 */
package cz.ixlatia.app.ui.order

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.sezamo.app.R
import cz.ixlatia.app.vm.order.OrderReviewViewModel
import logging.Logger
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.ds.components.announcement.AnnouncementView
import app.checkout.model.PackagingType
import viewbinding.ComponentOrderPackagingCollapsedBinding
import viewbinding.ComponentOrderPackagingExpandedBinding
import viewbinding.LoadingButtonBinding
import app.ui.binding4.OrderPackagingBinding
import viewbinding.PackagingTipBinding
import app.ui.binding4.TextualContentBinding

class PackagingSection(container: ConstraintLayout,
                       viewModel: OrderReviewViewModel,
                       val listener: PackagingActionListener,
                       val announcementListener: AnnouncementView.AnnouncementActionListener) : OrderSectionHolder(container, OrderSection.Packaging, viewModel) {

    /**
     * Assigned in init before the mode is set, which the non-null assertions in onModeChanged
     * depend on.
     */
    var binding: OrderPackagingBinding? = null

    init {
        Logger.debug("PACKPACK", "Packaging controller init")
        binding = OrderPackagingBinding.bind(container)
        // Reading the flag that onModeChanged writes lets a rebuilt section reopen in the mode it
        // last showed, for as long as the view model lives.
        val isExtended = viewModel.isPackagingSectionExtended
        setMode(if (isExtended) ViewMode.Edit else ViewMode.View)
    }

    override fun onModeChanged(mode: ViewMode) {
        val editMode = mode == ViewMode.Edit

        viewModel.isPackagingSectionExtended = editMode

        val primaryView = when (mode) {
            ViewMode.View -> {
                // The view is inflated against the frame for its layout params but not attached.
                // The frame is emptied and the view added afterwards, so only the new mode's view
                // remains in it.
                val view = LayoutInflater.from(viewContext).inflate(R.layout.component_order_packaging_collapsed, binding!!.containerFrame, false)
                CollapsedPackagingHolder(view, viewModel, announcementListener).view
            }

            ViewMode.Edit -> {
                val view = LayoutInflater.from(viewContext).inflate(R.layout.component_order_packaging_expanded, binding!!.containerFrame, false)
                ExpandedPackagingHolder(view, viewModel, listener, announcementListener).view
            }
            else -> null
        }
        binding!!.containerFrame.removeAllViews()
        binding!!.containerFrame.addView(primaryView)
    }


    class CollapsedPackagingHolder(view: View,
                                   viewModel: OrderReviewViewModel,
                                   announcementClickListener: AnnouncementView.AnnouncementActionListener) : OrderReviewTextViewHolder(view, viewModel) {

        val binding: ComponentOrderPackagingCollapsedBinding

        init {
            // missingId names the view looked up last, so a failure reports that view. A missing
            // packagingTip inside the tip container throws on its own, using that container's
            // resources.
            binding = run {
                var missingId = R.id.packagingAnnouncementView
                val announcementView = ViewBindings.findChildViewById<AnnouncementView>(view, R.id.packagingAnnouncementView)
                if (announcementView != null) {
                    missingId = R.id.packagingTipContainer
                    val tipContainer = ViewBindings.findChildViewById<View>(view, R.id.packagingTipContainer)
                    if (tipContainer != null) {
                        val tip = ViewBindings.findChildViewById<TextView>(tipContainer, R.id.packagingTip)
                                ?: throw NullPointerException("Missing required view with ID: " + tipContainer.resources.getResourceName(R.id.packagingTip))
                        val tipBinding = PackagingTipBinding(tipContainer as MaterialCardView, tip, 0)
                        missingId = R.id.textualContentInclude
                        val textualContentInclude = ViewBindings.findChildViewById<View>(view, R.id.textualContentInclude)
                        if (textualContentInclude != null) {
                            val textualContent = TextualContentBinding.bind(textualContentInclude)
                            return@run ComponentOrderPackagingCollapsedBinding(view as ConstraintLayout, announcementView, tipBinding, textualContent, 0)
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            binding.announcementView.announcementClickListener = announcementClickListener
        }

        override fun onAttached(view: View) {
            // observeForever is not tied to a lifecycle, so the observer stays registered until
            // onDetached removes it. Pairing the two keeps a discarded holder from still receiving
            // announcements.
            viewModel.packagingAnnouncement.observeForever(packagingObserver)
        }

        override fun onDetached(view: View) {
            viewModel.packagingAnnouncement.removeObserver(packagingObserver)
        }

        /**
         * Each emitted Optional is peeked with a PackagingAnnouncementHandler built for this
         * holder.
         */
        val packagingObserver = Observer<Optional<*>> { it.peek(PackagingAnnouncementHandler(this)) }
    }

    class ExpandedPackagingHolder(view: View,
                                  model: OrderReviewViewModel,
                                  val onActionListener: PackagingActionListener,
                                  clickListener: AnnouncementView.AnnouncementActionListener)
        : ExpandedSectionBase(view, model) {
        /**
         * The adapter's selected value, read by the save button, is the only path here from a
         * tapped packaging type to onPackagingSelected. While it is null, tapping save does
         * nothing.
         */
        val itemsAdapter = PackagingTypesAdapter(onActionListener)

        /**
         * Observes the same packagingAnnouncement as the collapsed holder, but hands each value to
         * a PackagingSelectionHandler for this holder.
         */
        val validityObserver = Observer<Optional<*>> { it.peek(PackagingSelectionHandler(this)) }

        val binding: ComponentOrderPackagingExpandedBinding

        init {
            // Uses the same missingId pattern as the collapsed holder. saveButtonInclude is itself
            // the MaterialButton, so it serves as both the root and the button of its binding.
            binding = run {
                var missingId = R.id.packagingAnnouncementView
                val announcementView = ViewBindings.findChildViewById<AnnouncementView>(view, R.id.packagingAnnouncementView)
                if (announcementView != null) {
                    missingId = R.id.packagingTypeList
                    val typeList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.packagingTypeList)
                    if (typeList != null) {
                        missingId = R.id.saveButtonInclude
                        val saveButtonInclude = ViewBindings.findChildViewById<View>(view, R.id.saveButtonInclude)
                        if (saveButtonInclude != null) {
                            val saveButton = saveButtonInclude as MaterialButton
                            val saveButtonBinding = LoadingButtonBinding(saveButton, saveButton, 0)
                            return@run ComponentOrderPackagingExpandedBinding(view as ConstraintLayout, announcementView, typeList, saveButtonBinding)
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            binding.typeList.adapter = itemsAdapter
            // A RecyclerView without a layout manager lays out no items, so the packaging types
            // stay invisible until this vertical LinearLayoutManager is set.
            binding.typeList.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(view.context)
            binding.announcementView.announcementClickListener = clickListener
            // The merged ApprovalHandler (kind 3) until it compiles: saving sends the picked packaging.
            binding.saveButtonBinding.saveButton.setOnClickListener { itemsAdapter.selected?.let(onActionListener::onPackagingSelected) }
        }

        override fun onAttached(view: View) {
            // Registered and removed in pairs like the collapsed holder's observer, since
            // observeForever is not bound to any lifecycle.
            viewModel.packagingAnnouncement.observeForever(validityObserver)
        }

        override fun onDetached(view: View) {
            viewModel.packagingAnnouncement.removeObserver(validityObserver)
        }

    }

    /**
     * Receives the section's outgoing actions. onPackagingSelected is called with the adapter's
     * selection when save is tapped.
     */
    interface PackagingActionListener {
        fun onPackagingSelected(packaging: PackagingType)

        fun onSectionEdit()
    }


}
