/*
 * Enumerates the club kinds: premium, baby, senior, or unknown.
 */
package cz.ixlatia.domain.model

enum class ClubType {
    PREMIUM, BABY_CLUB, SENIOR_CLUB, UNKNOWN
}
