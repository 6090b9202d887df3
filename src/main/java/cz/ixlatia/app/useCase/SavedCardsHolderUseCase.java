/*
 * Wraps a SavedCardsRepository, exposed as the public repository field, and adds no behaviour.
 */
package cz.ixlatia.app.useCase;

import cz.ixlatia.app.repositories.SavedCardsRepository;

public final class SavedCardsHolderUseCase {
    public final SavedCardsRepository repository;

    public SavedCardsHolderUseCase(SavedCardsRepository savedCardsRepository) {
        this.repository = savedCardsRepository;
    }
}
