/*
 * Holds a background value and the list of agreement blocks inside it.
 */
package cz.ixlatia.domain.model.order

data class AgreementSection(
    val background: String,
    val agreementBlocks: List<AgreementBlock>,
)
