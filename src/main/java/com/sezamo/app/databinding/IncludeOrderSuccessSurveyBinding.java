/*
 * Wraps the include_order_success_survey root, a LinearLayout that also serves as the survey
 * container, together with its answer button. Only the button is looked up, so bind throws only
 * when that id is absent inside the root or when the root is not a LinearLayout.
 */
package com.sezamo.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.sezamo.app.R;

/** The order success screen's survey offer (include_order_success_survey): its container and answer button. */
public final class IncludeOrderSuccessSurveyBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout successSurveyContainer;
    public final MaterialButton successSurveyRespond;

    public IncludeOrderSuccessSurveyBinding(LinearLayout rootView, LinearLayout successSurveyContainer, MaterialButton successSurveyRespond) {
        this.rootView = rootView;
        this.successSurveyContainer = successSurveyContainer;
        this.successSurveyRespond = successSurveyRespond;
    }

    public static IncludeOrderSuccessSurveyBinding bind(View view) {
        MaterialButton respond = ViewBindings.findChildViewById(view, R.id.successSurveyRespond);
        if (respond == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.successSurveyRespond));
        }
        // One root object fills both rootView and successSurveyContainer, so any change made
        // through either field acts on the whole include.
        return new IncludeOrderSuccessSurveyBinding((LinearLayout) view, (LinearLayout) view, respond);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
