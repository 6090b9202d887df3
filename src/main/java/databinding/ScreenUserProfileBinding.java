/*
 * Binds the profile layout. inflate builds the tree from R.layout.screen_user_profile, attaches it
 * only when asked, and passes the root to bind. bind looks up six views by id in a fixed order and
 * groups the three text views and the image into a UserProfileData. The first id it cannot find is
 * named in a NullPointerException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.sezamo.app.R;

/**
 * The profile screen: its toolbar, the user's header (userProfileData) and the list of profile rows.
 */
public final class ScreenUserProfileBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialToolbar toolbar;
    public final UserProfileData userProfileData;
    public final RecyclerView userProfileList;

    public ScreenUserProfileBinding(ConstraintLayout rootView, MaterialToolbar toolbar, UserProfileData userProfileData, RecyclerView userProfileList) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.userProfileData = userProfileData;
        this.userProfileList = userProfileList;
    }

    /** The header's views: name, e-mail, phone and picture. */
    public static final class UserProfileData {
        /**
         * The four fields are typed as plain View even though the constructor takes
         * AppCompatTextView and AppCompatImageView, so setting text or an image needs a cast.
         */
        public final View providerProfileName;
        public final View providerProfileEmail;
        public final View providerProfilePhone;
        public final View userProfileImage;

        public UserProfileData(AppCompatTextView providerProfileName, AppCompatTextView providerProfileEmail, AppCompatTextView providerProfilePhone, AppCompatImageView userProfileImage) {
            this.providerProfileName = providerProfileName;
            this.providerProfileEmail = providerProfileEmail;
            this.providerProfilePhone = providerProfilePhone;
            this.userProfileImage = userProfileImage;
        }
    }

    public static ScreenUserProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the profile root itself. When
        // attaching is requested, parent must be non-null.
        View view = inflater.inflate(R.layout.screen_user_profile, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * All six views are searched under the same root. The header views are not looked up under a
     * separate header view, so they only need to be descendants of this root.
     */
    public static ScreenUserProfileBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) break missingId;
            id = R.id.providerProfileName;
            AppCompatTextView name = ViewBindings.findChildViewById(view, id);
            if (name == null) break missingId;
            id = R.id.providerProfileEmail;
            AppCompatTextView email = ViewBindings.findChildViewById(view, id);
            if (email == null) break missingId;
            id = R.id.providerProfilePhone;
            AppCompatTextView phone = ViewBindings.findChildViewById(view, id);
            if (phone == null) break missingId;
            id = R.id.userProfileImage;
            AppCompatImageView image = ViewBindings.findChildViewById(view, id);
            if (image == null) break missingId;
            id = R.id.userProfileList;
            RecyclerView list = ViewBindings.findChildViewById(view, id);
            if (list == null) break missingId;
            // The root is cast to ConstraintLayout. The header group is built here from the four
            // views that were just checked.
            return new ScreenUserProfileBinding((ConstraintLayout) view, toolbar, new UserProfileData(name, email, phone, image), list);
        }
        // Reached only after a break. For example, with the toolbar, name and e-mail present but
        // the phone view absent, id is R.id.providerProfilePhone, and that resource name ends the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
