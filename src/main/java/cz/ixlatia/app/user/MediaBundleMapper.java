package cz.ixlatia.app.user;

import android.os.Bundle;


import com.google.common.collect.ImmutableList;
import com.smartlook.k1_2;
import com.smartlook.s8_2;
import com.smartlook.sdk.smartlook.SmartlookBase;

import cz.ixlatia.domain.common.Optional;
import cz.ixlatia.domain.model.config.TimeSlotConfig;

import java.util.ArrayList;

import app.checkout.model.UserEntity;
import user.UserData;

/**
 * One class serving several callback interfaces, with kind choosing the branch inside each method.
 * The single-argument apply maps an optional user entity to its id, or -1 when empty, and for
 * other kinds maps a time-slot config to its product-removal flag. The three-argument apply joins
 * an id and two flags into an optional UserData and treats -1 as no user, so -1 is the marker the
 * two apply methods share.
 */
public final class MediaBundleMapper implements io.reactivex.functions.Function, s8_2.b_2, io.reactivex.functions.Function3 {
    /**
     * apply(Object) and fromBundle test for 0, a() tests for 2, every other value takes the
     * default branch, and the three-argument apply ignores it.
     */
    public final int kind;

    public MediaBundleMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public String a() {
        switch (this.kind) {
            case 2:
                return k1_2.o();
            default:
                return SmartlookBase.W();
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    Optional optional = (Optional) obj;
                    // An empty optional yields -1L; otherwise the entity's id is returned boxed as
                    // a Long.
                    return optional.isEmpty() ? -1L : ((UserEntity) optional.get()).id;
                }
            default:
                return ((TimeSlotConfig) obj).isRemovingProductsEnabled();
        }
    }

    /** Kind 0 reads the clipping properties of a media item, any other kind a cue group. */
    public Object fromBundle(Bundle bundle) {
        switch (this.kind) {
            case 0:
                return androidx.media3.common.MediaItem.ClippingConfiguration.fromBundle(bundle);
            default:
                return androidx.media3.common.text.CueGroup.fromBundle(bundle);
        }
    }

    @Override
    public Object apply(Object idValue, Object babyClubValue, Object starValue) {
        Long userId = (Long) idValue;
        Boolean babyClub = (Boolean) babyClubValue;
        Boolean star = (Boolean) starValue;
        // An id of -1 gives an empty Optional; for example, id 42 with flags true and false gives
        // UserData("42", true, false).
        return new Optional<>(userId.longValue() != -1L
                ? new UserData(String.valueOf(userId), babyClub.booleanValue(), star.booleanValue())
                : null);
    }
}
