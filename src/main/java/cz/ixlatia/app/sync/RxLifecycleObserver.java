package cz.ixlatia.app.sync;

import androidx.lifecycle.e0_2;
import androidx.lifecycle.s0_2;

import io.reactivex.subjects.BehaviorSubject;

public class RxLifecycleObserver implements androidx.lifecycle.k_2 {

	public static final class LifecycleEvent {
		public final int state;
		public LifecycleEvent(int state) {
			this.state = state;
		}
	}

	/**
	 * Seeded with state 2, the same value p sends; w sends 1, and r calls b() instead of sending a
	 * state.
	 */
	public final BehaviorSubject<LifecycleEvent> events = BehaviorSubject.createDefault(new LifecycleEvent(2));

	public RxLifecycleObserver() {
		s0_2.l.i.a(this);
	}

	@Override
	public final void p(e0_2 owner) {
		events.f(new LifecycleEvent(2));
	}

	@Override
	public final void r(e0_2 owner) {
		events.b();
	}

	@Override
	public final void w(e0_2 owner) {
		events.f(new LifecycleEvent(1));
	}
}
