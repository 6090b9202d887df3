/*
 * Extension helpers for Android views: visibility, enabling, colour saturation, link taps and
 * Glide image loading. The URL-based loaders first build the image URL from SessionState.current
 * when it is set, adding a size segment and the image path. They also catch
 * IllegalArgumentException and log it with Timber instead of throwing. loadImage and
 * loadImageWithDefaults both end in loadImageWithPlaceholder.
 */
@file:JvmName("ViewExtensionsKt")

package cz.ixlatia.common

import android.content.Context
import android.content.res.Resources
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.chip.Chip
import com.sezamo.app.R

/**
 * This file contains common extensions for views.
 */

fun AppCompatImageView.desaturate() = with(ColorMatrix()) {
    // Saturation 0 makes the filter grayscale, and saturate uses 1, the identity, to undo it.
    setSaturation(0F)
    colorFilter = ColorMatrixColorFilter(this)
}

/**
 * Replaces any long-click listener already set on the web view.
 */
fun WebView.disableWebViewLongClick() = setOnLongClickListener(LongClickConsumer())

fun View.hideView() = with(View.GONE) { visibility = this }

fun List<View>.hideViews() = forEach(View::hideView)

/**
 * Swaps each URLSpan for a ClickableSpan with the same range and flags, so a tap hands the URL to
 * onUrlClick. With a null callback, a tap does nothing.
 */
fun TextView.linkifyUrls(onUrlClick: ((String) -> Unit)?) {
    val text = SpannableStringBuilder.valueOf(text)
    for (p in text.getSpans(0, text.length, URLSpan::class.java)) {
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onUrlClick?.invoke(p.url)
            }
        }, text.getSpanStart(p), text.getSpanEnd(p), text.getSpanFlags(p))
        // Removing the URLSpan leaves the callback as the only reaction to a tap.
        text.removeSpan(p)
    }
    // Clickable spans receive taps only with this movement method.
    movementMethod = LinkMovementMethod.getInstance()
    setText(text)
}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

/**
 * True only when the view and its ancestors are shown and part of the view lies within the display
 * size.
 */
fun View.isVisibleOnScreen(): Boolean {
    if (!isShown) {
        return false
    }
    val screenRect = Rect(0, 0, Resources.getSystem().displayMetrics.widthPixels, Resources.getSystem().displayMetrics.heightPixels)
    val localRect = Rect()
    // Returns false when the view is fully clipped, and the rectangle is in root view coordinates.
    val accessible = getGlobalVisibleRect(localRect)
    return accessible && Rect.intersects(localRect, screenRect)
}

/**
 * With a proxy set, the URL becomes proxy/icon size/imageUrl; otherwise imageUrl is used as is. An
 * IllegalArgumentException goes to timber.log.Timber.Forest.b instead of propagating.
 */
fun loadImageIntoCustomDrawableTarget(context: Context, imageUrl: String, onDrawableReady: (Drawable) -> Unit) = try {
    // With base B set, the URL is B/icon-size segment/imageUrl. appendPath encodes imageUrl as a
    // single segment.
    DrawableLoadAction(
        context = context,
        imageUrl = SessionState.current
            ?.let(Uri::parse)
            ?.buildUpon()
            ?.appendPath(ImageSize.ICON.query)
            ?.appendPath(imageUrl)
            ?.build()
            ?.toString()
            ?: imageUrl,
        onDrawableReady = onDrawableReady
    ).invoke()
} catch (e: IllegalArgumentException) {
    timber.log.Timber.Forest.e(e)
}

/**
 * Passes resource id 0 as the placeholder and as the error state, and turns off the grey mask.
 */
fun loadImage(view: ImageView, imageUrl: String?, size: ImageSize?, context: Context? = null) {
    loadImageWithPlaceholder(
        view,
        imageUrl,
        placeholder = 0,
        errorState = 0,
        imageSize = size,
        context = context,
        greyMask = false
    )
}

