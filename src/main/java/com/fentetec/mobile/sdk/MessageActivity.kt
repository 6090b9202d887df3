package com.fentetec.mobile.sdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import app.notifications2.RequestRunnable
import app.notifications2.StateHandler
import com.fentetec.mobile.sdk.model.Message
import helpers.CoroutineHelper
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Shows a marketing-SDK message (its title and text), the one parcelled into the intent or the
 * one its id names (loaded from the device API), and marks it read.
 */
open class MessageActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val text = TextView(this)
        setContentView(text)
        val show = FlowCollector<Message?> { message ->
            if (message == null) return@FlowCollector
            runOnUiThread { text.text = listOfNotNull(message.d, message.f).joinToString("\n") }
            CoroutineHelper.launch(StateHandler.instance.getIoScope(), "mark_as_read",
                RequestRunnable.PostMessagesMarkAsReadRunnable(listOf(message)), null)
        }
        val message = intent.getParcelableExtra<Message>(EXTRA_MESSAGE)
        val messageId = intent.getStringExtra(EXTRA_MESSAGE_ID)
        val scope = StateHandler.instance.getIoScope()
        if (message != null) {
            scope.launch { show.emit(message) }
        } else if (messageId != null) {
            CoroutineHelper.launch(scope, "get_message", RequestRunnable.GetMessageRunnable(messageId), show)
        }
    }

    companion object h {
        const val EXTRA_MESSAGE_ID = "com.fentetec.mobile.sdk.MESSAGE_ID"
        const val EXTRA_MESSAGE = "com.fentetec.mobile.sdk.PARCELABLE_MESSAGE"

        /** Opens the message with id [messageId]; [bundle] (the notification's data) goes along. */
        @JvmStatic
        fun intentForMessage(context: Context, bundle: Bundle?, messageId: String): Intent =
            Intent(context, MessageActivity::class.java).apply { bundle?.let { putExtras(it) } }
                .putExtra(EXTRA_MESSAGE_ID, messageId)

        /** Opens [message] itself; [bundle] goes along. */
        @JvmStatic
        fun intentForMessage(context: Context, bundle: Bundle?, message: Message): Intent =
            intentForMessage(context, bundle, message.e).putExtra(EXTRA_MESSAGE, message)
    }
}
