package cz.ixlatia.app.ui.timeslots;

import com.sezamo.app.R;

import destination.vo.DestinationVo2;

/**
 * Popup listener tied to one TimeslotsFragment.
 */
public final class TimeslotsNavigationListener implements OptionsPopupWindow.PopupListener {

    public final TimeslotsFragment fragment;

    public TimeslotsNavigationListener(TimeslotsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        android.support.v4.media.b_2.g(this.fragment.M0(), R.id.toAddressType, null, null);
    }

    @Override
    public void onOptionSelected(DestinationVo2 destination) {
        int stateIndex = TimeslotsFragment.stateIndex;
        // The chosen destination is handed to the fragment's view model.
        this.fragment.getViewModel().E(destination);
    }
}
