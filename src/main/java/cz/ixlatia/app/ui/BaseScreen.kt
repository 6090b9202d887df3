package cz.ixlatia.app.ui

import cz.ixlatia.framework.base.NavControllerFragment

abstract class BaseScreen : NavControllerFragment() {
}
