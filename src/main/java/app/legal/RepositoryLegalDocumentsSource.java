/*
 * Adapts the repository into a LegalDocumentsSource by returning its legal documents Observable
 * unchanged.
 */
package app.legal;

import cz.ixlatia.domain.common.Resource;
import cz.ixlatia.domain.model.others.LegalDocument;
import cz.ixlatia.domain.repository.LegalDocumentsRepository;

import io.reactivex.Observable;

import java.util.List;

public final class RepositoryLegalDocumentsSource implements LegalDocumentsSource {
    final public LegalDocumentsRepository repository;

    public RepositoryLegalDocumentsSource(LegalDocumentsRepository repository) {
        this.repository = repository;
        // Must come after the assignment above, since getLegalDocuments reads repository. The
        // converted Flow is not stored.
        kotlinx.coroutines.rx2.RxConvertKt.asFlow(getLegalDocuments());
    }

    @Override
    public Observable<Resource<List<LegalDocument>>> getLegalDocuments() {
        return repository.getLegalDocuments();
    }

}
