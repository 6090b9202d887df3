/*
 * Holds the views of one claimed product row, all passed in already found, since nothing here
 * inflates or binds a layout. The row has two flows, a written reason and photos, each with an
 * input, a send button, a progress bar and views for the sent result. Two sets of getters return
 * the same stored fields, one named after layout ids and one grouped by the Idle, Picking, Loading
 * and Done states, so readers of either set act on the same view objects.
 */
package databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

public final class ListItemComplaintSuccessClaimedBinding implements ViewBinding {
    public final ConstraintLayout view;
    public final MaterialButton addPicture;
    public final AppCompatEditText customReason;
    public final AppCompatTextView customReasonConfirmed;
    public final ProgressBar customReasonLoading;
    public final AppCompatTextView customReasonSendValue;
    public final AppCompatImageView image;
    public final AppCompatTextView name;
    public final AppCompatTextView photosConfirmed;
    public final ProgressBar pictureLoading;
    public final ConstraintLayout pictureSelectionWrapper;
    public final AppCompatTextView quantity;
    public final AppCompatTextView reasonConfirmed;
    public final ConstraintLayout reasonContainer;
    public final RecyclerView addPhotosRecycler;
    public final MaterialButton sendCustomReason;
    public final MaterialButton sendPictures;
    public final AppCompatTextView totalPrice;
    public final RecyclerView uploadedPicturesRecycler;
    /**
     * Read only through getClaimedProductReason; none of the id-named getters returns it.
     */
    public final TextView firstLine;

    /**
     * Takes twenty views in field order and stores them unchecked, so a null is kept as is.
     * Several parameters share a type, such as the seven AppCompatTextView ones, so swapping two
     * of them still compiles and only shows as the wrong text on screen.
     */
    public ListItemComplaintSuccessClaimedBinding(ConstraintLayout view, MaterialButton addPicture, AppCompatEditText customReason, AppCompatTextView customReasonConfirmed, ProgressBar customReasonLoading, AppCompatTextView customReasonSendValue, AppCompatImageView image, AppCompatTextView name, AppCompatTextView photosConfirmed, ProgressBar pictureLoading, ConstraintLayout pictureSelectionWrapper, AppCompatTextView quantity, AppCompatTextView reasonConfirmed, ConstraintLayout reasonContainer, RecyclerView addPhotosRecycler, MaterialButton sendCustomReason, MaterialButton sendPictures, AppCompatTextView totalPrice, RecyclerView uploadedPicturesRecycler, TextView firstLine) {
        this.view = view;
        this.addPicture = addPicture;
        this.customReason = customReason;
        this.customReasonConfirmed = customReasonConfirmed;
        this.customReasonLoading = customReasonLoading;
        this.customReasonSendValue = customReasonSendValue;
        this.image = image;
        this.name = name;
        this.photosConfirmed = photosConfirmed;
        this.pictureLoading = pictureLoading;
        this.pictureSelectionWrapper = pictureSelectionWrapper;
        this.quantity = quantity;
        this.reasonConfirmed = reasonConfirmed;
        this.reasonContainer = reasonContainer;
        this.addPhotosRecycler = addPhotosRecycler;
        this.sendCustomReason = sendCustomReason;
        this.sendPictures = sendPictures;
        this.totalPrice = totalPrice;
        this.uploadedPicturesRecycler = uploadedPicturesRecycler;
        this.firstLine = firstLine;
    }

    @Override
    public View getRoot() {
        // Declared as View, not narrowed to ConstraintLayout, so callers needing layout calls on
        // the root must cast or use the view field.
        return view;
    }

    // The row's views under the names of its layout ids, as the complaint success adapter reads them.
    public MaterialButton getClaimedProductAddPicture() {
        return addPicture;
    }

    public AppCompatEditText getClaimedProductCustomReason() {
        return customReason;
    }

