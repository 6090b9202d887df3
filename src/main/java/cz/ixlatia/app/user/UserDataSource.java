/*
 * Declares the local user store: the current user, favorites, saved labels and club membership,
 * mostly as RxJava streams, plus save and clear operations. hasAnyUser is the only member with a
 * body, and it is derived from observeUser.
 */
package cz.ixlatia.app.user;

import com.fasterxml.jackson.core.JsonProcessingException;

import io.reactivex.Flowable;

import java.util.List;

import app.checkout.model.BenefitClubType;
import app.checkout.model.Favorite;
import app.checkout.model.LabelEntity;
import app.checkout.model.UserEntity;

public interface UserDataSource {
    void clearAll();

    io.reactivex.Completable clearUser();

    io.reactivex.Flowable<List<BenefitClub2>> getBenefitClubs(long userId, BenefitClubType type);

    io.reactivex.Flowable<List<Long>> getFavoriteIds(int status);

    io.reactivex.Flowable<List<LabelEntity>> getSavedItems();

    UserEntity getUser();

    /**
     * Whether the store holds any user at all.
     */
    default io.reactivex.Flowable<Boolean> hasAnyUser() {
        // Emits one Boolean for each observeUser emission: true when the Optional holds a user,
        // false when it is empty.
        return observeUser().map(user -> !user.isEmpty());
    }

    io.reactivex.Flowable<Boolean> isFavorite(long productId);

    io.reactivex.Flowable<Boolean> isMemberOfClub(long userId, String name);

    Flowable<cz.ixlatia.domain.common.Optional<UserEntity>> observeUser();

    void saveFavorites(List<Favorite> list) throws JsonProcessingException;

    io.reactivex.Completable saveUser(UserEntity user);
}
