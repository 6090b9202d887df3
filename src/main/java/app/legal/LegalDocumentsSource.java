package app.legal;

import cz.ixlatia.domain.common.Resource;
import cz.ixlatia.domain.model.others.LegalDocument;

import reactive.ObservableSubscription;

import java.util.List;

/**
 * Exposes legal documents as a subscription of Resource-wrapped lists.
 */
public interface LegalDocumentsSource {
    ObservableSubscription<Resource<List<LegalDocument>>> getLegalDocuments();

}
