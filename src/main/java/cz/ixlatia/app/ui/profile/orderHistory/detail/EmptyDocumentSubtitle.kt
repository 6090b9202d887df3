/*
 * Maps any order document to an empty subtitle string.
 */
package cz.ixlatia.app.ui.profile.orderHistory.detail

import cz.ixlatia.app.models.order.OrderDocument

internal val EmptyDocumentSubtitle: (OrderDocument) -> String = { _ -> "" }
