/*
 * An RxJava function chosen by kind: kind 0 writes a user entity, together with its benefit clubs,
 * favorites and labels, to the database and returns true. Other kinds take a user id and report,
 * through the repository's database, whether that user belongs to the "babyClub" club.
 */
package cz.ixlatia.app.user;

import com.fasterxml.jackson.core.JsonProcessingException;

import app.checkout.model.UserEntity;

public final class UserSaveFunction implements io.reactivex.functions.Function {
    public final int kind;
    public final Object owner;

    public UserSaveFunction(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object value) throws JsonProcessingException {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                {
                    UserDatabase database = (UserDatabase) owner;
                    UserEntity user = (UserEntity) value;
                    // Stores the user and its related lists in a single transaction
                    database.beginTransaction();
                    Boolean saved;
                    try {
                        database.userDao().insert(user);
                        database.benefitClubDao().insertBenefitClubs(user.benefitClubs);
                        database.favoriteDao().insertFavorites(user.favorites);
                        database.benefitDao().upsert(user.labels);
                        saved = Boolean.TRUE;
                        // The transaction is marked successful only after all four writes; if any
                        // write throws, endTransaction in finally rolls them all back and the
                        // exception propagates, so saved is never read unset.
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    // This line is reached only after a committed write, so the result is always
                    // TRUE.
                    return saved;
                }
            default:
                {
                    UserRepository2 repository = (UserRepository2) owner;
                    long userId = (Long) value;
                    return repository.database.isMemberOfClub(userId, "babyClub");
                }
        }
    }
}
