/*
 * Publishes the app process's foreground state as a stream: start emits state 1, stop emits state
 * 2, and destroy completes the stream.
 */
package cz.ixlatia.app.sync;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.subjects.BehaviorSubject;

public class RxLifecycleObserver implements androidx.lifecycle.DefaultLifecycleObserver {

	public static final class LifecycleEvent {
		public final int state;
		public LifecycleEvent(int state) {
			this.state = state;
		}
	}

	/**
	 * Starts at state 2, so subscribers before the first start see the stopped state, and later
	 * subscribers get the latest one.
	 */
	public final BehaviorSubject<LifecycleEvent> events = BehaviorSubject.createDefault(new LifecycleEvent(2));

	public RxLifecycleObserver() {
		androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
	}

	@Override
	public final void onStop(LifecycleOwner owner) {
		events.onNext(new LifecycleEvent(2));
	}

	@Override
	public final void onDestroy(LifecycleOwner owner) {
		events.onComplete();
	}

	@Override
	public final void onStart(LifecycleOwner owner) {
		events.onNext(new LifecycleEvent(1));
	}
}
