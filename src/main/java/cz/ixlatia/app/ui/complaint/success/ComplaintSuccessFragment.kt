/*
 * Shows the screen after a complaint is submitted. It is a list of claimed items where the user
 * picks a reason, writes a comment and attaches photos, and each change is sent to the API. Each
 * adapter callback first updates the item through complaintViewModel.notifyItemSelected. It then
 * starts an Rx request, either storing the disposable in the view model's disposables or observing
 * the result as LiveData. Photo attachment goes through ImageCompressor, a shared holder that this
 * fragment fills with itself, a listener and a slot count before asking for permissions, and
 * empties again in onDestroy. List state, failure events and scroll requests come from view model
 * LiveData observed in onViewCreated.
 */
package cz.ixlatia.app.ui.complaint.success

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import app.complaint.model.ComplaintSuccessClaimedItemVo
import app.complaint.model.IdentityIdProvider
import app.ui2.removeFragmentProgressIndicator
import app.ui2.showFragmentProgressIndicator

import com.sezamo.app.databinding.ScreenComplaintSuccessfulBinding

import cz.ixlatia.api.PatchOtherReasonResponseHandler
import cz.ixlatia.api.PatchReasonResponseHandler
import cz.ixlatia.api.PhotoUploadResponseHandler
import cz.ixlatia.api.createPhotoParts
import cz.ixlatia.api.dto.request.complaint.PatchOtherReasonRequestDto
import cz.ixlatia.api.dto.request.complaint.PatchReasonRequestDto
import cz.ixlatia.app.repositories.ApiResponseMapper
import cz.ixlatia.app.repositories.ApiResponseToResourceMapper
import cz.ixlatia.app.repositories.ApiResponseToResult
import cz.ixlatia.app.ui.NavigationFragment
import cz.ixlatia.app.utils.ImageCompressor
import cz.ixlatia.app.utils.PhotoPickerPermissionCallback
import cz.ixlatia.app.vm.complaint.success.AttachPhotosAction
import cz.ixlatia.app.vm.complaint.success.AttachmentsFilter
import cz.ixlatia.app.vm.complaint.success.ComplaintSuccessViewModel
import cz.ixlatia.app.vm.complaint.success.LogClaimError
import cz.ixlatia.app.vm.complaint.success.LogDebugError
import cz.ixlatia.app.vm.complaint.success.OnClaimResultState
import cz.ixlatia.app.vm.complaint.success.OnWarrantyClaimFailure
import cz.ixlatia.app.vm.complaint.success.OnWarrantyClaimResult
import cz.ixlatia.app.vm.complaint.success.PhotoUrisCollector
import cz.ixlatia.app.vm.complaint.success.RemoveAddPhotoPlaceholder
import cz.ixlatia.app.vm.complaint.success.RemovePhotoAt
import cz.ixlatia.app.vm.complaint.success.SetPhotoUploadState
import cz.ixlatia.app.vm.complaint.success.SetReason
import cz.ixlatia.app.vm.complaint.success.UpdateRemainingSlots
import cz.ixlatia.common.DividerDecoration
import cz.ixlatia.common.registerPermissionLauncher
import cz.ixlatia.common.requestPermissions
import cz.ixlatia.common.toLiveDataFromSingle
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.errorMessage

import kotlin.jvm.internal.Ref

