/*
 * Binds the loyalty reward content: a ConstraintLayout root holding reward and disclaimer
 * TextViews. inflate creates the view and passes it to bind. bind looks up reward first and
 * disclaimer second, and throws with the missing view's resource name if either is absent, so a
 * bound instance never holds a null child.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sezamo.app.R;

public final class ComponentBottomsheetContentLoyaltyRewardBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView reward;
    public final TextView disclaimer;

    public ComponentBottomsheetContentLoyaltyRewardBinding(ConstraintLayout rootView, TextView reward, TextView disclaimer) {
        this.rootView = rootView;
        this.reward = reward;
        this.disclaimer = disclaimer;
    }

    public static ComponentBottomsheetContentLoyaltyRewardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ComponentBottomsheetContentLoyaltyRewardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Not attached here, because attaching would make the inflater return the parent instead
        // of this layout's root.
        View view = inflater.inflate(R.layout.component_bottomsheet_content_loyalty_reward, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent, this throws NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }

    public static ComponentBottomsheetContentLoyaltyRewardBinding bind(View view) {
        int id;
        // Lookup stops at the first gap: if both views are missing, the message names reward only.
        missingId: {
            id = R.id.reward;
            TextView reward = ViewBindings.findChildViewById(view, id);
            if (reward == null) {
                break missingId;
            }
            id = R.id.disclaimer;
            TextView disclaimer = ViewBindings.findChildViewById(view, id);
            if (disclaimer == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
            return new ComponentBottomsheetContentLoyaltyRewardBinding((ConstraintLayout) view, reward, disclaimer);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
