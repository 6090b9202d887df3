/*
 * Single shared provider whose id is its own hash code widened to long.
 */
package app.complaint.model;

final public class IdentityIdProvider implements StableIdProvider {

    final public static IdentityIdProvider INSTANCE = new IdentityIdProvider();

    @Override
    public final long getId() {
        return hashCode();
    }
}
