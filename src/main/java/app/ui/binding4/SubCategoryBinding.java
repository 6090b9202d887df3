/*
 * Binds the list_item_sub_category row. inflate builds the row and calls bind, which requires nine
 * children in a fixed order. The first id found missing is reported through a NullPointerException
 * carrying its resource name. rootLayout is not looked up: bind passes the inflated root for both
 * rootView and rootLayout, so the two fields always hold the same ConstraintLayout. getRoot
 * returns that root, which serves as the row's item view.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.sezamo.app.R;

/**
 * A sub-category row: its header and its product belt; the root is also held as rootLayout.
 */
public final class SubCategoryBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Barrier catHeaderBarrier;
    public final ConstraintLayout catHeaderContainer;
    public final AppCompatTextView catName;
    public final RecyclerView catProductsList;
    public final AppCompatTextView catShowSubCat;
    public final AppCompatTextView catSubtitle;
    public final ConstraintLayout headerImageWrapper;
    public final Barrier imageBarrier;
    public final ConstraintLayout rootLayout;
    public final CircularProgressIndicator progress;

    /**
     * rootLayout is a separate parameter, but bind always supplies the same object as rootView.
     * Callers building this directly could break that equality.
     */
    public SubCategoryBinding(ConstraintLayout rootView, Barrier catHeaderBarrier, ConstraintLayout catHeaderContainer, AppCompatTextView catName, RecyclerView catProductsList, AppCompatTextView catShowSubCat, AppCompatTextView catSubtitle, ConstraintLayout headerImageWrapper, Barrier imageBarrier, ConstraintLayout rootLayout, CircularProgressIndicator progress) {
        this.rootView = rootView;
        this.catHeaderBarrier = catHeaderBarrier;
        this.catHeaderContainer = catHeaderContainer;
        this.catName = catName;
        this.catProductsList = catProductsList;
        this.catShowSubCat = catShowSubCat;
        this.catSubtitle = catSubtitle;
        this.headerImageWrapper = headerImageWrapper;
        this.imageBarrier = imageBarrier;
        this.rootLayout = rootLayout;
        this.progress = progress;
    }

    public static SubCategoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated without attaching and added only when attachToParent is true. A null
     * parent with attachToParent true fails at addView.
     */
    public static SubCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.list_item_sub_category, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SubCategoryBinding bind(View view) {
        int id;
        // The labelled block lets any lookup jump straight to the single throw while id still
        // names the child that was not found.
        missingId: {
            // The lookup order decides which id is reported when several children are missing:
            // only the first one in this sequence is named.
            id = R.id.catHeaderBarrier;
            Barrier catHeaderBarrier = ViewBindings.findChildViewById(view, id);
            if (catHeaderBarrier == null) {
                break missingId;
            }
            id = R.id.catHeaderContainer;
            ConstraintLayout catHeaderContainer = ViewBindings.findChildViewById(view, id);
            if (catHeaderContainer == null) {
                break missingId;
            }
            id = R.id.catName;
            AppCompatTextView catName = ViewBindings.findChildViewById(view, id);
            if (catName == null) {
                break missingId;
            }
            id = R.id.catProductsList;
            RecyclerView catProductsList = ViewBindings.findChildViewById(view, id);
            if (catProductsList == null) {
                break missingId;
            }
            id = R.id.catShowSubCat;
            AppCompatTextView catShowSubCat = ViewBindings.findChildViewById(view, id);
            if (catShowSubCat == null) {
                break missingId;
            }
            id = R.id.catSubtitle;
            AppCompatTextView catSubtitle = ViewBindings.findChildViewById(view, id);
            if (catSubtitle == null) {
                break missingId;
            }
            id = R.id.headerImageWrapper;
            ConstraintLayout headerImageWrapper = ViewBindings.findChildViewById(view, id);
            if (headerImageWrapper == null) {
                break missingId;
            }
            id = R.id.imageBarrier;
            Barrier imageBarrier = ViewBindings.findChildViewById(view, id);
            if (imageBarrier == null) {
                break missingId;
            }
            id = R.id.progress;
            CircularProgressIndicator progress = ViewBindings.findChildViewById(view, id);
            if (progress == null) {
                break missingId;
            }
            // The same view is cast twice, once for rootView and once for rootLayout. A
            // non-ConstraintLayout root throws ClassCastException here.
            return new SubCategoryBinding((ConstraintLayout) view, catHeaderBarrier, catHeaderContainer, catName, catProductsList, catShowSubCat, catSubtitle, headerImageWrapper, imageBarrier, (ConstraintLayout) view, progress);
        }
        // getResourceName turns the int id into its package:type/name form for the message. The
        // exception type is NullPointerException even though the cause is a layout that lacks the
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
