/*
 * Callback contract that receives a membership model and a title string.
 */
package cz.ixlatia.premium.ui.binder;

import membership.MembershipModel;

public interface PremiumBinderListener {
    void showMembership(MembershipModel membershipModel);

    void showTitle(String title);
}
