package cz.ixlatia.app.ui.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.navigation.NavController;
import androidx.navigation.NavDeepLinkRequest;
import androidx.navigation.NavDirections;
import androidx.navigation.NavGraph;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptionsBuilderKt;
import app.deeplink.QueryParam;
import app.deeplink.UrlHost;

public final class NavigationUtils {
    public static final void navigateIfPossible(NavController navController, NavDirections navDirections) {
        NavGraph graph = navController.getGraph();
        // Navigates only when the graph holds a node with the id, or the current destination an
        // action with it. Otherwise the call does nothing and does not throw.
        int id = navDirections.getActionId();
        NavDestination current = navController.getCurrentDestination();
        if (graph != null && (graph.findNode(id) != null || (current != null && current.getAction(id) != null))) {
            navController.navigate(navDirections);
        }
    }

    /**
     * Navigates to the deep link when the controller's graph has it and tells whether it did. The
     * back stack is cleared back to the homepage, or the whole content graph when isHome is set
     * (NavOptionsLambda). A null uri is not handled.
     */
    public static boolean navigateToDeepLink(NavController navController, Uri uri, Context context, boolean isHome) {
        if (uri == null) {
            return false;
        }
        // The phone link (PhoneDeeplink) has no destination in the graphs: its query is the tel: URL
        // after the key and a colon, and it opens the dialer.
        if (UrlHost.CALL.getHostName().equals(uri.getHost()) && uri.getQuery() != null) {
            String query = uri.getQuery();
            String key = QueryParam.CALL_URL.getParamName();
            if (!query.startsWith(key) || query.length() <= key.length() + 1) {
                return false;
            }
            Uri telUri = Uri.parse(query.substring(key.length() + 1));
            if (!"tel".equalsIgnoreCase(telUri.getScheme())) {
                return false;
            }
            try {
                context.startActivity(new Intent(Intent.ACTION_DIAL, telUri));
            } catch (ActivityNotFoundException e) {
                return false;
            }
            return true;
        }
        NavDeepLinkRequest request = NavDeepLinkRequest.Builder.fromUri(uri).build();
        if (!navController.getGraph().hasDeepLink(request)) {
            return false;
        }
        navController.navigate(request, NavOptionsBuilderKt.navOptions(new NavOptionsLambda(isHome)));
        return true;
    }
}
