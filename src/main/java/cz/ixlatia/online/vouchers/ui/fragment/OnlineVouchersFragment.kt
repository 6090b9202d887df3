/*
 * Hosts the voucher selection screen. It inflates a layout themed for the voucher type, fills a
 * list of content blocks from the view model's state and starts a drop-in payment when the button
 * is pressed. onViewReady registers a factory and binder pair for each block type on the section
 * adapter. A second adapter renders voucher options inside the options block. State updates flow
 * into handleData, which sets the list, the title and the total price. The OnlineVouchersActions
 * callbacks push new selected-voucher and count values into the view model's subjects.
 */
package cz.ixlatia.online.vouchers.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.RecyclerItemBinding
import app.content.ContentBlockType
import blocks.ItemSpacingDecoration
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.button.MaterialButton
import com.sezamo.app.R
import cz.ixlatia.common.CurrencyFormatter.formatPrice
import cz.ixlatia.common.setTextOrHide
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.showErrorToast
import cz.ixlatia.framework.showSnackbar
import cz.ixlatia.online.vouchers.service.OnlineVouchersAdyenService
import cz.ixlatia.online.vouchers.ui.binder.OnlineVouchersActions
import cz.ixlatia.online.vouchers.ui.binder.VoucherBinder
import cz.ixlatia.online.vouchers.vm.VoucherSelectionViewModel
import databinding.FragmentVouchersBinding
import app.list.BindingViewHolderFactory
import app.list.ItemIdAdapter
import app.list.ItemOffsetDecoration
import model.OnlineVouchersUiModel
import navigation.contentClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import payment.DropInPaymentHelper
import progress.addProgressIndicator
import progress.removeProgressIndicator

/**
 * Implements OnlineVouchersActions, so the VoucherBinder created with this fragment can route row
 * actions back here.
 */
class OnlineVouchersFragment : ThemedVouchersFragment(), OnlineVouchersActions {

    /**
     * Set in onCreateView and cleared in onDestroyView and onDestroy.
     */
    private var _binding: FragmentVouchersBinding? = null
    /**
     * Throws a NullPointerException when read before onCreateView or after the view is destroyed.
     */
    val binding get() = _binding!!

    /**
     * The voucher type reaches the view model through ArgumentsProvider; Koin's viewModel delegate
     * resolves it lazily on first access.
     */
    private val viewModel: VoucherSelectionViewModel by viewModel(parameters = ArgumentsProvider(this))

    /**
     * Renders the top-level content blocks of the screen.
     */
    private val sectionAdapter = ItemIdAdapter()
    /**
     * Renders the voucher option cards; it is attached to the nested recycler of every inflated
     * options block.
     */
    private val optionAdapter = ItemIdAdapter()

    /**
     * Created with the fragment itself; the callback receives whether the payment succeeded.
     */
    private val paymentHelper =
        DropInPaymentHelper(this, OnlineVouchersAdyenService::class.java) { result ->
            if (result) {
                // On success a null voucher type is an error, because the success screen needs the
                // type as a string argument.
                val onlineVoucherType = viewModel.voucherType
                    ?: throw IllegalArgumentException(
                        "Argument \"onlineVoucherType\" is marked as non-null but was passed a null value."
                    )
                // Navigates to the success destination with the type under the onlineVoucherType
                // key and no navigation options or extras.
                findNavController().navigate(
                    R.id.action_onlineVouchers_to_onlineVouchersSuccess,
                    Bundle().apply { putString("onlineVoucherType", onlineVoucherType) },
                    null,
                    null
                )
            } else {
                // On failure the user stays on this screen and a snackbar reports it.
                binding.root.showSnackbar(getString(R.string.payment_unsuccessful))
            }
        }

