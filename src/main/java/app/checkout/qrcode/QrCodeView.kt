/*
 * Displays a timed code-payment view driven by a QRCodeComponent: a copy button, a logo, a
 * progress bar, timer text and a top label stacked vertically. The init block inflates the layout
 * and binds its five child views. onAttached then creates the image loader, and observeComponent
 * subscribes this view to the component's state and a TimerObserver to its timer. Each state
 * change may update the label and the logo, while the timer observer writes the countdown into the
 * same binding. Clicks on the copy button go to DispatchingClickListener kind 0, which copies the
 * component's code.
 */
package app.checkout.qrcode

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.adyen.checkout.components.ActionComponentData
import com.adyen.checkout.qrcode.QRCodeComponent
import com.adyen.checkout.qrcode.QRCodeConfiguration
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.sezamo.app.R
import app.barcode2.AztecWriter
import app.binding.QrCodeBinding
import app.component.ComponentView
import app.image.ImageLoader

class QrCodeView(context: Context) :
    ComponentView<QrCodeState, QRCodeConfiguration, ActionComponentData, QRCodeComponent>(context),
    Observer<QrCodeState?> {

    /**
     * TimerObserver writes to timerText and progressIndicator through this binding.
     */
    val binding: QrCodeBinding

    /**
     * Set in onAttached. onChanged reads it, so a state with a non-empty payment type that arrives
     * before onAttached throws UninitializedPropertyAccessException.
     */
    lateinit var imageLoader: ImageLoader

    /**
     * Holds the last payment type seen by onChanged; it serves both as the key for the top label
     * text and as the image source given to imageLoader.
     */
    var logoUrl: String? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.qrcode_view, this)
        // Each required child is looked up by ID, and a missing one throws NullPointerException
        // naming the resource.
        val copyButton = findViewById<AppCompatButton>(R.id.copyButton)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.copyButton))
        val logoImage = findViewById<ImageView>(R.id.imageView_logo)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.imageView_logo))
        val progressIndicator = findViewById<LinearProgressIndicator>(R.id.progress_indicator)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.progress_indicator))
        val timerText = findViewById<TextView>(R.id.textView_timer)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.textView_timer))
        val topLabel = findViewById<TextView>(R.id.textView_top_label)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.textView_top_label))
        binding = QrCodeBinding(this, copyButton, logoImage, progressIndicator, timerText, topLabel)
        orientation = VERTICAL
        // The same dimension is applied to all four sides.
        val padding = resources.getDimension(R.dimen.standard_double_margin).toInt()
        setPadding(padding, padding, padding, padding)
    }

    override fun bindListeners() {
        binding.copyButton.setOnClickListener(
            DispatchingClickListener(
                this,
                0,
            ),
        )
    }

    /**
     * Only the value "pix" yields a label; any other type returns null, and onChanged then leaves
     * the label as it was.
     */
    private fun getMessageTextResource(): Int? = when (logoUrl) {
        "pix" -> R.string.checkout_qr_code_pix
        else -> null
    }

    override fun onCreated() {
        // No implementation required.
    }

    override fun onAttached() {
        imageLoader = ImageLoader.create(context, (component.h as QRCodeConfiguration).e)
    }

    override fun observeComponent(lifecycleOwner: LifecycleOwner) {
        // Both observers are bound to lifecycleOwner and are removed when it is destroyed.
        component.m.observe(lifecycleOwner, this)
        component.q.observe(lifecycleOwner, TimerObserver(this))
    }

    override fun onChanged(state: QrCodeState?) {
        AztecWriter.logDebug(LogTags.logTag, "onChanged")
        if (state != null) {
            val newLogoUrl = state.paymentType
            // A repeated payment type skips the label and logo work; for example, two states that
            // both carry "pix" update the view once. A null type while logoUrl is null enters this
            // block again but sets no label and loads no logo.
            if (logoUrl == null || logoUrl != newLogoUrl) {
                logoUrl = newLogoUrl
                getMessageTextResource()?.let { binding.topLabel.setText(it) }

                AztecWriter.logDebug(LogTags.logTag, logoUrl + "updateLogo - ")
                val logo = logoUrl
                // A null or empty type loads nothing, so the previous logo stays in place.
                if (!logo.isNullOrEmpty()) {
                    imageLoader.load(logo, binding.logoImage, 0, 0)
                }
            }
        }
    }

    override fun hasCustomSubmit(): Boolean {
        return false
    }

    override fun onLocaleChanged(localizedContext: Context) {
        // No implementation required.
    }
}
