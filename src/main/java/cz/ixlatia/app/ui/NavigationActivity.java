/*
 * Activity that runs the base activity setup on creation and then looks up the navigation
 * controller of the main navigation host view; onCreate is final, so subclasses cannot replace
 * this sequence.
 */
package cz.ixlatia.app.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;


import com.sezamo.app.R;

@SuppressLint("Registered")
public class NavigationActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        androidx.navigation.Navigation.findNavController(this, R.id.mainNavigationFragment);
    }
}