fun loadImageWithPlaceholder(
    view: ImageView,
    imagePath: String?,
    placeholder: Int = R.drawable.img_image_placeholder,
    errorState: Int = R.drawable.img_image_placeholder,
    imageSize: ImageSize?,
    context: Context? = null,
    greyMask: Boolean = false,
    tintColor: Int? = null
) {
    // The URL is built only when a base, a path and a size are all present. Otherwise the plain
    // path is loaded, which may be null.
    val imageUrl = SessionState.current?.let {
        if (imagePath != null && imageSize != null) {
            Uri.parse(it).buildUpon().appendPath(imageSize.query).appendPath(imagePath).build().toString()
        } else {
            null
        }
    } ?: imagePath
    val viewContext = context ?: view.context
    try {
        var requestBuilder = Glide.with(viewContext).load(imageUrl)
            .placeholder(placeholder)
            .error(errorState)
        if (tintColor != null) {
            requestBuilder.apply(RequestOptions.bitmapTransform(app.glide.ColorFilterTransformation(tintColor)))
        }
        if (greyMask) {
            requestBuilder = requestBuilder.apply(RequestOptions.bitmapTransform(app.glide.GrayscaleTransformation())) ?: requestBuilder
        }
        requestBuilder.into(view)
    } catch (e: IllegalArgumentException) {
        timber.log.Timber.Forest.e(e)
    }
}

/**
 * Loads the image into this view with the app's placeholder shown while loading and on failure.
 */
fun ImageView.loadImageWithDefaults(
    url: String?,
    placeholder: Int = R.drawable.img_image_placeholder,
    error: Int = R.drawable.img_image_placeholder,
    size: ImageSize? = null,
    context: Context? = null,
    greyMask: Boolean = false,
    tintColor: Int? = null
) = loadImageWithPlaceholder(this, url, placeholder, error, size, context, greyMask, tintColor)

/**
 * Uses the app placeholder both while loading and on failure, and LoadResourceImageAction performs
 * the load.
 */
fun loadImageResource(view: ImageView, resourceId: Int) {
    val context = view.context
    try {
        LoadResourceImageAction(
            resourceId,
            R.drawable.img_image_placeholder,
            R.drawable.img_image_placeholder,
            context,
            view
        ).invoke()
    } catch (e: IllegalArgumentException) {
        timber.log.Timber.Forest.e(e)
    }
}

/**
 * Same placeholders as loadImageResource, but LoadUrlImageAction loads from the Uri.
 */
fun loadImageUri(view: ImageView, imageUri: Uri) {
    val context = view.context
    try {
        LoadUrlImageAction(
            R.drawable.img_image_placeholder,
            R.drawable.img_image_placeholder,
            context,
            imageUri,
            view
        ).invoke()
    } catch (e: IllegalArgumentException) {
        timber.log.Timber.Forest.e(e)
    }
}

fun AppCompatImageView.saturate() = with(ColorMatrix()) {
    setSaturation(1F)
    colorFilter = ColorMatrixColorFilter(this)
}

/**
 * false uses GONE, so the view also frees its layout space, while makeInvisible keeps that space.
 */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Null and empty text both hide the view with GONE, and any other text is set and the view shown.
 */
fun TextView.setTextOrHide(text: CharSequence?) {
    text?.takeIf { it.isNotEmpty() }?.let { content ->
        setText(content)
        show()
    } ?: hideView()
}

/**
 * Inflates the chip layout with this group as its parent and adds the chip at the end of the group.
 */
fun ViewGroup.inflateChip(layoutRes: Int): Chip {
    // attachToRoot false gives the chip the group's layout params, so addView adds it exactly
    // once.
    val chip = LayoutInflater.from(context).inflate(layoutRes, this, false) as Chip
    addView(chip)
    return chip
}

fun View.show() = with(View.VISIBLE) { visibility = this }

/**
 * Enables or disables this view and every view inside it.
 */
fun View.setEnabledRecursively(enabled: Boolean) {
    isEnabled = enabled
    // Reaches nested groups at any depth, so a child disabled on its own is enabled again when
    // enabled is true.
    if (this is ViewGroup) {
        for (i in 0 until childCount) {
            getChildAt(i).setEnabledRecursively(enabled)
        }
    }
}

/** [loadImageUri] as an extension of the image view, the form the complaint photo rows call. */
@JvmName("loadImageUriInto")
fun ImageView.loadImageUri(imageUri: Uri) = loadImageUri(this, imageUri)
