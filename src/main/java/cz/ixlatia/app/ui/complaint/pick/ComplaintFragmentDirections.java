/*
 * Builds the navigation action from the complaint screen to its extra options screen, carrying the
 * complaint's submit result. The action keeps its argument in a map under the key submitResult.
 * getArguments copies it into a Bundle, choosing the parcelable or serializable form by the
 * argument's class, and getSubmitResult reads it back from the map.
 */
package cz.ixlatia.app.ui.complaint.pick;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.sezamo.app.R;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation directions from the complaint screen.
 */
public final class ComplaintFragmentDirections {

    public static ActionComplaintFragmentToComplaintExtraOptionsFragment actionComplaintFragmentToComplaintExtraOptionsFragment(ComplaintSubmitResult submitResult) {
        return new ActionComplaintFragmentToComplaintExtraOptionsFragment(submitResult);
    }

    public static final class ActionComplaintFragmentToComplaintExtraOptionsFragment implements NavDirections {

        /**
         * The constructor puts only the submitResult entry here; getArguments and getSubmitResult
         * both read that key.
         */
        public final HashMap arguments;

        public ActionComplaintFragmentToComplaintExtraOptionsFragment(ComplaintSubmitResult submitResult) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // A null result throws before anything is stored, so no action is ever built without
            // its argument.
            if (submitResult == null) {
                throw new IllegalArgumentException("Argument \"submitResult\" is marked as non-null but was passed a null value.");
            }
            hashMap.put("submitResult", submitResult);
        }

        @Override
        public int getActionId() {
            return R.id.actionComplaintFragmentToComplaintExtraOptionsFragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            ComplaintSubmitResult submitResult = (ComplaintSubmitResult) this.arguments.get("submitResult");
            // The check is on the declared class, not the instance, so every call takes the same
            // branch; Parcelable wins if the class is both.
            if (Parcelable.class.isAssignableFrom(ComplaintSubmitResult.class)) {
                bundle.putParcelable("submitResult", (Parcelable) Parcelable.class.cast(submitResult));
            } else if (Serializable.class.isAssignableFrom(ComplaintSubmitResult.class)) {
                bundle.putSerializable("submitResult", (Serializable) Serializable.class.cast(submitResult));
            } else {
                // Reached only when the class is neither Parcelable nor Serializable, and then
                // each call fails instead of returning a bundle without the argument.
                throw new UnsupportedOperationException(ComplaintSubmitResult.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            return bundle;
        }

        public ComplaintSubmitResult getSubmitResult() {
            return (ComplaintSubmitResult) this.arguments.get("submitResult");
        }
    }
}
