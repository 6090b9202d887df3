package cz.ixlatia.app.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.navigation.i0_2;

import com.sezamo.app.R;

@SuppressLint("Registered")
public class NavigationActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The base activity setup runs before the call that takes the mainNavigationFragment id.
        super.onCreate(savedInstanceState);
        i0_2.a(this, R.id.mainNavigationFragment);
    }
}
