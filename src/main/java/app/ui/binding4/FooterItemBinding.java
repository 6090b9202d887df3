/*
 * Binds the footer list item. inflate creates the row unattached under a RecyclerView parent,
 * finds the image, its card container and the text by id, and returns the classId 1 form. The
 * second constructor lets other layouts fill the same fields under a caller-chosen classId, and
 * getRoot returns the stored root for any id.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sezamo.app.R;

import cz.ixlatia.app.ui.components.CheckableConstraintLayout;

public final class FooterItemBinding implements ViewBinding {
    // Which of the merged layouts this binding wraps.
    public final int classId;
    public final View image;
    public final View imageContainer;
    public final TextView text;
    public final ConstraintLayout rootLayout;

    public FooterItemBinding(ConstraintLayout rootView, AppCompatImageView image, CardView imageContainer, AppCompatTextView text) {
        this.classId = 1;
        this.rootLayout = rootView;
        this.image = image;
        this.imageContainer = imageContainer;
        this.text = text;
    }

    /**
     * Maps an icon, title and subtitle layout onto the footer fields: title goes to text and
     * subtitle lands in imageContainer, so in these forms imageContainer holds the subtitle view.
     */
    public FooterItemBinding(ConstraintLayout rootView, View icon, TextView title, TextView subtitle, int classId) {
        this.classId = classId;
        this.rootLayout = rootView;
        this.image = icon;
        this.text = title;
        this.imageContainer = subtitle;
    }

    public static FooterItemBinding inflate(LayoutInflater inflater, RecyclerView parent) {
        View rootView = inflater.inflate(R.layout.list_item_footer, parent, false);
        // i tracks the id being looked up, so the exception names the first missing view; for
        // example, a found image with no container leaves i at sellerImageContainer.
        int i = R.id.sellerImage;
        AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.sellerImage);
        if (image != null) {
            i = R.id.sellerImageContainer;
            CardView imageContainer = (CardView) ViewBindings.findChildViewById(rootView, R.id.sellerImageContainer);
            if (imageContainer != null) {
                i = R.id.sellerText;
                AppCompatTextView text = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.sellerText);
                if (text != null) {
                    return new FooterItemBinding((ConstraintLayout) rootView, image, imageContainer, text);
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
            case 1:
                return this.rootLayout;
            default:
                // For ids other than 0 and 1 the root must be a CheckableConstraintLayout, or the
                // cast throws.
                return (CheckableConstraintLayout) this.rootLayout;
        }
    }
}
