/*
 * Runs registered sync providers one at a time, and at construction subscribes to a combined auth,
 * lifecycle and cart-count state stream. Scheduling a provider puts a delayed task in the
 * registry. When the task fires, it queues the provider, and runJob drains that queue in order.
 * Each run gets a fresh Progress whose updates are republished on progressSubject. When a run
 * finishes, the job may be rescheduled, then the next one starts.
 */
package cz.ixlatia.app.sync

import android.annotation.SuppressLint
import cz.ixlatia.app.auth.AuthManager
import cz.ixlatia.app.data.Progress
import cz.ixlatia.app.data.ProgressObserver
import cz.ixlatia.app.data.ProgressSelector
import cz.ixlatia.app.user.cart.CartRepository
import cz.ixlatia.domain.common.Optional
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Scheduler
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.internal.schedulers.ExecutorScheduler
import io.reactivex.subjects.BehaviorSubject
import java.util.ArrayDeque
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class SyncManager constructor(authManager: AuthManager,cartRepository: CartRepository) {

    companion object {

        @JvmStatic
        fun getInstance(authManager:AuthManager,cartRepository: CartRepository): SyncManager {
            // Double-checked locking: the volatile instance is read without the lock, then
            // rechecked under it, so only one thread constructs the manager.
            if(instance == null) {
                synchronized(lock) {
                    if(instance == null) {
                        instance = SyncManager(authManager,cartRepository)
                    }
                }
            }
            return instance!!
        }
        @Volatile
        var instance: SyncManager? = null
        val lock = Any()
    }

    var disposable: LambdaObserver<*>? = null
    /**
     * Starts at -1 and is passed to every provider's createSyncSingle as the last sync time.
     */
    var lastSyncTime: Long =-1
    /**
     * When false, scheduleJob only logs and schedules nothing.
     */
    @JvmField val enabled:AtomicBoolean = AtomicBoolean( true)
    var progress: Progress?= null

    private val schedulerExecutor = Executors.newSingleThreadExecutor()
    val scheduler: ExecutorScheduler = ExecutorScheduler(schedulerExecutor, false)
    val observeScheduler: Scheduler = io.reactivex.schedulers.Schedulers.computation()
    val progressSubject: BehaviorSubject<Optional<Progress>> = BehaviorSubject.createDefault(Optional.empty<Progress>())
    var currentJob: SyncProvider? = null
    /**
     * FIFO queue of providers waiting to run, guarded by its own monitor; currentJob is taken from
     * its head.
     */
    val pendingJobs = ArrayDeque<SyncProvider?>()
    /**
     * Registered providers keyed by name; the first registration for a name wins.
     */
    val jobsByName = ConcurrentHashMap<String,SyncProvider>()
    val registry:SyncRegistry
    /** The state subscription made at init; [stop] ends it. */
    var subscription: io.reactivex.disposables.Disposable? = null


    init{
        // Rejects construction once instance is set. getInstance assigns instance only after the
        // constructor returns, so its own call passes.
        if (instance != null) {
            throw RuntimeException(" YOU ARE TRYING TO USE REFLECTION TO CREATE THIS CLASS BASTARD!!! DO NOT DO THAT")
        }
        // Then every distinct combination of auth state other than -1, lifecycle event and cart
        // count is passed to OrderReviewSyncConsumer together with this manager.
        registry = SyncRegistry()
        (Observable.combineLatest(
                (authManager.stateSubject.filter { it.state != -1 }).distinctUntilChanged(),
                RxLifecycleObserver().events.distinctUntilChanged(),
                cartRepository.observeCartCount() as Observable<Int>,
                SyncStateCombiner
            )).distinctUntilChanged()
            .doOnNext(OrderReviewSyncConsumer(this, 0))
            .subscribe().also { subscription = it }
    }

    /** Ends the state subscription, the scheduled syncs and the threads (an emulated process's end). */
    fun stop() {
        // Disposing the state stream first stops new state combinations from arriving during
        // teardown.
        subscription?.dispose()
        cancelAll()
        // shutdownNow interrupts scheduled tasks; a later scheduleJob replaces the shut-down
        // executor with a fresh one.
        registry.executor.shutdownNow()
        scheduler.shutdown()
        schedulerExecutor.shutdownNow()
    }

    fun cancelJob(q: SyncProvider) {
        val name = q.name
        // Only a task found in registry.pending under the provider's name is cancelled and
        // removed; an unknown name does nothing.
        synchronized(registry.pending) {
            registry.pending[name]?.let {
                it.cancel()
                registry.pending.remove(name)
            }
        }
    }


    fun cancelAll() {
        timber.log.Timber.Forest.d("Canceling syncs", *arrayOfNulls<Any>(0))
        // Cancels each registered provider's pending task, then empties the run queue and disposes
        // the progress subscription. A run already in progress is not disposed here.
        synchronized(jobsByName) {
            for (key in jobsByName.keys) {
                cancelJob(jobsByName[key]!!)
            }
        }
        synchronized(pendingJobs) { pendingJobs.clear() }
        if (disposable != null) {
            disposable?.let { io.reactivex.internal.disposables.DisposableHelper.dispose(it) }
            disposable = null
        }
    }


    fun scheduleJob(q: SyncProvider, z: Boolean) {
        timber.log.Timber.Forest.d(
            "Planning requestSync in %dms for %s , lastRunSuccess: %s",
            *arrayOf<Any?>(
                if (q.isEnabled) q.intervalMillis else 20000L,
                q.name,
                q.isEnabled
            )
        )
        // When disabled nothing is scheduled, although the log above is still written.
        if(enabled.get()) {
            val localCreateNamedTask = object: NamedTask(q.name) {
                override fun run() {
                    timber.log.Timber.Forest.d(
                        "Scheduled task executed: %s",
                        *arrayOf<Any?>(this.taskName)
                    )
                    val job: SyncProvider?
                    synchronized(jobsByName) {
                        job = jobsByName[this.taskName]
                    }
                    synchronized(pendingJobs) {
                        pendingJobs.add(job)
                        // Starts the queue only when idle; a running job calls startNext itself
                        // when it finishes.
                        if (currentJob == null) {
                            startNext()
                        }
                    }
                }
            }
            // The delay is 5000 ms when z is true. Otherwise it is the interval if the provider is
            // enabled, else 20000 ms. For example, an enabled provider with a 30000 ms interval
            // and z false waits 30000 ms.
            val i = if (z) 5000L else {
                if (q.isEnabled) q.intervalMillis else 20000L
            }
            if (registry.executor.isShutdown) {
                registry.executor = Executors.newSingleThreadScheduledExecutor()
            }
            // The stored task holds the future; a separate instance is the one that gets scheduled.
            val task = SchedulerTask(
                registry,
                localCreateNamedTask.taskName,
                registry.lock,
                localCreateNamedTask
            )
            task.future = registry.executor.schedule(
                SchedulerTask(
                    registry,
                    localCreateNamedTask.taskName,
                    registry.lock,
                    localCreateNamedTask
                ),
                i.toLong(),
                TimeUnit.MILLISECONDS
            )
            // Any older entry under this name in registry.pending is cancelled and removed before
            // the new task is stored in registry.cache.
            synchronized(registry.pending) {
                registry.pending[localCreateNamedTask.taskName]?.let {
                    it.cancel()
                    registry.pending.remove(localCreateNamedTask.taskName)
                }
                registry.cache.put(localCreateNamedTask.taskName,task)
            }
        }
    }


    @SuppressLint("CheckResult")
    fun scheduleAll(z: Boolean) {
        timber.log.Timber.Forest.d("Scheduling syncs", *arrayOfNulls<Any>(0))
        synchronized(this.jobsByName) {
            for (key in this.jobsByName.keys) {
                scheduleJob(this.jobsByName[key]!!, z)
            }
        }
    }

    fun register(provider:BaseSyncProvider){
        synchronized(this.jobsByName) {
            if(!jobsByName.containsKey(provider.name)) {
                this.jobsByName.put(provider.name, provider)
            }
        }
    }


    fun startNext() {
        synchronized(pendingJobs) {
            // On an empty queue poll returns null, which leaves currentJob null and marks the
            // manager idle.
            currentJob = pendingJobs.poll()
            if(currentJob!=null){
                runJob(currentJob!!)
            }
        }
    }

    @SuppressLint("CheckResult")
    fun runJob(e: SyncProvider) {
        timber.log.Timber.Forest.d("Staring requestSync provider: %s", *arrayOf(e.name))
        currentJob = e
        // Each run gets a fresh Progress named after the provider. The field is shared, so the
        // handlers below read the latest run's Progress.
        progress = Progress()
        progress!!.name = currentJob!!.name

        val pro = progress!!
        synchronized(pro) {
            pro.listener?.let {
                if (!it.isDisposed) {
                    pro.listener!!.dispose()
                }
                pro.listener = null
            }
            val updates = ArrayList<ObservableSource<*>>()
            // The children's update streams are combined through ProgressSelector into
            // ProgressObserver; with no children the combined stream completes at once.
            for (child in pro.children) {
                updates.add(child.updates)
            }
            val observer = ProgressObserver(pro)
            Observable.combineLatest(updates, io.reactivex.functions.Function<Array<Any>, Progress> { ProgressSelector(pro)(it) })
                .subscribeOn(io.reactivex.schedulers.Schedulers.single())
                .subscribe(observer)
            pro.listener = observer
        }
        // Subscription, every emission, error and completion are republished on progressSubject;
        // disposable holds this subscription for cancelAll.
        disposable = pro.updates.subscribeOn(scheduler)
                .observeOn(observeScheduler)
                .doOnSubscribe { progressSubject.onNext(Optional.create(progress)) }
                .doOnNext { progressSubject.onNext(Optional.create(it as Progress)) } // OptionalSyncConsumer kind 0
                .doOnError { progressSubject.onNext(Optional.create(progress)) }
                .doOnComplete { progressSubject.onNext(Optional.create(progress)) }
                .subscribe() as LambdaObserver<*>

        // The provider's work is subscribed on the single scheduler thread, and its result is
        // handled on the computation pool, where currentJob is cleared and the queue advances.
        e.createSyncSingle(lastSyncTime, progress!!)
            .subscribeOn(scheduler)
            .observeOn(observeScheduler)
            .subscribeWith(object : io.reactivex.observers.DisposableSingleObserver<Any?>() {
                override fun onError(throwable: Throwable) {
                    timber.log.Timber.Forest.d(
                        "finished requestSync provider: error %s",
                        *arrayOf(e.name)
                    )
                    timber.log.Timber.d(throwable)
                    currentJob = null
                    // A failed run is always rescheduled with its normal delay before the next
                    // queued job starts.
                    scheduleJob(e, false)
                    startNext()
                }

                override fun onSuccess(aBoolean: Any?) {
                    timber.log.Timber.Forest.d(
                        "finished requestSync provider: %s %s",
                        *arrayOf<Any?>(aBoolean as Boolean?, e.name)
                    )
                    currentJob = null
                    // A successful run is rescheduled only when the provider is marked
                    // isAlwaysRun.
                    if (e.isAlwaysRun) {
                        scheduleJob(e, false)
                    }
                    startNext()
                }
            })
    }
}
