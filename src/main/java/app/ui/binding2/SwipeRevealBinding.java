/*
 * Holds the views for two forms of a swipe-to-reveal item. Form 0 keeps an
 * AdyenSwipeToRevealLayout root, an image, a container and two texts. Form 1 keeps a FrameLayout
 * container, nested bindings and a ConstraintLayout. Fields typed Object hold a view in one form
 * and a binding in the other, so what they mean depends on layoutKind.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.adyen.checkout.components.ui.view.AdyenSwipeToRevealLayout;
import com.adyen.checkout.components.ui.view.RoundCornerImageView;

import app.ui.binding4.ActionRowBinding;
import app.ui.binding4.BottomSheetBinding;
import app.ui.binding4.CardBinding;
import app.ui.binding4.ReservationTimeBinding;
import androidx.viewbinding.ViewBinding;

public final class SwipeRevealBinding implements ViewBinding {
    public SwipeRevealBinding(AdyenSwipeToRevealLayout swipeLayout, RoundCornerImageView image,
                              FrameLayout container, AdyenSwipeToRevealLayout contentLayout,
                              AppCompatTextView title, AppCompatTextView description) {
        // Form 0 receives two swipe layouts: swipeLayout becomes the root getRoot returns, and
        // contentLayout is kept in contentView.
        layoutKind = 0; root = swipeLayout; imageView = image;
         containerView = container; contentView = contentLayout;
        titleText = title; descriptionText = description;
    }

    public SwipeRevealBinding(FrameLayout container, CardBinding card,
                              ActionRowBinding actionRow,
                              ConstraintLayout content, BottomSheetBinding bottomSheet, ReservationTimeBinding reservationTime) {
        // In form 1 root holds a CardBinding, not a view, so getRoot returns containerView; the
        // ConstraintLayout goes into imageView, and the sheet and time bindings go into titleText
        // and descriptionText.
        layoutKind = 1; containerView = container; root = card;
        contentView = actionRow; imageView = content; titleText = bottomSheet; descriptionText = reservationTime;
    }

    /**
     * These Object fields take either views or bindings, so check layoutKind before casting them.
     */
    public final Object root; public final FrameLayout containerView; public final Object titleText; public final View imageView;

    public final int layoutKind;

    @Override
    public final View getRoot() {
        switch(layoutKind) {
            case 0:
                // Only kind 0 casts root; every other kind returns the container.
                return (AdyenSwipeToRevealLayout) root;
            default:
                return containerView;
        }
    }

    public final Object contentView; public final Object descriptionText;
}