    /**
     * Wires the screen. Factories are registered before the recycler gets its adapter and before
     * state is observed, so every block type is known when the first items arrive.
     */
    override fun onViewReady() {
        // The listener gets this fragment and is notified as the app bar collapses or expands.
        binding.appbarLayout.addOnOffsetChangedListener(AppBarOffsetListener(this))

        // An empty top-level set shows the Up arrow on every destination. The fallback runs when
        // the nav controller cannot navigate up. It passes the press to the activity's back
        // dispatcher and returns true to report that it was handled.
        binding.collapsingToolbarLayout.setupWithNavController(
            binding.toolbar,
            findNavController(),
            AppBarConfiguration(setOf(), null) {
                requireActivity().onBackPressedDispatcher.onBackPressed()
                true
            }
        )

        // A single VoucherBinder, built on the same themed context as the layout, is shared by all
        // row binders.
        val binder = VoucherBinder(
            createThemedContext(viewModel.voucherType),
            this
        )

        // optionAdapter is given a factory only for the VOUCHER_OPTION block type.
        optionAdapter.registerFactories(
            BindingViewHolderFactory(
                id = ContentBlockType.VOUCHER_OPTION,
                factory = OptionFactory,
                binder = OptionBinder(binder)
            )
        )

        // Each block type pairs a factory with a binder of the same binding type. BENEFIT_PRIMARY
        // reuses the secondary benefit layout and BENEFIT_SECONDARY reuses the note layout, so a
        // change to either layout affects two block types. The VOUCHER_OPTIONS factory attaches
        // the shared optionAdapter and a spacing decoration to each inner recycler it inflates.
        sectionAdapter.registerFactories(
            BindingViewHolderFactory(
                id = ContentBlockType.TITLE_SUBTITLE,
                factory = TitleSubtitleFactory,
                binder = TitleSubtitleBinder(binder)
            ),
            BindingViewHolderFactory(
                id = ContentBlockType.ANNOUNCEMENT,
                factory = AnnouncementFactory,
                binder = AnnouncementBinder(binder)
            ),
            BindingViewHolderFactory(
                id = ContentBlockType.IMAGE,
                factory = ImageFactory,
                binder = ImageBinder(binder)
            ),
            BindingViewHolderFactory(
                id = ContentBlockType.VOUCHER_COUNTER,
                factory = VoucherCounterFactory,
                binder = VoucherCounterBinder(binder)
            ),
            BindingViewHolderFactory(
                id = ContentBlockType.VOUCHER_OPTIONS,
                factory = { inflater: LayoutInflater, parent: ViewGroup ->
                    val view = inflater.inflate(R.layout.list_item_vouchers_options, parent, false)
                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(R.id.recycler)
                        )
                    val binding = RecyclerItemBinding(view as ConstraintLayout, recyclerView)

                    recyclerView.adapter = optionAdapter
                    recyclerView.addItemDecoration(
                        ItemSpacingDecoration(
                            recyclerView.context
                        )
                    )

                    binding
                },
                binder = VoucherOptionsBinder(binder)
            ),
            BindingViewHolderFactory(
                id = ContentBlockType.BENEFIT_PRIMARY,
                factory = BenefitSecondaryFactory,
                binder = BenefitPrimaryBinder(binder)
            ),
            BindingViewHolderFactory(
                id = ContentBlockType.BENEFIT_SECONDARY,
                factory = NoteViewFactory,
                binder = BenefitSecondaryBinder(binder)
            ),
            BindingViewHolderFactory(
                id = ContentBlockType.NOTE,
                factory = NoteItemFactory,
                binder = NoteBinder(binder)
            )
        )

        // Assigned only after registration, so the adapter can build any block type it is given.
        binding.recycler.adapter = sectionAdapter

        // Every block type gets the same offsets: normal spacing at the top, bottom and left, and
        // no right offset.
        binding.recycler.addItemDecoration(
            ItemOffsetDecoration(
                ContentBlockType.values().associateWith {
                    // Read inside the lambda, so the dimension is looked up once per block type,
                    // and every lookup returns the same value.
                    val spacing = binding.recycler.context.resources.getDimensionPixelSize(
                        R.dimen.ds_view_spacing_normal
                    )
                    ItemOffsetDecoration.ViewOffsets(
                        top = spacing,
                        bottom = spacing,
                        left = spacing
                    )
                }
            )
        )

        // The view model receives both payment helper functions for confirming the selection; the
        // fragment does no checks of its own here.
        binding.button.setOnClickListener {
            viewModel.confirmSelection(
                paymentHelper::startDropInPayment,
                paymentHelper::saveOrder
            )
        }

