package cz.ixlatia.app.ui.profile.mealVouchers;

import android.text.Editable;
import android.text.TextWatcher;

public final class MealVouchersAmountWatcher
        implements TextWatcher {
    public final MealVouchersFragment fragment;

    public MealVouchersAmountWatcher(MealVouchersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Empty or null text sets the amount to 0. Any other text goes through Double.parseDouble;
     * non-numeric input such as a lone minus or a comma decimal also sets the amount to 0.
     */
    @Override
    public final void afterTextChanged(Editable s) {
        boolean isEmpty = s == null || s.length() == 0;
        if (isEmpty) {
            MealVouchersFragment target = fragment;
            target.getViewModel().setTopUpAmount(0.0D);
        } else {
            MealVouchersFragment target = fragment;
            try {
                target.getViewModel().setTopUpAmount(Double.parseDouble(s.toString()));
            } catch (NumberFormatException e) {
                target.getViewModel().setTopUpAmount(0.0D);
            }
        }
    }
}
