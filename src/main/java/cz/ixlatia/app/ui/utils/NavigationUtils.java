package cz.ixlatia.app.ui.utils;

import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.NavGraph;

public final class NavigationUtils {
    public static final void navigateIfPossible(NavController navController, NavDirections navDirections) {
        NavGraph graph = navController.getGraph();
        // Navigates only when the graph holds a node with the action's id. Otherwise the call does
        // nothing and does not throw.
        if (graph != null && graph.findNode(navDirections.getActionId()) != null) {
            navController.navigate(navDirections);
        }
    }
}
