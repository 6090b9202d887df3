/*
 * Adapts a Glide CustomTarget to one Kotlin callback. It passes the loaded drawable on success,
 * and on clear passes the placeholder Glide supplies, which may be null. The receiver must then
 * stop using the earlier image, since Glide may recycle it.
 */
package cz.ixlatia.common;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawableTarget extends CustomTarget<Drawable> {
    public final Function1<Drawable, Unit> callback;

    public DrawableTarget(Function1<? super Drawable, Unit> callback) {
        super();
        this.callback = (Function1<Drawable, Unit>) callback;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        callback.invoke(drawable);
    }

    @Override
    public final void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        final Drawable drawable = (Drawable) resource;
        callback.invoke(drawable);
    }
}
