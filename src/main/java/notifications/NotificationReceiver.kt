package notifications

import actions.NotificationActionData
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.r_2
import app.notifications2.NotificationPendingIntents
import app.notifications2.StateHandler
import com.google.android.datatransport.runtime.backends.BackendRegistry as Backends
import androidx.core.app.RemoteInput
import callbacks.NotificationActionListener
import callbacks.NotificationTapListener
import com.fentetec.mobile.sdk.NotificationBundle
import com.fentetec.mobile.sdk.NotificationCategory
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler as ExecutorScheduler
import com.google.android.datatransport.runtime.scheduling.SchedulingModule_WorkSchedulerFactory as WorkPlannerProvider
import com.google.android.datatransport.runtime.dagger.internal.Factory as InstanceFactory
import javax.inject.Provider as InstanceProvider
import java.util.HashSet
import java.util.concurrent.Executor
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore as PersistedEvents
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard as SyncLock
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler as WorkPlanner

/**
 * Приёмник, который:
 * 1. Принимает сигналы «пользователь тапнул уведомление/его кнопку».
 * 2. Вызывает зарегистрированные слушатели.
 * 3. Эмитит соответствующие события в `MutableSharedFlow`.
 * 4. Гасит системное уведомление после нажатия кнопки без `d`.
 *
 * Второй конструктор принимает провайдеры зависимостей, из которых [get]
 * собирает [ExecutorScheduler].
 */
class NotificationReceiver : InstanceFactory<ExecutorScheduler> {

    /** Context; во втором конструкторе — провайдер Executor. */
    @JvmField val contextProvider: Any

    /** Слушатели тапа по уведомлению; во втором конструкторе — провайдер [Backends]. */
    @JvmField val tapListenerProv: Any

    /** Слушатели тапа по кнопке; во втором конструкторе — провайдер [WorkPlanner]. */
    @JvmField val actionListenerProv: Any

    /** Поток событий тапа по уведомлению; во втором конструкторе — провайдер [PersistedEvents]. */
    @JvmField val tapEventProv: Any

    /** Поток событий тапа по кнопке; во втором конструкторе — провайдер [SyncLock]. */
    @JvmField val actionEventProv: Any

    /**
     * Each flow keeps no replay and buffers 5 events; a sixth unconsumed one drops the oldest, so
     * tryEmit never fails.
     */
    constructor(context: Context) {
        contextProvider = context
        tapListenerProv = HashSet<NotificationTapListener>()
        actionListenerProv = HashSet<NotificationActionListener>()
        val overflow = BufferOverflow.DROP_OLDEST
        tapEventProv = MutableSharedFlow<Pair<Context, Bundle>>(0, 5, overflow)
        actionEventProv = MutableSharedFlow<Triple<Context, Bundle, NotificationActionData>>(0, 5, overflow)
    }

    /**
     * Fields hold providers in the order get() reads them; handleIntent on such an instance fails
     * its casts to Context, flows and sets.
     */
    constructor(
        executorProvider: InstanceProvider<Executor>,
        backendsProvider: InstanceProvider<Backends>,
        workPlannerProvider: WorkPlannerProvider,
        eventsProvider: InstanceProvider<PersistedEvents>,
        syncLockProvider: InstanceProvider<SyncLock>,
    ) {
        contextProvider = executorProvider
        tapListenerProv = backendsProvider
        actionListenerProv = workPlannerProvider
        tapEventProv = eventsProvider
        actionEventProv = syncLockProvider
    }

    /** The notification taps (the first constructor's flow), as the session tracker follows them. */
    @Suppress("UNCHECKED_CAST")
    val tapFlow: MutableSharedFlow<Pair<Context, Bundle>>? get() = tapEventProv as? MutableSharedFlow<Pair<Context, Bundle>>

    /** The action-button taps (the first constructor's flow). */
    @Suppress("UNCHECKED_CAST")
    val actionFlow: MutableSharedFlow<Triple<Context, Bundle, NotificationActionData>>?
        get() = actionEventProv as? MutableSharedFlow<Triple<Context, Bundle, NotificationActionData>>

    /** Singleton [StateHandler], создаётся при первом обращении. */
    private fun stateHandler(): StateHandler {
        // Same lazily created instance that CallbackDispatcher's no-argument constructor uses.
        if (StateHandler.instance == null) {
            StateHandler.instance = StateHandler()
        }
        return StateHandler.instance!!
    }

