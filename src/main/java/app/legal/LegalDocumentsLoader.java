/*
 * Contract for triggering a load of legal documents, returning nothing.
 */
package app.legal;

public interface LegalDocumentsLoader {
    void loadDocuments();

}
