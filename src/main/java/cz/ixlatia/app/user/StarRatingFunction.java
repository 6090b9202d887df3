package cz.ixlatia.app.user;

import com.fasterxml.jackson.core.JsonProcessingException;

import java.util.List;

/**
 * An RxJava function over a repository's database, chosen by kind: kind 0 takes a user id and
 * returns whether that user belongs to the "star" club, while other kinds save a list of
 * favorites.
 */
public final class StarRatingFunction implements io.reactivex.functions.Function {
    public final int kind;
    public final UserRepository2 context;

    public StarRatingFunction(UserRepository2 context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object apply(Object value) throws JsonProcessingException {
        int kind = this.kind;
        UserRepository2 context = this.context;
        switch (kind) {
            case 0:
                {
                    long userId = (Long) value;
                    return context.database.isMemberOfClub(userId, "star");
                }
            default:
                {
                    List list = (List) value;
                    context.database.saveFavorites(list);
                    // The same list is returned, so the stream continues with exactly the data
                    // just saved.
                    return list;
                }
        }
    }
}
