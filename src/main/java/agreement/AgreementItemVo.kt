/*
 * Builds each agreement row type of AgreementItemVoImpl through a function whose parameter names
 * match the domain item's field names, so the agreements mapper can call it with named arguments.
 * Each function passes its arguments on in the same order and returns what the matching
 * AgreementItemVoImpl call gives.
 */
package agreement

import app.agreement.model.AgreementItemVoImpl
import cz.ixlatia.ds.components.announcement.AnnouncementAccent

/**
 * The agreement rows ([AgreementItemVoImpl]) built with the argument names that the review's agreements
 * mapper gives them (the domain item's field names).
 */
object AgreementItemVo {

    fun AgreementCheckbox(id: String, title: String?, label: String, mandatory: Boolean, isCheckbox: Boolean, checked: Boolean, isUncheckedMandatory: Boolean, companyId: Int) =
        AgreementItemVoImpl.AgreementCheckbox(id, title, label, mandatory, isCheckbox, checked, isUncheckedMandatory, companyId)

    fun AgreementText(id: String, title: String?, label: String, mandatory: Boolean, isCheckbox: Boolean, checked: Boolean, isUncheckedMandatory: Boolean, companyId: Int) =
        AgreementItemVoImpl.AgreementText(id, title, label, mandatory, isCheckbox, checked, isUncheckedMandatory, companyId)

    /**
     * Only the announcement row takes an accent, which may be null; the checkbox and text rows
     * take the same eight values without it.
     */
    fun AgreementAnnouncement(id: String, title: String?, label: String, mandatory: Boolean, isCheckbox: Boolean, checked: Boolean, isUncheckedMandatory: Boolean, companyId: Int, announcementVoType: AnnouncementAccent?) =
        AgreementItemVoImpl.AgreementAnnouncement(id, title, label, mandatory, isCheckbox, checked, isUncheckedMandatory, companyId, announcementVoType)
}
