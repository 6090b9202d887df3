/*
 * Holds the legal documents resource together with a loading flag for the screen.
 */
package cz.ixlatia.app.vm.legal

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.others.LegalDocument

data class LegalDocumentsState(
  val documents: Resource<List<LegalDocument>> = Resource.Success(emptyList()),
  val isLoading: Boolean = false
)
