/*
 * Models three kinds of agreement item as a closed hierarchy: a checkbox, a text and an
 * announcement. All three hold the same id, title, label, flag and company fields, and the
 * announcement also carries an accent. The base class answers getType from the accent given to its
 * constructor. The checked flag is each item's only mutable state. Each subclass defines equality
 * and hashing over all its fields, so two items are equal only when they are the same subclass
 * with identical values.
 */
package app.agreement.model

import cz.ixlatia.ds.components.announcement.AnnouncementAccent

/**
 * Sealed, so every item built from this hierarchy is one of the three nested classes, and a when
 * over them can be exhaustive.
 */
sealed class AgreementItemVoImpl(
    private val mType: AnnouncementAccent?
) : AnnouncementItem {

    /**
     * AgreementCheckbox and AgreementText pass null for mType, so this default returns null for
     * them; AgreementAnnouncement overrides it with its own accent.
     */
    override fun getType(): AnnouncementAccent? = mType

    /**
     * The getters are named after the fields: isCheckbox reports mCheckbox, isUncheckedMandatory
     * reports mUncheckedMandatory, and getCompanyId reports mCompanyId.
     */
    class AgreementCheckbox(
        private val mId: String,
        private val mTitle: String?,
        private val mLabel: String,
        private val mMandatory: Boolean,
        private val mCheckbox: Boolean,
        private var mChecked: Boolean,
        private val mUncheckedMandatory: Boolean,
        private val mCompanyId: Int
    ) : AgreementItemVoImpl(null) {

        override fun getId(): String = mId

        override fun getTitle(): String? = mTitle

        override fun getLabel(): String = mLabel

        override fun isSelected(): Boolean = mChecked

        override fun isCheckbox(): Boolean = mCheckbox

        override fun isUncheckedMandatory(): Boolean = mUncheckedMandatory

        /**
         * isRequired is backed by mMandatory; mUncheckedMandatory is a separate constructor value
         * and is not derived from mMandatory and mChecked.
         */
        override fun isRequired(): Boolean = mMandatory

        override fun getCompanyId(): Int = mCompanyId

        /**
         * The only mutation. mChecked takes part in equals and hashCode, so toggling it changes
         * both results, and an item held as a key in a HashMap or HashSet is no longer found under
         * its new hash.
         */
        override fun setChecked(checked: Boolean) {
            this.mChecked = checked
        }

        override fun toString(): String = "AgreementCheckbox(id=$mId, title=$mTitle, label=$mLabel, mandatory=$mMandatory, isCheckbox=$mCheckbox, checked=$mChecked, isUncheckedMandatory=$mUncheckedMandatory, companyId=$mCompanyId)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Compares javaClass rather than using an is check, so an AgreementText whose field
            // values all match this checkbox is still unequal to it.
            if (javaClass != other?.javaClass) return false

            other as AgreementCheckbox

            // Fields are compared in declaration order, and the first mismatch returns false; a
            // null title on both sides counts as equal.
            if (mId != other.mId) return false
            if (mTitle != other.mTitle) return false
            if (mLabel != other.mLabel) return false
            if (mMandatory != other.mMandatory) return false
            if (mCheckbox != other.mCheckbox) return false
            if (mChecked != other.mChecked) return false
            if (mUncheckedMandatory != other.mUncheckedMandatory) return false
            if (mCompanyId != other.mCompanyId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = mId.hashCode()
            // Folds the same fields that equals compares, multiplying by 31 at each step, so equal
            // items hash equally; a null title adds 0 here, leaving 31 times the id hash.
            result = 31 * result + (mTitle?.hashCode() ?: 0)
            result = 31 * result + mLabel.hashCode()
            // Each Boolean adds 1 or 0; a mandatory item adds 1 at this step before the next
            // multiply by 31.
            result = 31 * result + (if (mMandatory) 1 else 0)
            result = 31 * result + (if (mCheckbox) 1 else 0)
            result = 31 * result + (if (mChecked) 1 else 0)
            result = 31 * result + (if (mUncheckedMandatory) 1 else 0)
            // Int.hashCode returns the value itself, so companyId 7 adds 7.
            result = 31 * result + mCompanyId.hashCode()
            return result
        }
    }

    /**
     * Same fields and behaviour as AgreementCheckbox, but it is a distinct class; because equals
     * checks javaClass, a text item never equals a checkbox with the same values.
     */
    class AgreementText(
        private val mId: String,
        private val mTitle: String?,
        private val mLabel: String,
        private val mMandatory: Boolean,
        private val mCheckbox: Boolean,
        private var mChecked: Boolean,
        private val mUncheckedMandatory: Boolean,
        private val mCompanyId: Int
    ) : AgreementItemVoImpl(null) {

        override fun getId(): String = mId

        override fun getTitle(): String? = mTitle

        override fun getLabel(): String = mLabel

        override fun isSelected(): Boolean = mChecked

        override fun isCheckbox(): Boolean = mCheckbox

        override fun isUncheckedMandatory(): Boolean = mUncheckedMandatory

        override fun isRequired(): Boolean = mMandatory

        override fun getCompanyId(): Int = mCompanyId

        override fun setChecked(checked: Boolean) {
            this.mChecked = checked
        }

        override fun toString(): String = "AgreementText(id=$mId, title=$mTitle, label=$mLabel, mandatory=$mMandatory, isCheckbox=$mCheckbox, checked=$mChecked, isUncheckedMandatory=$mUncheckedMandatory, companyId=$mCompanyId)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as AgreementText

            if (mId != other.mId) return false
            if (mTitle != other.mTitle) return false
            if (mLabel != other.mLabel) return false
            if (mMandatory != other.mMandatory) return false
            if (mCheckbox != other.mCheckbox) return false
            if (mChecked != other.mChecked) return false
            if (mUncheckedMandatory != other.mUncheckedMandatory) return false
            if (mCompanyId != other.mCompanyId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = mId.hashCode()
            result = 31 * result + (mTitle?.hashCode() ?: 0)
            result = 31 * result + mLabel.hashCode()
            result = 31 * result + (if (mMandatory) 1 else 0)
            result = 31 * result + (if (mCheckbox) 1 else 0)
            result = 31 * result + (if (mChecked) 1 else 0)
            result = 31 * result + (if (mUncheckedMandatory) 1 else 0)
            result = 31 * result + mCompanyId.hashCode()
            return result
        }
    }

    /**
     * Adds an accent: mType is passed to the base constructor and also kept here, and it is the
     * only field beyond those of the other two items.
     */
    class AgreementAnnouncement(
        private val mId: String,
        private val mTitle: String?,
        private val mLabel: String,
        private val mMandatory: Boolean,
        private val mCheckbox: Boolean,
        private var mChecked: Boolean,
        private val mUncheckedMandatory: Boolean,
        private val mCompanyId: Int,
        private val mType: AnnouncementAccent?
    ) : AgreementItemVoImpl(mType) {

        override fun isCheckbox(): Boolean = mCheckbox

        override fun getId(): String = mId

        override fun getTitle(): String? = mTitle

        override fun getLabel(): String = mLabel

        override fun isRequired(): Boolean = mMandatory

        override fun isSelected(): Boolean = mChecked

        override fun isUncheckedMandatory(): Boolean = mUncheckedMandatory

        override fun getCompanyId(): Int = mCompanyId

        override fun getType(): AnnouncementAccent? = mType

        override fun setChecked(checked: Boolean) {
            this.mChecked = checked
        }

        override fun toString(): String = "AgreementAnnouncement(id=$mId, title=$mTitle, label=$mLabel, mandatory=$mMandatory, isCheckbox=$mCheckbox, checked=$mChecked, isUncheckedMandatory=$mUncheckedMandatory, companyId=$mCompanyId, type=$mType)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as AgreementAnnouncement

            if (mId != other.mId) return false
            if (mTitle != other.mTitle) return false
            if (mLabel != other.mLabel) return false
            if (mMandatory != other.mMandatory) return false
            if (mCheckbox != other.mCheckbox) return false
            if (mChecked != other.mChecked) return false
            if (mUncheckedMandatory != other.mUncheckedMandatory) return false
            if (mCompanyId != other.mCompanyId) return false
            // The accent is compared last, so two announcements that differ only in accent are
            // unequal.
            if (mType != other.mType) return false

            return true
        }

        override fun hashCode(): Int {
            var result = mId.hashCode()
            result = 31 * result + (mTitle?.hashCode() ?: 0)
            result = 31 * result + mLabel.hashCode()
            result = 31 * result + (if (mMandatory) 1 else 0)
            result = 31 * result + (if (mCheckbox) 1 else 0)
            result = 31 * result + (if (mChecked) 1 else 0)
            result = 31 * result + (if (mUncheckedMandatory) 1 else 0)
            result = 31 * result + mCompanyId.hashCode()
            // A null accent adds 0, so the result is the fold of the other eight fields times 31.
            result = 31 * result + (mType?.hashCode() ?: 0)
            return result
        }

    }

}
