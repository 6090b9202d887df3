/*
 * Room database that also acts as the UserDataSource, handing each source call to one of its four
 * DAOs: users, favorites, benefit clubs and labels. Reads come back as the DAOs' RxJava Flowables.
 * saveUser and clearUser return deferred Completables that do their work only when subscribed.
 * clearAll and saveFavorites run synchronously on the calling thread.
 */
package cz.ixlatia.app.user;

import androidx.room.RoomDatabase;

import com.fasterxml.jackson.core.JsonProcessingException;

import cz.ixlatia.api.IndexedFunctionWrapper;

import io.reactivex.Flowable;

import java.util.List;

import app.checkout.model.BenefitClubType;
import app.checkout.model.Favorite;
import app.checkout.model.LabelEntity;
import app.checkout.model.UserEntity;

public abstract class UserDatabase extends RoomDatabase implements UserDataSource {
    public UserDatabase() {}

    public abstract BenefitClubDao benefitClubDao();

    public abstract FavoriteDao favoriteDao();

    public abstract UserDao userDao();

    public abstract LabelsDao benefitDao();

    @Override // cz.ixlatia.app.user.UserDataSource
    public final Flowable<cz.ixlatia.domain.common.Optional<UserEntity>> observeUser() {
        io.reactivex.Flowable users = userDao().observeAllUsers();
        // Each emitted user list is mapped through FirstUserOptionalMapper into the Optional that
        // observeUser declares, and the query is subscribed on the io scheduler.
        IndexedFunctionWrapper mapper = new IndexedFunctionWrapper(12, FirstUserOptionalMapper.INSTANCE);
        return users.map(mapper).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override // cz.ixlatia.app.user.UserDataSource
    public final UserEntity getUser() {
        return userDao().getUser();
    }

    @Override // cz.ixlatia.app.user.UserDataSource
    public final io.reactivex.Completable saveUser(UserEntity user) {
        io.reactivex.Single single = io.reactivex.Single.just(user);
        // Nothing is written until the Completable is subscribed; fromSingle drops the mapped
        // value, so the subscriber sees only completion or the save error.
        UserSaveFunction userSaveFunction = new UserSaveFunction(this, 0);
        io.reactivex.Single saveSingle = single.map(userSaveFunction);
        return io.reactivex.Completable.fromSingle(saveSingle);
    }

    @Override // cz.ixlatia.app.user.UserDataSource
    public final io.reactivex.Completable clearUser() {
        // The cleanup runnable runs again on each subscription, not when clearUser itself is
        // called.
        return io.reactivex.Completable.fromRunnable(new UserDatabaseCleanup(this));
    }

    @Override // cz.ixlatia.app.user.UserDataSource
    public final void clearAll() {
        // The three deletes run in sequence with no transaction around them here, so if a later
        // one throws, the earlier deletes stay applied. benefit_clubs, reached through
        // benefitClubDao, is not cleared by this method.
        userDao().deleteAll();
        favoriteDao().deleteAll();
        benefitDao().deleteAll();
    }

    @Override // cz.ixlatia.app.user.UserDataSource
    public final io.reactivex.Flowable<Boolean> isFavorite(long productId) {
        return favoriteDao().isFavorite(productId);
    }

    @Override // cz.ixlatia.app.user.UserDataSource
    public final io.reactivex.Flowable<List<Long>> getFavoriteIds(int status) {
        return favoriteDao().findFavoriteIds(status);
    }

    @Override // cz.ixlatia.app.user.UserDataSource
    public final io.reactivex.Flowable<List<BenefitClub2>> getBenefitClubs(long userId, BenefitClubType clubType) {
        return benefitClubDao().findClubs(userId, clubType);
    }

    @Override // cz.ixlatia.app.user.UserDataSource
    public final void saveFavorites(List<Favorite> list) throws JsonProcessingException {
        // Replaces the whole favorites table, because insertFavorites deletes all rows before
        // inserting the list.
        favoriteDao().insertFavorites(list);
    }

    @Override // cz.ixlatia.app.user.UserDataSource
    public final io.reactivex.Flowable<List<LabelEntity>> getSavedItems() {
        return benefitDao().getLabels();
    }

    @Override // cz.ixlatia.app.user.UserDataSource
    public final io.reactivex.Flowable<Boolean> isMemberOfClub(long userId, String name) {
        // Club membership is answered from labels, through hasLabel with the user id and name, not
        // from the benefit_clubs table.
        return benefitDao().hasLabel(userId, name);
    }
}
