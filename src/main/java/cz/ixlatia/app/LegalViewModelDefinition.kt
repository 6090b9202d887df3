/*
 * Koin factory that builds LegalDocumentsViewModel from a legal documents source and a documents
 * loader resolved in the scope.
 */
package cz.ixlatia.app

import cz.ixlatia.app.vm.legal.LegalDocumentsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LegalViewModelDefinition : Function2<Scope, ParametersHolder, LegalDocumentsViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): LegalDocumentsViewModel {
        // No runtime parameters are used.
        return LegalDocumentsViewModel(
            legalDocumentsSource = p1.get(),
            documentsLoader = p1.get()
        )
    }
}
