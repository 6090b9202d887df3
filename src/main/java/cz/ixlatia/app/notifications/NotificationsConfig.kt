package cz.ixlatia.app.notifications

import com.fentetec.mobile.sdk.FentetecMobile

/**
 * The app's hold on the marketing SDK: its facade, made when this class is first read (the api
 * dispatchers read [fentetecMobile] for that), and the facade's static side, through which the
 * user-info reset and the new-token handler reach it.
 */
object NotificationsConfig {
    @JvmField
    val fentetecMobile = FentetecMobile()

    @JvmField
    val config: FentetecMobile.a_2 = FentetecMobile

    @JvmField
    val pushTokenHandler: FentetecMobile.a_2 = FentetecMobile
}
