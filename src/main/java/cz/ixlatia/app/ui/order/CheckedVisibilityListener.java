/*
 * Ties a compound button's checked state to the company-info group of an editable customer info
 * section: checked shows the group, unchecked removes it from layout with GONE.
 */
package cz.ixlatia.app.ui.order;

import android.view.View;
import android.widget.CompoundButton;

public final class CheckedVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    public final CustomerInfoSection.EditableCustomerInfoSection section;

    public CheckedVisibilityListener(CustomerInfoSection.EditableCustomerInfoSection section) {
        this.section = section;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        section.viewBinding.companyInfoGroup.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }
}
