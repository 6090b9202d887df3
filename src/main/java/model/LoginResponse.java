package model;

/**
 * The wallet server's answer to a login (password or Facebook token), read by LoginActivity with
 * Moshi; status is the HTTP code, set by LoginActivity after parsing.
 */
public final class LoginResponse {
    public int status;
}
