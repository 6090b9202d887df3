package tracking3

import app.notifications2.StateHandler
import requests.DispatchRequest

/**
 * Сохраняет переданный объект в [DispatchState] и вызывает все ожидающие коллбэки.
 */
class CallbackDispatcher {

    /**
     * Внутреннее состояние диспатчера ([DispatchState]);
     * конструктор без аргументов кладёт сюда экземпляр [StateHandler].
     */
    @JvmField val session: Any

    constructor(session: Any) {
        this.session = session
    }

    /**
     * Берёт singleton [StateHandler], создавая его при первом обращении.
     */
    constructor() {
        // dispatch casts session to DispatchState, so the value stored here must be one.
        if (StateHandler.instance == null) {
            StateHandler.instance = StateHandler()
        }
        session = StateHandler.instance!!
    }

    /**
     * Запоминает [request] как текущее значение, вызывает все отложенные
     * коллбэки и очищает их список.
     */
    fun dispatch(request: DispatchRequest) {
        val session = this.session as DispatchState

        /* Обновляем локальное состояние и вызываем все ждущие коллбэки */
        session.current = request
        // Callbacks run in order with current already set; the list is cleared only after all ran,
        // so one that throws leaves every callback queued.
        for (l in session.callbacks) {
            l.onResult()
        }
        session.callbacks.clear()
        session.pending = null
    }
}
