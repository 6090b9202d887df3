/*
 * Enumerates three constants, CREDITS, CREDITS_CHARITY and NO_COMPENSATION, with no fields or
 * methods.
 */
package cz.ixlatia.app.models.complaint

enum class CreditSolution{
    CREDITS, CREDITS_CHARITY, NO_COMPENSATION
}
