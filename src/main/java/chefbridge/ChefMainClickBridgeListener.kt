package chefbridge

/** The chef screens' bridge to the launcher: the activity's action listener (s_2.i). */
typealias ChefMainClickBridgeListener = actions.AppActionListener
