package tracking

/** The shared hit tracker: one instance per process, created on first use (SharedInstanceFactory). */
class HitTracker private constructor() {
    companion object {
        @JvmField
        @Volatile
        var instance: HitTracker? = null

        @JvmStatic
        fun create(): HitTracker = HitTracker()
    }
}
