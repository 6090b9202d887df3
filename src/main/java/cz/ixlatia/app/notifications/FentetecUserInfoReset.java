package cz.ixlatia.app.notifications;

import com.fentetec.mobile.sdk.FentetecMobile;
import io.reactivex.functions.Action;
import logging.Logger;

/**
 * Stateless Action that logs first, then passes null to two FentetecMobile static calls.
 */
public final class FentetecUserInfoReset implements Action {
    @Override
    public final void run() {
        Logger.INSTANCE.log("unsetting fentetec user info");
        FentetecMobile.a_2 config = NotificationsConfig.config;
        FentetecMobile.d(null);
        FentetecMobile.c(null);
    }
}
