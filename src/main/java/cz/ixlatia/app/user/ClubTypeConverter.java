/*
 * Empty class with no members; BenefitClubDaoImpl only creates an instance of it.
 */
package cz.ixlatia.app.user;

public class ClubTypeConverter {}
