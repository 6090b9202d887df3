/*
 * Exposes to Java, under the class name BadgeKt, two ready-made badges, each titled with its
 * BadgeType's toString and with every optional field null.
 */
@file:JvmName("BadgeKt")

package cz.ixlatia.domain.model.product

val SPONSORED_BADGE = Badge(
        BadgeType.SPONSORED.toString(),
        null,
        null,
        BadgeType.SPONSORED,
        null,
        null
)
val DIFFERENTIATED_ASSORTMENT_BADGE = Badge(
        BadgeType.DIFFERENTIATED_ASSORTMENT.toString(),
        null,
        null,
        BadgeType.DIFFERENTIATED_ASSORTMENT,
        null,
        null
)
