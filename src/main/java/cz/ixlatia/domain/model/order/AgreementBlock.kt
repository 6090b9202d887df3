/*
 * Groups a list of agreement items under one shared background value.
 */
package cz.ixlatia.domain.model.order

data class AgreementBlock(
    val background: String,
    val agreementItem: List<AgreementItem>,
)
