/*
 * Contract for an Observable stream of legal document lists wrapped in Resource values.
 */
package app.legal;

import cz.ixlatia.domain.common.Resource;
import cz.ixlatia.domain.model.others.LegalDocument;

import io.reactivex.Observable;

import java.util.List;

public interface LegalDocumentsSource {
    Observable<Resource<List<LegalDocument>>> getLegalDocuments();

}
