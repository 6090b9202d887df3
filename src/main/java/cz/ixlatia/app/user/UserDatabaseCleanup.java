/*
 * A Runnable that clears all tables of the given user database each time it runs.
 */
package cz.ixlatia.app.user;

public final class UserDatabaseCleanup implements Runnable {
    public final UserDatabase database;

    public UserDatabaseCleanup(UserDatabase database) {
        this.database = database;
    }

    @Override
    public final void run() {
        database.clearAllTables();
    }
}
