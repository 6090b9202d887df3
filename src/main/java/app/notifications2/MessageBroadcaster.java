package app.notifications2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fentetec.mobile.sdk.model.Message;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;


public final class MessageBroadcaster<T> implements FlowCollector<Object>
{
    public final Context context;

    public MessageBroadcaster(Activity activity)
    {
        // The Activity itself is kept as the context, so this broadcaster holds the Activity for
        // as long as it lives.
        this.context = activity;
    }

    @Override
    public final Object emit(Object o, Continuation continuation)
    {
        // Any object that is not a Message throws ClassCastException here, while null passes the
        // cast.
        Message message = (Message) o;
        // A null message sends no broadcast but still completes normally.
        if (message != null)
        {
            // Broadcast the message id and the message itself locally
            Intent intent = new Intent("com.fentetec.mobile.sdk.MessageIntent");
            intent.putExtra("com.fentetec.mobile.sdk.MESSAGE_ID", message.e);
            intent.putExtra("com.fentetec.mobile.sdk.PARCELABLE_MESSAGE", message);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
        // This always returns Unit and never the suspend marker, so the caller resumes at once.
        return kotlin.Unit.INSTANCE;
    }
}
