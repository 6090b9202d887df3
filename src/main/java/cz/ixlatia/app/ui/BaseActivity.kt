package cz.ixlatia.app.ui

import androidx.appcompat.app.AppCompatActivity

/** The app's activities (IxlatiaActivity, NavigationActivity) are AppCompat activities. */
abstract class BaseActivity : AppCompatActivity()
