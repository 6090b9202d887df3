package schedulers;

import hooks.SchedulerHooks;

import io.reactivex.internal.schedulers.b_2;
import io.reactivex.internal.schedulers.f_2;
import io.reactivex.internal.schedulers.g_2;
import io.reactivex.internal.schedulers.n_2;
import io.reactivex.internal.schedulers.o_2;

import java.util.concurrent.Callable;

import reactive.TaskScheduler;

/**
 * Each holder class is initialised only when its supplier's call first reads it, so no scheduler
 * is built before that.
 */
public final class DefaultSchedulers {

    public static final TaskScheduler io;
    public static final TaskScheduler newThread;
    public static final TaskScheduler computation;
    public static final TaskScheduler single;
    public static final o_2 trampoline;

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
     * The JVM initialises a holder class once, so every call returns the same instance.
     */
    public static final class IoHolder {
        public static final b_2 instance = new b_2();
    }

    public static final class NewThreadHolder {
        public static final n_2 instance = new n_2();
    }

    public static final class ComputationHolder {
        public static final f_2 instance = new f_2();
    }

    public static final class SingleHolder {
        public static final g_2 instance = new g_2();
    }

    static {
        // The fields are final, so each is assigned exactly once, in this order.
        io = SchedulerHooks.init(new IoSupplier());
        newThread = SchedulerHooks.init(new NewThreadSupplier());
        computation = SchedulerHooks.init(new ComputationSupplier());
        single = SchedulerHooks.init(new SingleSupplier());
        // trampoline is taken directly and does not go through SchedulerHooks.init.
        trampoline = o_2.c;
    }
}
