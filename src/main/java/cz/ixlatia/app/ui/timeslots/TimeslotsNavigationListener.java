/*
 * Connects the options popup to the timeslots fragment. Choosing a destination passes it to the
 * fragment's view model. Dismissing the popup navigates from the fragment to toAddressType with no
 * arguments or options.
 */
package cz.ixlatia.app.ui.timeslots;

import com.sezamo.app.R;

import destination.vo.DestinationVo;

public final class TimeslotsNavigationListener implements OptionsPopupWindow.PopupListener {

    public final TimeslotsFragment fragment;

    public TimeslotsNavigationListener(TimeslotsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment).navigate(R.id.toAddressType, null, null);
    }

    @Override
    public void onOptionSelected(DestinationVo destination) {
        this.fragment.getViewModel().selectDestination(destination);
    }
}
