/*
 * Shows and hides an HTML error message inside any container that includes a layout with the id
 * errorLayout. showError builds an ErrorViewHolder for that layout the first time and caches it in
 * the view's tag, so the child views are looked up only once. Showing slides the message in from
 * the top. Hiding clears the text and slides it out, and the view becomes GONE when the animation
 * ends. The confirm button calls hideError, and showError cancels a hide that is still running.
 */
package cz.ixlatia.app.ui.utils;

import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.sezamo.app.R;

import cz.ixlatia.framework.base.BaseListAdapter.BaseViewHolder;
import cz.ixlatia.app.ui.common.AnimationListenerAdapter;
import app.ui.binding4.CardPairBinding;
import androidx.viewbinding.ViewBindings;

public final class ErrorMessageView {

    /**
     * The constructor checks the required children in the order errorConfirm, errorContentBarrier,
     * errorImage, errorText, and throws for the first one that is missing.
     */
    public static final class ErrorViewHolder extends BaseViewHolder {
        public final CardPairBinding binding;

        public ErrorViewHolder(View view) {
            super(view);
            // Tracks which required child view is missing, for the error message
            int missingId = R.id.errorConfirm;
            // For example, if the button and barrier exist but errorImage does not, missingId has
            // moved on to errorImage, and that is the name in the exception.
            MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, R.id.errorConfirm);
            if (button != null) {
                missingId = R.id.errorContentBarrier;
                if ((Barrier) ViewBindings.findChildViewById(view, R.id.errorContentBarrier) != null) {
                    missingId = R.id.errorImage;
                    if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.errorImage) != null) {
                        ConstraintLayout layout = (ConstraintLayout) view;
                        AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.errorText);
                        if (textView != null) {
                            this.binding = new CardPairBinding(layout, button, layout, textView);
                            // The confirm button hides the message (the merged click class t_2, kind 6, is not in the build).
                            button.setOnClickListener(v -> hideError(itemView));
                            return;
                        }
                        missingId = R.id.errorText;
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * The HTML text is parsed before the checks, so the parsing runs even when the call then
     * throws for a bad container.
     */
    public static void showError(View view, String str) {
        Spanned spanned = androidx.core.text.HtmlCompat.fromHtml(str, androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY);
        if (!(view instanceof ViewGroup)) {
            throw new RuntimeException("Provided view must be instance of ViewGroup");
        }
        View findViewById = view.findViewById(R.id.errorLayout);
        if (findViewById == null) {
            throw new RuntimeException("Include component_error_message to you container view");
        }
        // Any other object stored in errorLayout's tag makes this cast throw, because the tag is
        // the holder cache.
        ErrorViewHolder viewHolder = (ErrorViewHolder) findViewById.getTag();
        if (viewHolder == null) {
            viewHolder = new ErrorViewHolder(findViewById);
            findViewById.setTag(viewHolder);
        }
        viewHolder.binding.countLabel.setText(spanned);
        // A pending animation is dropped without its listener, so a slide-out cannot turn the
        // view GONE after this call; the view is then slid in again.
        Animation pending = viewHolder.itemView.getAnimation();
        if (pending != null && !pending.hasEnded()) {
            pending.setAnimationListener(null);
            viewHolder.itemView.clearAnimation();
            viewHolder.itemView.setVisibility(View.GONE);
        }
        // A message that is already showing only has its text swapped, with no animation. Two
        // calls in a row animate only once.
        if (viewHolder.itemView.getVisibility() != View.VISIBLE) {
            Animation loadAnimation = AnimationUtils.loadAnimation(view.getContext(), R.anim.slide_in_from_top);
            viewHolder.itemView.setVisibility(View.VISIBLE);
            viewHolder.itemView.startAnimation(loadAnimation);
        }
    }

    /**
     * Hides the message in the container's errorLayout. The container and layout checks are the
     * same as in showError.
     */
    public static void hideError(View view) {
        if (!(view instanceof ViewGroup)) {
            throw new RuntimeException("Provided view must be instance of ViewGroup");
        }
        View view2 = view.findViewById(R.id.errorLayout);
        if (view2 == null) {
            throw new RuntimeException("Include component_error_message to you container view");
        }
        final ErrorViewHolder errorViewHolder = (ErrorViewHolder) view2.getTag();
        // When showError has never run for this layout, there is nothing to hide, and the view is
        // left as it is.
        if (errorViewHolder == null) {
            return;
        }
        // The text is cleared before the slide-out, so the panel that slides away is empty.
        errorViewHolder.binding.countLabel.setText(null);
        // The value 8 is View.GONE. A message that is already hidden is not animated again.
        if (errorViewHolder.itemView.getVisibility() != 8) {
            Animation loadAnimation = AnimationUtils.loadAnimation(view.getContext(), R.anim.slide_out_to_top);
            // GONE is set only when the animation ends, so the view keeps its space while it
            // slides. showError removes this listener to cancel the hide.
            loadAnimation.setAnimationListener(new AnimationListenerAdapter() {
                @Override
                public final void onAnimationEnd(Animation animation) {
                    errorViewHolder.itemView.setVisibility(View.GONE);
                }
            });
            errorViewHolder.itemView.startAnimation(loadAnimation);
        }
    }
}
