package cz.ixlatia.app.repositories

import checkout.CheckoutSession
import cz.ixlatia.app.auth.AuthManager

/** The customer's session under the name the order's tracking reads it by (AuthManager.getSession). */
internal fun AuthManager.currentSession(): CheckoutSession = getSession()

/** Renews the session with the server, as a premium payment does (CheckoutSession.reset). */
internal fun CheckoutSession.refresh() = reset()
