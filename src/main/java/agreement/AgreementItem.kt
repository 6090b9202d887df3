package agreement

/** An agreement row of the order review under the name the agreements adapter lists them by. */
typealias AgreementItem = app.agreement.model.AnnouncementItem
