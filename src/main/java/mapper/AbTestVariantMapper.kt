package mapper

import cz.ixlatia.api.dto.request.abtest.AbTestInternalVariantResponse

/**
 * The name of the group the user was put in ("CONTROL", "VARIANT_A", ...); empty when the answer
 * names none.
 */
fun AbTestInternalVariantResponse.toVariant(): String = groupName.orEmpty()
