/*
 * Marker interface with one shared, stateless EmptyConstants implementation held in INSTANCE.
 */
package util.constants;

public interface Constants {

    final class EmptyConstants implements Constants {
        public static final EmptyConstants INSTANCE = new EmptyConstants();

    }

}
