/*
 * Sets and reads a local flag for the user preferences questionnaire having been shown.
 */
package cz.ixlatia.domain.source

interface HomepageLocalSource {

    fun setUserPreferencesQuestionnaireShown()

    fun wasUserPreferencesQuestionnaireShown(): Boolean
}
