/*
 * Implements nine callback interfaces in one class, so a single object can be registered as any of
 * them. Each method casts the untyped target to the class that callback needs. Only a() and
 * accept() branch on type, and every other method assumes one target class whatever the type. The
 * callbacks cover card number text input, bridging a task result into a result source, a remote
 * config success, a resolvable Play services failure, legal documents refresh, an address toolbar
 * item and a customer info indicator.
 */
package com.adyen.checkout.card

import app.analytics.AnalyticsEventType
import app.analytics.AnalyticsTracker
import app.analytics.EventExtras
import android.app.Activity
import android.content.IntentSender
import android.support.v4.media.b_2
import android.text.Editable
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.adyen.checkout.components.ui.view.AdyenTextInputEditText
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.material.card.MaterialCardView
import com.google.firebase.perf.config.RemoteConfigManager
import com.sezamo.app.R
import com.smartlook.s8_2
import com.smartlook.sdk.smartlook.Smartlook
import com.smartlook.sdk.smartlook.SmartlookBase
import com.smartlook.sdk.smartlook.integration.model.Integration
import cz.ixlatia.app.data.Progress2
import cz.ixlatia.app.ui.address.AddressEvent
import cz.ixlatia.app.ui.address.AddressTypeFragment
import cz.ixlatia.app.ui.legal.LegalDocumentsFragment
import cz.ixlatia.app.ui.order.CustomerInfoSection
import cz.ixlatia.app.ui.utils.findNavController
import cz.ixlatia.app.vm.legal.LegalDocumentsState
import cz.ixlatia.common.logThrowableWithTag
import functions.ValueConsumer
import tasks.FailureListener
import tasks.ResultContinuation
import tasks.ResultSource
import tasks.SuccessListener
import tasks.WorkResult
import java.util.HashMap
import java.util.Objects

/**
 * Callback object that forwards to one of several targets; [type] selects the
 * behaviour where one method serves more than one target.
 *
 */
