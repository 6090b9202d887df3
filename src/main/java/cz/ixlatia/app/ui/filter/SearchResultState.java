/*
 * Closed set of search result states: idle, a result count, or empty. Callers tell the states
 * apart by their subclass.
 */
package cz.ixlatia.app.ui.filter;

public abstract class SearchResultState {

	/**
	 * Idle does not override equals, so values compare by identity; compare against the shared
	 * instance.
	 */
	public static final class Idle extends SearchResultState {
		public static final Idle instance = new Idle();
	}

	public static final class Results extends SearchResultState {
		/**
		 * Number of results carried by this state; no range is enforced, so zero or negative
		 * values are accepted.
		 */
		public final int resultsCount;

		public Results(int resultsCount) {
			this.resultsCount = resultsCount;
		}

		/**
		 * Equal when the other object is any Results with the same count, so two Results(3) match
		 * regardless of identity.
		 */
		@Override
		public boolean equals(Object o) {
			if (this == o)
				return true;
			if (!(o instanceof Results))
				return false;
			Results results = (Results) o;
			return resultsCount == results.resultsCount;
		}

		@Override
		public int hashCode() {
			return Integer.hashCode(resultsCount);
		}

		@Override
		public String toString() {
			return "Results(resultsCount=" + resultsCount + ")";
		}
	}

	/**
	 * Empty, like Idle, compares by identity, so the shared instance is the one to test against.
	 */
	public static final class Empty extends SearchResultState {
		public static final Empty instance = new Empty();
	}
}
