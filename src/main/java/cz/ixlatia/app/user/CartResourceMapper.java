/*
 * An RxJava function whose branch is chosen by kind: kind 0 turns a list into favorite items for
 * the currently stored user, and every other kind ignores its input and returns the owner cast to
 * a Resource.
 */
package cz.ixlatia.app.user;

import cz.ixlatia.app.data.FavoriteProductMapper;
import cz.ixlatia.domain.common.Resource;

import java.util.List;

import util.NullChecks;

public final class CartResourceMapper implements io.reactivex.functions.Function {
    public final int kind;
    public final Object owner;

    public CartResourceMapper(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object value) {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                {
                    UserRepository2 repository = (UserRepository2) owner;
                    List list = (List) value;
                    // The user id is read from the database on each call, so this branch needs a
                    // user already stored before any list arrives.
                    return FavoriteProductMapper.toFavoriteItems(NullChecks.requireNotNull(repository.database.getUser()).id, list);
                }
            default:
                {
                    // Any error falls back to the captured resource
                    Resource resource = (Resource) owner;
                    // The incoming value is never read, so every emission maps to the same
                    // captured object.
                    return resource;
                }
        }
    }
}