        // Observation is set up last and tied to the view's lifecycle owner, which matches the
        // lifetime of binding.
        viewModel.state.observe(viewLifecycleOwner, ::handleData)
    }

    /**
     * Opens the given link through contentClickListener's URI handling.
     */
    override fun showMessage(link: String) {
        contentClickListener.handleUri(link)
    }

    /**
     * Maps each resource state onto the screen. A Success whose data is null still updates the
     * screen: it passes null items and titles to the views and disables the button. States other
     * than these three are ignored.
     */
    private fun handleData(resource: Resource<OnlineVouchersUiModel>) {
        when (resource) {
            is Resource.Success -> {
                binding.root.removeProgressIndicator()

                sectionAdapter.setItems(resource.data?.items)
                // The expanded title and the collapsing toolbar show the same title.
                binding.expandedTitle.setTextOrHide(resource.data?.title)
                binding.collapsingToolbarLayout.title = resource.data?.title

                // The price is formatted from its amount and currency into the total_price string;
                // null is passed when there is no price.
                binding.totalPrice.setTextOrHide(
                    resource.data?.price?.let { getString(R.string.total_price, formatPrice(it.amount, it.currency)) }
                )

                // Paying is possible only once a price exists.
                binding.button.isEnabled = resource.data?.price != null
            }

            is Resource.Error -> {
                // On error the indicator is removed, a toast shows the error and a back press
                // leaves the screen.
                binding.root.removeProgressIndicator()
                resource.showErrorToast(requireContext())
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            is Resource.Processing -> {
                // Processing only adds an indicator; the previous list stays as it was.
                requireContext().addProgressIndicator(binding.root)
            }
            else -> Unit
        }
    }

    override fun showVoucher(voucherId: Long) {
        // If the current value is null, any id counts as different, so the first pick always
        // emits.
        val selectedVoucherId = viewModel.selectedVoucherId
        // Emits only when a different voucher than the current one is picked
        if (voucherId != selectedVoucherId.value) {
            selectedVoucherId.onNext(voucherId)
        }
    }

    /**
     * Increments the voucher count by one, up to maxVoucherCount. For example, with a maximum of
     * 5, a count of 4 becomes 5 and a count of 5 stays 5. Nothing happens while the count is null.
     */
    override fun onBackPressed() {
        val voucherCount = viewModel.voucherCount
        val count = voucherCount.value
        if (count != null && count < viewModel.maxVoucherCount) {
            voucherCount.onNext(count + 1)
        }
    }

    /**
     * Decrements the voucher count but never below 1: a count of 2 becomes 1, and a count of 1
     * stays 1. A null count is left alone.
     */
    override fun dismiss() {
        val voucherCount = viewModel.voucherCount
        val count = voucherCount.value
        if (count != null && count > 1) {
            voucherCount.onNext(count - 1)
        }
    }

    /**
     * Builds the screen binding by hand, requiring each of its views; a missing view aborts
     * creation with a NullPointerException.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflater is cloned with a context themed for the voucher type, so the layout's
        // styles resolve against that theme; reading voucherType here creates the view model if it
        // does not exist yet.
        val localInflater = inflater.cloneInContext(createThemedContext(viewModel.voucherType))
        val view = localInflater.inflate(R.layout.screen_online_vouchers, container, false)

        // Each required view is looked up in turn; the first missing one is reported
        var id = R.id.appbarLayout
        val appbarLayout = ViewBindings.findChildViewById<AppBarLayout>(view, id)
        if (appbarLayout != null) {
            id = R.id.button
            val button = ViewBindings.findChildViewById<MaterialButton>(view, id)
            if (button != null) {
                id = R.id.collapsingToolbarLayout
                val collapsingToolbarLayout = ViewBindings.findChildViewById<CollapsingToolbarLayout>(view, id)
                if (collapsingToolbarLayout != null) {
                    id = R.id.coordinator
                    val coordinator = ViewBindings.findChildViewById<CoordinatorLayout>(view, id)
                    if (coordinator != null) {
                        id = R.id.expandedTitle
                        val expandedTitle = ViewBindings.findChildViewById<TextView>(view, id)
                        if (expandedTitle != null) {
                            id = R.id.recycler
                            val recycler = ViewBindings.findChildViewById<RecyclerView>(view, id)
                            if (recycler != null) {
                                id = R.id.toolbar
                                val toolbar = ViewBindings.findChildViewById<Toolbar>(view, id)
                                if (toolbar != null) {
                                    id = R.id.totalPrice
                                    val totalPrice = ViewBindings.findChildViewById<TextView>(view, id)
                                    if (totalPrice != null) {
                                        val screenBinding = FragmentVouchersBinding(
                                            view as ConstraintLayout,
                                            appbarLayout,
                                            button,
                                            collapsingToolbarLayout,
                                            coordinator,
                                            expandedTitle,
                                            recycler,
                                            toolbar,
                                            totalPrice
                                        )
                                        // Stored before returning, so binding is usable from here
                                        // until the view is destroyed.
                                        _binding = screenBinding
                                        return screenBinding.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; id then holds that view's ID.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Drops the binding together with the view, so the fragment holds no view references
     * afterwards.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
    }
}
