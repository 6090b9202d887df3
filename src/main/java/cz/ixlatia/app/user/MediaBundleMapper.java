package cz.ixlatia.app.user;

import android.os.Bundle;

import androidx.media3.common.Bundleable;

import com.google.common.collect.ImmutableList;
import com.smartlook.k1_2;
import com.smartlook.s8_2;
import com.smartlook.sdk.smartlook.SmartlookBase;

import cz.ixlatia.domain.common.Optional;
import cz.ixlatia.domain.model.config.TimeSlotConfig;

import java.util.ArrayList;

import app.checkout.model.User2;
import user.UserData;

/**
 * Every method switches on kind, so an instance only behaves meaningfully in the methods whose
 * cases its kind selects.
 */
public final class MediaBundleMapper implements io.reactivex.functions.Function, Bundleable.Creator, s8_2.b_2, io.reactivex.functions.Function3 {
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
                    // An empty Optional becomes -1, the sentinel that g() turns back into an empty
                    // Optional.
                    return optional.isEmpty() ? -1L : ((User2) optional.get()).id;
                }
            default:
                return ((TimeSlotConfig) obj).isRemovingProductsEnabled();
        }
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        switch (this.kind) {
            case 0:
                {
                    androidx.media3.common.MediaItem.ClippingConfiguration.Builder builder = new androidx.media3.common.MediaItem.ClippingConfiguration.Builder();
                    // A missing start position reads as 0; the condition below requires it to be
                    // non-negative.
                    long startPositionMs = bundle.getLong(androidx.media3.common.j_2.b_2.a(0), 0L);
                    androidx.media3.common.util.Assertions.checkArgument(startPositionMs >= 0L);
                    builder.a = startPositionMs;
                    // A missing end reads as Long.MIN_VALUE; the condition accepts only that value
                    // or a non-negative one.
                    long endPositionMs = bundle.getLong(androidx.media3.common.j_2.b_2.a(1), Long.MIN_VALUE);
                    androidx.media3.common.util.Assertions.checkArgument(endPositionMs == Long.MIN_VALUE || endPositionMs >= 0L);
                    builder.b = endPositionMs;
                    builder.c = bundle.getBoolean(androidx.media3.common.j_2.b_2.a(2), false);
                    builder.d = bundle.getBoolean(androidx.media3.common.j_2.b_2.a(3), false);
                    builder.e = bundle.getBoolean(androidx.media3.common.j_2.b_2.a(4), false);
                    return new androidx.media3.common.j_2.c_2(builder);
                }
            default:
                {
                    androidx.media3.common.text.CueGroup emptyGroup = androidx.media3.common.text.CueGroup.EMPTY_TIME_ZERO;
                    // Keys are indexes written in base 36, so 0 and 1 become "0" and "1".
                    ArrayList cueBundles = bundle.getParcelableArrayList(Integer.toString(0, 36));
                    // With no cue list in the bundle, ImmutableList.of() is used instead of converting.
                    ImmutableList cues = cueBundles == null ? ImmutableList.of() : androidx.media3.common.util.BundleCollectionUtil.fromBundleList(androidx.media3.common.text.Cue::fromBundle, cueBundles);
                    // Bundle.getLong returns 0 when the key is absent.
                    long presentationTimeUs = bundle.getLong(Integer.toString(1, 36));
                    return new androidx.media3.common.text.CueGroup(cues, presentationTimeUs);
                }
        }
    }

    @Override
    public Object apply(Object idValue, Object babyClubValue, Object starValue) {
        Long userId = (Long) idValue;
        Boolean babyClub = (Boolean) babyClubValue;
        Boolean star = (Boolean) starValue;
        // An id of -1 means no user and gives an empty Optional; otherwise the id goes in as a
        // decimal string, e.g. 42 becomes "42". None of the three arguments may be null.
        return new Optional<>(userId.longValue() != -1L
                ? new UserData(String.valueOf(userId), babyClub.booleanValue(), star.booleanValue())
                : null);
    }
}
