package cz.ixlatia.app

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import app.analytics.AnalyticsTracker
import com.fentetec.mobile.sdk.FentetecMobile
import com.google.firebase.FirebaseApp
import cz.ixlatia.app.sync.CartSyncProvider
import cz.ixlatia.app.sync.SyncManager
import cz.ixlatia.app.tracking.ScreenTrackingMapper
import cz.ixlatia.cache.CacheFeatureModule
import cz.ixlatia.common.PaletteProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

/**
 * Starts the default FirebaseApp (from the google-services values; RemoteConfigLoader
 * reads it), then Koin in GlobalContext, where the readers look it up, with the app's module sets, and creates the "news" notification
 * channel that IxlatiaMessagingService reads for every push message. Screens report themselves
 * to the tracker under the names ScreenTrackingMapper gives.
 */
class IxlatiaApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        startKoin {
            androidContext(this@IxlatiaApplication)
            modules(moduleSets.flatMap { it.all })
        }
        AnalyticsTracker.screenMapper = ScreenTrackingMapper()
        FentetecMobile.start(this)
        // The background syncs follow the sign-in state, the process lifecycle and the cart.
        val koin = org.koin.core.context.GlobalContext.get()
        SyncManager.getInstance(koin.get(), koin.get()).register(CartSyncProvider(koin.get()))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                NotificationChannel("news", "News", NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
    }

    companion object {
        /** The module sets the app loads, each through its [PaletteProvider.all]. */
        val moduleSets: List<PaletteProvider> = listOf(CacheFeatureModule, app.vouchers.VoucherModules,
            cz.ixlatia.framework.FrameworkModules,
            cz.ixlatia.tracking.TrackingModule,
            app.chef.di.ChefModules,
            unnamed.BabyClubModules,
            AppModules,
            SourcesModules,
        )
    }

    /** Called only in emulated processes (Robolectric ends each test with it): the next start begins afresh. */
    override fun onTerminate() {
        SyncManager.instance?.stop()
        SyncManager.instance = null
        stopKoin()
        FirebaseApp.getApps(this).forEach { it.delete() }
        super.onTerminate()
    }
}
