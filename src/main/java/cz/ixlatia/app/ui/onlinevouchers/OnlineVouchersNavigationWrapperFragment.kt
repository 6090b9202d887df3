/*
 * Hosts the online-vouchers navigation graph in a child NavHostFragment once the voucher Koin
 * modules are loaded. onCreate loads the modules, passes the optional onlineVoucherType argument
 * on as the graph's start-destination arguments, and replaces the voucherFragmentWrapper
 * container's content with the NavHostFragment. The layout returned by onCreateView supplies that
 * container.
 */
package cz.ixlatia.app.ui.onlinevouchers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import app.vouchers.VoucherModules
import com.sezamo.app.R
import cz.ixlatia.app.ui.NavigationFragment
import org.koin.core.context.GlobalContext

class OnlineVouchersNavigationWrapperFragment : NavigationFragment() {

    private val navArgs: OnlineVouchersNavigationWrapperFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        val voucherModule = VoucherModules;
        org.koin.core.context.loadKoinModules(voucherModule.all);
        val modules = voucherModule.all;
        // Modules are loaded under the GlobalContext lock, and this throws if koin is still null,
        // that is, if the Koin application has not been started.
        synchronized(GlobalContext) {
            val koin = GlobalContext.getOrNull() ?: error("KoinApplication has not been started");
            koin.loadModules(modules, true);
        }

        val args: OnlineVouchersNavigationWrapperFragmentArgs = this.navArgs;

        val bundle = Bundle();
        val argumentMap = args.arguments;
        // The key is copied only when present, so with no onlineVoucherType the start destination
        // gets an empty bundle instead of a null string entry.
        if (argumentMap.containsKey("onlineVoucherType")) {
            bundle.putString("onlineVoucherType", argumentMap.get("onlineVoucherType") as String?);
        }

        val navHostArgs = Bundle();
        // NavHostFragment reads these two argument keys to get its graph id and its
        // start-destination arguments, so the child builds online_vouchers_nav_graph itself.
        navHostArgs.putInt("android-support-nav:fragment:graphId", R.navigation.online_vouchers_nav_graph);
        navHostArgs.putBundle("android-support-nav:fragment:startDestinationArgs", bundle);

        val navHostFragment = NavHostFragment();
        navHostFragment.setArguments(navHostArgs);

        val transaction = childFragmentManager.beginTransaction();
        // replace removes whatever fragment already sits in the container, so it ends up holding
        // one NavHostFragment.
        transaction.replace(R.id.voucherFragmentWrapper, navHostFragment, null);
        transaction.commit();
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflate: View? = inflater.inflate(R.layout.screen_online_vouchers_navigation_wrapper, container, false);
        // With attachToRoot false, inflate returns the layout's own root. The cast then throws at
        // once if that root is not a ConstraintLayout.
        if (inflate == null) {
            throw NullPointerException("rootView");
        }
        return inflate as ConstraintLayout;
    }

    override fun onDestroy() {
        super.onDestroy();
        // The module list handed to org.koin.core.context.loadKoinModules in onCreate is handed to it again here.
        org.koin.core.context.loadKoinModules(VoucherModules.all);
    }
}
