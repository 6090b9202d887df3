package cz.ixlatia.app.ui.complaint.pick

/** The pick list's rows report to the screen through its callbacks. */
typealias ComplaintItemListener = ComplaintPickCallbacks
