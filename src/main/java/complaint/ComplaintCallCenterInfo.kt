/*
 * Complaint list row holding optional customer care data, whose id comes from its content hash.
 */
package complaint

import cz.ixlatia.domain.model.config.CustomerCare

data class ComplaintCallCenterInfo(
    val customerCare: CustomerCare?,
) : ComplaintListItem {
    override val id: Long
        get() = hashCode().toLong()

    override fun toString(): String = "ComplaintCallCenterInfoDataVo(customerCare=$customerCare)"
}
