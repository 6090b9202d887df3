/*
 * Builds RxJava's default schedulers once, when the class is first initialised, and exposes them
 * as static fields. Each scheduler except trampoline is created in its own holder class and passed
 * to RxJavaPlugins through a Callable, so an installed init hook can supply another scheduler. If
 * that hook does not call the Callable, the holder is never loaded and the default is never built.
 * The trampoline scheduler is the library's singleton.
 */
package schedulers;

import io.reactivex.Scheduler;

import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.IoScheduler;
import io.reactivex.internal.schedulers.NewThreadScheduler;
import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;

import java.util.concurrent.Callable;

import io.reactivex.plugins.RxJavaPlugins;

public final class DefaultSchedulers {

    public static final Scheduler io;
    public static final Scheduler newThread;
    public static final Scheduler computation;
    public static final Scheduler single;
    public static final TrampolineScheduler trampoline;

    /**
     * Reading the holder's field here triggers that holder's class initialisation only when this
     * supplier is actually called.
     */
    public static final class IoSupplier implements Callable {
        @Override
        public final Object call() throws Exception {
            return IoHolder.instance;
        }
    }

    public static final class NewThreadSupplier implements Callable {
        @Override
        public final Object call() throws Exception {
            return NewThreadHolder.instance;
        }
    }

    public static final class ComputationSupplier implements Callable {
        @Override
        public final Object call() throws Exception {
            return ComputationHolder.instance;
        }
    }

    public static final class SingleSupplier implements Callable {
        @Override
        public final Object call() throws Exception {
            return SingleHolder.instance;
        }
    }

    /**
     * Initialization-on-demand holder: the JVM builds instance once, thread-safely, on the first
     * access to this class.
     */
    public static final class IoHolder {
        public static final IoScheduler instance = new IoScheduler();
    }

    public static final class NewThreadHolder {
        public static final NewThreadScheduler instance = new NewThreadScheduler();
    }

    public static final class ComputationHolder {
        public static final ComputationScheduler instance = new ComputationScheduler();
    }

    public static final class SingleHolder {
        public static final SingleScheduler instance = new SingleScheduler();
    }

    static {
        // RxJavaPlugins rejects a null scheduler from the supplier or the hook with a
        // NullPointerException.
        io = RxJavaPlugins.initIoScheduler(new IoSupplier());
        newThread = RxJavaPlugins.initNewThreadScheduler(new NewThreadSupplier());
        computation = RxJavaPlugins.initComputationScheduler(new ComputationSupplier());
        single = RxJavaPlugins.initSingleScheduler(new SingleSupplier());
        // trampoline is taken directly and does not go through an RxJavaPlugins init hook.
        trampoline = TrampolineScheduler.instance();
    }
}
