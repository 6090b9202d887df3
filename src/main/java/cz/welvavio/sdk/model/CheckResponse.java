package cz.welvavio.sdk.model;

/**
 * The wallet server's answer to a check (POST check/) and to each status poll (GET check/{id}/),
 * read by WelvavioChecker with Moshi; the field names are the JSON keys.
 */
public final class CheckResponse {
    String transaction_id;
    /** accepted, rejected, error, login, or processing while the server works on it. */
    String status;
    String reason;
    /** With "login": the account to sign in to, its password reset page and whether it has a Facebook login. */
    String email;
    String password_reset_url;
    boolean facebook;

    public String getTransaction_id() {
        return transaction_id;
    }

    public String getStatus() {
        return status;
    }

    public String getReason() {
        return reason;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword_reset_url() {
        return password_reset_url;
    }

    public boolean hasFacebook() {
        return facebook;
    }
}
