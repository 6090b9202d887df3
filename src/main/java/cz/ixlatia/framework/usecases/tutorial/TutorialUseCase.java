/*
 * Pairs a TutorialRepository with a ContextSource, both set once by the constructor and exposed as
 * public final fields.
 */
package cz.ixlatia.framework.usecases.tutorial;

import app.coroutine.context.ContextSource;

import cz.ixlatia.framework.repositories.TutorialRepository;

public final class TutorialUseCase {
    public final ContextSource contextSource;
    public final TutorialRepository tutorialRepository;

    public TutorialUseCase(TutorialRepository tutorialRepository, ContextSource contextSource) {
        this.tutorialRepository = tutorialRepository;
        this.contextSource = contextSource;
    }
}
