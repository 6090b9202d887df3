/*
 * Binds a time slot row in two forms that share fields. inflate builds classId 1 from
 * list_item_time_slot_normal: a checkable root, two checkable price buttons and two time texts,
 * also exposed through startTime, endTime, priceNormal and pricePremium. The classId 0 constructor
 * takes an icon, a guideline, an inner layout and two texts, and leaves those four named fields
 * null. getRoot returns the root and requires a CheckableConstraintLayout for any id other than 0.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sezamo.app.R;

import cz.ixlatia.app.ui.components.CheckableConstraintLayout;
import cz.ixlatia.app.ui.order.CheckableMaterialButton;

public final class TimeSlotItemBinding implements ViewBinding {
    // Which of the merged layouts this binding wraps.
    public final int classId;
    public final View icon;
    public final TextView since;
    public final View till;
    public final View container;
    public final View guide;
    public final ConstraintLayout rootLayout;
    // The classId 1 views under the names the time slot adapter reads; null in the classId 0 form.
    public final TextView startTime;
    public final TextView endTime;
    public final CheckableMaterialButton priceNormal;
    public final CheckableMaterialButton pricePremium;

    /**
     * The names and slots differ: the guideline goes into container, the inner layout into guide,
     * and rate into till.
     */
    public TimeSlotItemBinding(ConstraintLayout rootView, ImageView icon, Guideline container, ConstraintLayout guide, AppCompatTextView view, AppCompatTextView rate) {
        this.classId = 0;
        this.rootLayout = rootView;
        this.icon = icon;
        this.container = container;
        this.guide = guide;
        this.since = view;
        this.till = rate;
        this.startTime = null;
        this.endTime = null;
        this.priceNormal = null;
        this.pricePremium = null;
    }

    /**
     * The mapping is positional. inflate passes the since view as container and the till view as
     * since, so startTime is the since text and endTime the till text, while the field named since
     * holds the till text. The first button is both guide and priceNormal, and the second is both
     * icon and pricePremium.
     */
    public TimeSlotItemBinding(CheckableConstraintLayout rootView, CheckableMaterialButton guide, CheckableMaterialButton icon, TextView container, TextView since, CheckableConstraintLayout till) {
        this.classId = 1;
        this.rootLayout = rootView;
        this.guide = guide;
        this.icon = icon;
        this.container = container;
        this.since = since;
        this.till = till;
        this.startTime = container;
        this.endTime = since;
        this.priceNormal = guide;
        this.pricePremium = icon;
    }

    /** The same, for a parent typed as any ViewGroup (a RecyclerView parent gives the layout parameters). */
    public static TimeSlotItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Any parent that is not a RecyclerView, including null, becomes null, so the inflater
        // gets no parent to derive layout parameters from.
        return inflate(inflater, parent instanceof RecyclerView ? (RecyclerView) parent : null);
    }

    public static TimeSlotItemBinding inflate(LayoutInflater inflater, RecyclerView parent) {
        View rootView = inflater.inflate(R.layout.list_item_time_slot_normal, parent, false);
        // i follows the id being searched, so the exception names the first missing view; for
        // example, pricesBarrier is reported when both buttons exist but the barrier does not.
        int i = R.id.priceNormal;
        CheckableMaterialButton priceNormal = (CheckableMaterialButton) ViewBindings.findChildViewById(rootView, R.id.priceNormal);
        if (priceNormal != null) {
            i = R.id.pricePremium;
            CheckableMaterialButton pricePremium = (CheckableMaterialButton) ViewBindings.findChildViewById(rootView, R.id.pricePremium);
            if (pricePremium != null) {
                i = R.id.pricesBarrier;
                // The barrier is only checked for presence and is not stored.
                if (((Barrier) ViewBindings.findChildViewById(rootView, R.id.pricesBarrier)) != null) {
                    i = R.id.since;
                    TextView since = (TextView) ViewBindings.findChildViewById(rootView, R.id.since);
                    if (since != null) {
                        i = R.id.till;
                        TextView till = (TextView) ViewBindings.findChildViewById(rootView, R.id.till);
                        if (till != null) {
                            // The same root is passed as both rootLayout and till, so in this form
                            // till and rootLayout are one view.
                            return new TimeSlotItemBinding((CheckableConstraintLayout) rootView, priceNormal, pricePremium, since, till, (CheckableConstraintLayout) rootView);
                        }
                    }
                }
            }
        }
        String message = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(message));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        switch (this.classId) {
            case 0:
                return this.rootLayout;
            default:
                return (CheckableConstraintLayout) this.rootLayout;
        }
    }
}