    /**
     * Основной вход: разбирает интент тапа по уведомлению или по его кнопке.
     */
    fun handleIntent(intent: Intent) {
        val mainIntent = intent
        /* ── шаг 1: читаем extras ───────────────────────────────────── */
        val bundle: Bundle = mainIntent.extras ?: return
        val notificationBundle = NotificationBundle(bundle).apply {
            // The text typed into an action's reply field, if any, becomes b.
            RemoteInput.getResultsFromIntent(mainIntent)?.let { b = it }
        }
        val action = mainIntent.action ?: return
        val extras = notificationBundle.a
        val ctx    = contextProvider

        /* ── шаг 2: пользователь нажал кнопку в уведомлении ─────────── */
        if (action == "com.fentetec.mobile.sdk.NOTIFICATION_ACTION_TAPPED" &&
            extras.getString("_nid") != null) {

            // A missing category, or one the current config doesn't know, ends handling with no
            // effect.
            val categoryId = extras.getString("category") ?: return
            val cat: NotificationCategory =
                stateHandler()
                    .notificationConfig()
                    .categories[categoryId]
                    ?: return

            // ищем кнопку, заголовок которой пришёл в extras
            cat.b.forEach { button ->
                if (button.b == extras.getString("action_title")) {
                    // Every button whose title matches action_title is handled, not only the
                    // first.
                    val actionData = NotificationActionData(
                        button.b.toString(),
                        button.c,
                        r_2.f(button)
                    )
                    /* -- триггеры под блокировкой --- */
                    try {
                        // Emission and listener calls run while holding the StateHandler lock;
                        // finally releases it even if a listener throws.
                        stateHandler().lock.lock()
                        val actionEvent = Triple(ctx as Context, extras, actionData)
                        (actionEventProv as MutableSharedFlow<Triple<Context, Bundle, NotificationActionData>>).tryEmit(actionEvent)
                        (actionListenerProv as HashSet<NotificationActionListener>).forEach { it.onActionTapped() }
                    } finally {
                        stateHandler().lock.unlock()
                    }

                    val config = stateHandler().notificationConfig()
                    // The config is read again here, after the lock is released and the listeners
                    // have run.
                    NotificationPendingIntents(ctx as Context, config).getActionPendingIntent(button, extras)?.send()

                    /* -- закрываем уведомление --- */
                    if (button.d == null) {
                        // Only a button with no d dismisses the notification, using the id from
                        // the notification bundle.
                        val notifId = notificationBundle.c()
                        (ctx.getSystemService(Context.NOTIFICATION_SERVICE)
                                as NotificationManager).cancel(notifId)

                        // Sent only below API 31; from Android 12 this broadcast is no longer
                        // allowed for ordinary apps.
                        if (Build.VERSION.SDK_INT < 31) {
                            ctx.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
                        }
                    }
                }
            }
            // An action tap never falls through to the plain-tap branch; other actions reach
            // neither branch.
            return
        }

        /* ── шаг 3: тап по самому уведомлению ───────────────────────── */
        if (action == "com.fentetec.mobile.sdk.NOTIFICATION_TAPPED") {
            // Same locking rule as the button branch: emit and notify under the lock, release in
            // finally.
            try {
                stateHandler().lock.lock()
                val tapEvent = Pair(ctx as Context, extras)
                (tapEventProv as MutableSharedFlow<Pair<Context, Bundle>>).tryEmit(tapEvent)
                (tapListenerProv as HashSet<NotificationTapListener>).forEach { it.onNotificationTapped() }
            } finally {
                stateHandler().lock.unlock()
            }

            val config = stateHandler().notificationConfig()
            NotificationPendingIntents(ctx as Context, config).getDefaultPendingIntent(extras)?.send()
        }
    }

    /** Собирает [ExecutorScheduler] из провайдеров второго конструктора. */
    override fun get(): ExecutorScheduler {
        // Providers are resolved on every call, so each get() builds a new ExecutorScheduler; on a
        // Context-built instance these casts throw.
        val executor = (contextProvider as InstanceProvider<*>).get() as Executor
        val backends = (tapListenerProv as InstanceProvider<*>).get() as Backends
        val workPlanner = (actionListenerProv as InstanceProvider<*>).get() as WorkPlanner
        val events = (tapEventProv as InstanceProvider<*>).get() as PersistedEvents
        val syncLock = (actionEventProv as InstanceProvider<*>).get() as SyncLock
        return ExecutorScheduler(executor, backends, workPlanner, events, syncLock)
    }

}