class w_2(
    private val target: Any?,
    val type: Int,
) : AdyenTextInputEditText.b_2,
    FailureListener,
    ResultContinuation<Any?, Any?>,
    s8_2.b_2,
    SuccessListener<Any?>,
    Toolbar.OnMenuItemClickListener,
    SwipeRefreshLayout.f_2,
    MaterialCardView.a_2,
    ValueConsumer<Any?> {
    /**
     * Smartlook name lookup.
     *
     */
    override fun a(): String =
        when (type) {
            // Types 3 and 4 need an Integration and a String target, and any other type treats the
            // target as a Class. A mismatch throws ClassCastException.
            3 -> Smartlook.K0(target as Integration)
            4 -> SmartlookBase.T(target as String)
            else -> SmartlookBase.s0(target as Class<*>)
        }

    /**
     * Value callback.
     *
     * @param value The error for type 0, the visibility flag otherwise.
     */
    override fun accept(value: Any?) {
        // Type 0 ignores the value. Other types cast it to a non-null Boolean, so a null value
        // fails the cast.
        when (type) {
            0 -> {
                // A null target makes type 0 do nothing.
                val progress = target as Progress2?
                if (progress != null) {
                    // Each flag change happens under the progress lock and notifies the observer
                    // inside it. The observer therefore sees hasError set before inProgress is
                    // cleared.
                    synchronized(progress) {
                        progress.hasError = true
                        progress.observer.f(progress)
                    }
                    synchronized(progress) {
                        progress.inProgress = false
                        progress.observer.f(progress)
                    }
                    // In all, the observer is notified three times, the last time outside any
                    // lock, before b() is called on it.
                    progress.observer.f(progress)
                    progress.observer.b()
                }
            }
            else -> {
                val holder = target as CustomerInfoSection.ViewHolder
                val isVisible = value as Boolean
                // When false, GONE hides the indicator and also removes it from layout.
                holder.binding.indicator.visibility = if (!isVisible) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * Error callback.
     *
     * @param exception The gps error result.
     */
    override fun onFailure(exception: Exception) {
        // The cast runs before the check, so a target that is not an Activity throws even for
        // errors that would otherwise be ignored.
        val activity = target as Activity
        // Status code 6 means the user can resolve the problem in a dialog.
        if (exception is ResolvableApiException && exception.statusCode == 6) {
            try {
                // 212 is passed as the request code that the activity gets back with the
                // resolution result.
                exception.startResolutionForResult(activity, 212)
            } catch (e: IntentSender.SendIntentException) {
                // A failure to launch the dialog is logged and swallowed. Exceptions that are not
                // resolvable, or that have another status, are ignored.
                logThrowableWithTag("SKILLZ LOGGER", e)
            }
        }
    }

    /**
     * Refresh callback: marks the documents as loading and reloads them.
     *
     */
    override fun c() {
        // The current state must be non-null or !! throws. The existing documents are kept while
        // the loading flag is set.
        val fragment = target as LegalDocumentsFragment
        val viewModel = fragment.viewModel
        val state = viewModel.state
        val current = state.z()!!
        val documents = current.documents
        state.f(LegalDocumentsState(documents, true))
        // The state is updated before the load starts, so the loading flag is already set when the
        // repository reports back.
        viewModel.repository.loadDocuments()
    }

    /**
     * Success callback.
     *
     * @param value The success result.
     */
    override fun onSuccess(value: Any?) {
        // The value is cast to a nullable Boolean, so a null result is passed on instead of
        // failing the cast.
        RemoteConfigManager.a(target as RemoteConfigManager, value as Boolean?)
    }

    /**
     * Complete callback: passes the result or the error of the task on.
     *
     * @param task The task that completes.
     */
    override fun then(task: WorkResult<Any?>): Any? {
        // Copies the task's outcome into the target source, the result on success and the
        // exception otherwise. The return value is always null.
        @Suppress("UNCHECKED_CAST")
        val source = target as ResultSource<Any?>
        if (task.isSuccessful()) {
            source.setResult(task.getResult())
        } else {
            val exception = task.getException()
            // A failed task with no exception throws NullPointerException here and does not set a
            // null exception on the source.
            Objects.requireNonNull(exception)
            source.setException(exception)
        }
        return null
    }

    /**
     * Card number text change listener.
     *
     * @param editable The new inner text.
     */
    override fun h(editable: Editable) {
        // The number is stored before cardView.k() runs, so that call sees it. Any error on the
        // number layout is cleared on every text change.
        val cardView = target as CardView
        val inputData = (cardView.getComponent() as g_2).q
        val number = editable.toString()
        inputData.d = number
        cardView.k()
        cardView.f.cardNumberLayout.error = null
    }

    /**
     * Toolbar menu item listener.
     *
     * @param item The clicked menu item.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val fragment = target as AddressTypeFragment
        val handled: Boolean
        // Only the skipAddress item is handled. Returning false for other items leaves them to
        // other handlers.
        if (item.itemId == R.id.skipAddress) {
            val event = AddressEvent.SkipAddress
            val map = HashMap<String, Any?>()
            map["label"] = event.label
            map["category"] = "Address"
            map["action"] = "button_click"
            map["event_name"] = event.eventName
            // The tracked map always contains auth_method, with a null value.
            map["auth_method"] = null
            AnalyticsTracker.track(AnalyticsEventType.AuthClick, EventExtras(map))
            // The bottom sheet opens only when the current destination is the address type screen.
            // A null destination or another id skips navigation, but tracking has already happened
            // and the item still counts as handled.
            val destination = findNavController(fragment).h()
            val destinationId = destination?.k
            if (destinationId != null) {
                if (destinationId == R.id.addressTypeFragment) {
                    b_2.g(findNavController(fragment), R.id.toAddressSkipBottomSheet, null, null)
                }
            }
            handled = true
        } else {
            handled = false
        }
        return handled
    }
}