    public AppCompatTextView getClaimedProductCustomReasonConfirmed() {
        return customReasonConfirmed;
    }

    public ProgressBar getClaimedProductCustomReasonLoading() {
        return customReasonLoading;
    }

    public AppCompatTextView getClaimedProductCustomReasonSendValue() {
        return customReasonSendValue;
    }

    public AppCompatImageView getClaimedProductImage() {
        return image;
    }

    public AppCompatTextView getClaimedProductName() {
        return name;
    }

    public AppCompatTextView getClaimedProductPhotosConfirmed() {
        return photosConfirmed;
    }

    public ProgressBar getClaimedProductPictureLoading() {
        return pictureLoading;
    }

    public ConstraintLayout getClaimedProductPictureSelectionWrapper() {
        return pictureSelectionWrapper;
    }

    public AppCompatTextView getClaimedProductQuantity() {
        return quantity;
    }

    public AppCompatTextView getClaimedProductReasonConfirmed() {
        return reasonConfirmed;
    }

    public ConstraintLayout getClaimedProductReasonContainer() {
        return reasonContainer;
    }

    /**
     * The getter says RecyclerAddPhotos where the field says addPhotosRecycler; both refer to the
     * one list.
     */
    public RecyclerView getClaimedProductRecyclerAddPhotos() {
        return addPhotosRecycler;
    }

    public MaterialButton getClaimedProductSendCustomReason() {
        return sendCustomReason;
    }

    public MaterialButton getClaimedProductSendPictures() {
        return sendPictures;
    }

    public AppCompatTextView getClaimedProductTotalPrice() {
        return totalPrice;
    }

    public RecyclerView getClaimedProductUploadedPicturesRecycler() {
        return uploadedPicturesRecycler;
    }

    // The same views under the names the row's view holder reads them by, each holding the part
    // of the row that the holder's photo or comment state shows.
    /** The chosen reason. */
    public TextView getClaimedProductReason() {
        return firstLine;
    }

    /** Shown while no photo is picked (Idle). */
    public View getPhotoPickerView() {
        // The same button object as getClaimedProductAddPicture, returned as View, which is enough
        // to show or hide it; most getters in this set widen their return to View the same way.
        return addPicture;
    }

    /** The photos being picked (Picking). */
    public View getPhotoSelectionView() {
        // Returns the wrapper layout, not either recycler; the add-photos list is reached only by
        // getClaimedProductRecyclerAddPhotos.
        return pictureSelectionWrapper;
    }

    /** Sent photos (Done). */
    public View getPhotosConfirmedView() {
        return photosConfirmed;
    }

    /** Sent photos (Done). */
    public View getPhotoPreviewView() {
        // Done maps to two photo views here, this uploaded pictures list and the label from
        // getPhotosConfirmedView.
        return uploadedPicturesRecycler;
    }

    /** The upload running (Loading). */
    public View getPhotoUploadingView() {
        // Of the two progress bars, this is the photo one; getCustomReasonSendingView returns the
        // other.
        return pictureLoading;
    }

    /** The comment being written (Picking). */
    public AppCompatEditText getCustomReasonInput() {
        // Kept as AppCompatEditText rather than View, so the caller can read and set the comment
        // text.
        return customReason;
    }

    /** The comment being written (Picking). */
    public View getCustomReasonSaveButton() {
        // The same button as getClaimedProductSendCustomReason; the photo flow's send button,
        // sendPictures, has no getter in this set.
        return sendCustomReason;
    }

    /** The comment being sent (Loading). */
    public View getCustomReasonSendingView() {
        return customReasonLoading;
    }

    /** The sent comment (Done). */
    public View getCustomReasonConfirmedView() {
        return customReasonConfirmed;
    }

    /** The sent comment (Done). */
    public View getCustomReasonSentView() {
        // Done maps to two views for the comment, this value text and the label from
        // getCustomReasonConfirmedView.
        return customReasonSendValue;
    }
}