import lv.chi.photopicker.a_2

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ComplaintSuccessFragment : NavigationFragment(), a_2.a_3 {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists; the !! uses in onViewCreated rely on that order.
     */
    private var binding: ScreenComplaintSuccessfulBinding? = null
    /**
     * Built from the navigation arguments: without arguments or a submit result the claim id falls
     * back to 0L, and the charity name and premium compensation are passed as null.
     */
    private val viewModel by viewModel<ComplaintSuccessViewModel>(parameters = {
        val args = arguments?.let { ComplaintSuccessFragmentArgs.fromBundle(it) }
        parametersOf(
            args?.submitResult?.warrantyClaimId ?: 0L,
            args?.submitResult?.charityName,
            args?.premiumCompensation,
        )
    })

    val complaintViewModel: ComplaintSuccessViewModel
        get() = viewModel

    /**
     * This adapter is a fragment field and outlives each view, which is why onDestroyView detaches
     * it from the recycler.
     */
    private val pickerCallback = ComplaintSuccessAdapter(
        object : ComplaintSuccessCallbacks {

            override fun onItemRemoved(itemId: Long) {
                val complaintViewModel = complaintViewModel
                // The item update hands out the photos picked for the item.
                val photosRef = Ref.ObjectRef<List<Uri>?>()
                // If the collector gets no photos, photosRef.element stays null and no upload
                // starts; AttachmentsFilter is applied to the item afterwards in either case.
                complaintViewModel.notifyItemSelected(itemId, PhotoUrisCollector(photosRef))
                val photos = photosRef.element
                if (photos != null) {
                    val repository = complaintViewModel.repository
                    val api = repository.api
                    val parts = createPhotoParts(photos)
                    // The photos are sent as multipart parts for this item id; a success is mapped
                    // to a Resource and handed to OnWarrantyClaimResult, and an error goes to
                    // OnWarrantyClaimFailure, both with the same item id.
                    val disposable = api.service.uploadClaimImages("v1", itemId, parts)
                        .map(PhotoUploadResponseHandler(api))
                        .subscribeOn(api.scheduler)
                        .map(ApiResponseToResourceMapper())
                        .doOnSuccess { OnWarrantyClaimResult(complaintViewModel, itemId)(it as Resource<*>) }
                        .doOnError(OnWarrantyClaimFailure(complaintViewModel, itemId))
                        .subscribe()
                    // The subscription is kept in the view model's disposables rather than tied to
                    // this fragment's view.
                    complaintViewModel.disposables.add(disposable)
                }
                complaintViewModel.notifyItemSelected(
                    itemId, AttachmentsFilter
                )
            }

            override fun onActionSelected(position: Int, itemId: Long) {
                complaintViewModel.notifyItemSelected(itemId, RemovePhotoAt(position))
            }

            override fun onRetry(itemId: Long) {
                // The item's upload state is reset before the picker flow starts again, so a retry
                // takes the same permission and compression path as onOrderSelected.
                complaintViewModel.notifyItemSelected(itemId, SetPhotoUploadState(itemId))
                requestPickerPermissions(itemId)
            }

            override fun onCommentSaved(itemId: Long, comment: String) {
                val complaintViewModel = complaintViewModel
                // The reason is set on the item before the request is sent, so the list shows the
                // comment whatever the request returns; request errors only reach LogClaimError.
                complaintViewModel.notifyItemSelected(itemId, SetReason(comment))
                val repository = complaintViewModel.repository
                val request = PatchOtherReasonRequestDto(comment, itemId)
                val api = repository.api
                val disposable = api.service.submitSubjectiveReason("v1", request)
                    .map(PatchOtherReasonResponseHandler(api))
                    .subscribeOn(api.scheduler)
                    .map(ApiResponseMapper)
                    .doOnSuccess { OnClaimResultState(complaintViewModel, itemId)(it as Resource<*>) }
                    .doOnError(LogClaimError)
                    .subscribe()
                complaintViewModel.disposables.add(disposable)
            }

            override fun onItemSelected(item: ComplaintSuccessClaimedItemVo) {
                // Nothing is sent when the item has no selected reason.
                item.selectedReason?.let {
                    val complaintViewModel = complaintViewModel
                    val key = it.key
                    val repository = complaintViewModel.repository
                    val request = PatchReasonRequestDto(key, item.warrantyClaimId)
                    val api = repository.api
                    // The Single becomes LiveData observed with viewLifecycleOwner, so
                    // ReasonUpdateHandler receives results only while the view is alive; errors
                    // pass LogDebugError on the way.
                    val reasonResult = toLiveDataFromSingle(
                        api.service.submitReason("v1", request)
                            .map(PatchReasonResponseHandler(api))
                            .subscribeOn(api.scheduler)
                            .map(ApiResponseToResult)
                            .doOnError(LogDebugError)
                    )
                    reasonResult.observe(
                        viewLifecycleOwner,
                        Observer { ReasonUpdateHandler(this@ComplaintSuccessFragment, item)(it as Resource<*>) }
                    )
                }
            }

            override fun onOrderSelected(itemId: Long) {
                requestPickerPermissions(itemId)
            }

            override fun onClose() {
                navController().navigateUp()
            }

        }
    )

    /**
     * Picked URIs go into the same compression step that onActivityResult uses for camera photos.
     */
    override fun O(attachments: ArrayList<Uri>) {
        ImageCompressor.compressImages(attachments)
    }

    private val permissionLauncher =
        registerPermissionLauncher()

    /**
     * CAMERA is always requested and WRITE_EXTERNAL_STORAGE only below API 32 (S_V2): on API 30
     * both are asked for, on API 33 only CAMERA.
     */
    private val permissions =
        arrayListOf<String>().also {
            it.add(Manifest.permission.CAMERA)

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S_V2) {
                it.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }

    private fun requestPickerPermissions(itemId: Long) {
        val permissionArray = permissions.toTypedArray()
        // Maps compression outcomes back to the item: a cancel removes the add-photo placeholder,
        // and a success attaches the compressed URIs.
        val callbacks = object : ImageCompressor.CompressListener {
            override fun onCancelled() {
                complaintViewModel.notifyItemSelected(
                    itemId,
                    RemoveAddPhotoPlaceholder
                )
            }

            override fun onCompressed(attachments: List<Uri>) {
                complaintViewModel.notifyItemSelected(
                    itemId,
                    AttachPhotosAction(attachments)
                )
            }
        }
        // The item update reports how many photos may still be attached.
        val remainingSlotsRef = Ref.ObjectRef<Int>()
        complaintViewModel.notifyItemSelected(itemId, UpdateRemainingSlots(remainingSlotsRef))
        // Falls back to 1 when the update writes no count; with 3 slots left, for example,
        // sampleSize becomes 3.
        val remainingSlots = remainingSlotsRef.element ?: 1
        // ImageCompressor holds these values globally, so they must be set before permissions are
        // requested; a later request for another item overwrites the listener and count of an
        // earlier one.
        ImageCompressor.fragment = this
        ImageCompressor.listener = callbacks
        ImageCompressor.sampleSize = remainingSlots
        cz.ixlatia.common.requestPermissions(
            permissionLauncher,
            this,
            PhotoPickerPermissionCallback(),
            permissionArray,
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request code 345 is handled, and the file held in
        // ImageCompressor.outputFile is compressed like picker results.
        if (requestCode == 345 && resultCode == Activity.RESULT_OK) {
            val photoFile = ImageCompressor.outputFile
            if (photoFile != null) {
                ImageCompressor.compressImages(listOf(Uri.fromFile(photoFile)))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The passed inflater and container are not used; the layout is inflated without a parent
        // and the binding is kept for the view's lifetime.
        val binding = ScreenComplaintSuccessfulBinding.inflate(layoutInflater, null, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets every shared ImageCompressor field so it no longer points at this fragment or its
        // listener, and disposes any running compression; sampleSize goes back to its default of
        // 1.
        ImageCompressor.fragment = null
        ImageCompressor.sampleSize = 1
        ImageCompressor.outputFile = null
        ImageCompressor.listener = null
        ImageCompressor.subscription?.dispose()
    }

    override fun onDestroyView() {
        // The adapter is detached before the binding is dropped, because the binding reference is
        // needed to reach the recycler.
        binding?.complaintSuccessRecycler?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Success shows the items with IdentityIdProvider.INSTANCE appended as the last row and
        // hides progress; Error shows a long toast and hides progress; Processing shows progress.
        complaintViewModel.itemsState.observe(viewLifecycleOwner, {
            when (it) {
                is Resource.Success -> {
                    val items = it.requireData().toMutableList().apply {
                        add(IdentityIdProvider.INSTANCE)
                    }
                    pickerCallback.submitList(items)
                    removeFragmentProgressIndicator(this)
                }

                is Resource.Error -> {
                    Toast.makeText(
                        requireContext(),
                        it.errorMessage(requireContext()),
                        Toast.LENGTH_LONG
                    ).show()
                    removeFragmentProgressIndicator(this)
                }

                is Resource.Processing -> {
                    showFragmentProgressIndicator(requireContext(), this)
                }
            }
        })

        // binding was assigned in onCreateView, which runs before this method.
        setupToolbar(binding!!.includeToolbar.toolbar, findNavController(), null)
        binding!!.complaintSuccessRecycler.adapter = pickerCallback

        with(requireContext()) {
            binding!!.complaintSuccessRecycler.addItemDecoration(
                DividerDecoration(
                    this,
                    RecyclerView.VERTICAL,
                    com.sezamo.app.R.dimen.user_profile_order_history_item_spacing,
                    com.sezamo.app.R.color.user_profile_order_history_item_divider
                )
            )
        }

        // Failure events and scroll requests are read through getContentIfNotHandled and passed to
        // handlers that receive this fragment.
        complaintViewModel.failureEvents.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled(FailureEventHandler(this))
        }

        complaintViewModel.scrollPosition.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled(ScrollPositionHandler(this))
        }
        // The list starts with only the IdentityIdProvider.INSTANCE row, the same row every
        // Success list ends with.
        pickerCallback.submitList(listOf(IdentityIdProvider.INSTANCE))
    }

}
