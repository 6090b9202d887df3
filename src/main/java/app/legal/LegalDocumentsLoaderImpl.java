/*
 * Implements the loader by forwarding each loadDocuments call unchanged to the repository given to
 * the constructor.
 */
package app.legal;

import cz.ixlatia.domain.repository.LegalDocumentsRepository;

final public class LegalDocumentsLoaderImpl implements LegalDocumentsLoader {
    final public LegalDocumentsRepository repository;

    public LegalDocumentsLoaderImpl(LegalDocumentsRepository repository) {
        this.repository = repository;
    }

    @Override
    public void loadDocuments() {
        repository.loadDocuments();
    }
}
