/*
 * Captures the PremiumUserInfo type so Jackson's readValue can parse stored user rows.
 */
package cz.ixlatia.app.user;

import com.fasterxml.jackson.core.type.TypeReference;

import cz.ixlatia.app.user.models.PremiumUserInfo;

public final class PremiumUserInfoTypeRef extends TypeReference<PremiumUserInfo> {
}
