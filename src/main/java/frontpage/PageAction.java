/*
 * Declares five stateless actions: Dismiss, Save, Cancel, Reset and Confirm. Each is a final class
 * with a private constructor and a public INSTANCE. Equality is by type alone, each type has its
 * own fixed hash code, and toString returns a looked-up string. Callers can therefore compare an
 * action with equals or by identity against INSTANCE and get the same answer.
 */
package frontpage;

import strings.StringLookup;

/**
 * Declares no methods; it only serves as the common type of the nested actions.
 */
public interface PageAction {

	final class Dismiss implements PageAction {

		/**
		 * The only Dismiss, because the constructor below is private.
		 */
		public static final Dismiss INSTANCE = new Dismiss();

		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			// Dismiss holds no state, so the instanceof check alone decides equality.
			if (!(o instanceof Dismiss)) {
				return false;
			}
			Dismiss other = (Dismiss) o;
			return true;
		}

		@Override
		public int hashCode() {
			// A constant hash is enough, because all Dismiss values are equal.
			return 869337071;
		}

		@Override
		public String toString() {
			return StringLookup.get(2533);
		}

		private Dismiss() {
		}
	}

	final class Save implements PageAction {

		public static final Save INSTANCE = new Save();

		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			// As with Dismiss, any Save equals any other Save, so the type check is the whole
			// comparison.
			if (!(o instanceof Save)) {
				return false;
			}
			Save other = (Save) o;
			return true;
		}

		@Override
		public int hashCode() {
			return 409100422;
		}

		@Override
		public String toString() {
			return StringLookup.get(2525);
		}

		private Save() {
		}
	}

	final class Cancel implements PageAction {

		public static final Cancel INSTANCE = new Cancel();

		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			// Cancel carries no fields, so equality depends only on the type.
			if (!(o instanceof Cancel)) {
				return false;
			}
			Cancel other = (Cancel) o;
			return true;
		}

		@Override
		public int hashCode() {
			return -285154820;
		}

		@Override
		public String toString() {
			return StringLookup.get(2518);
		}

		private Cancel() {
		}
	}

	final class Reset implements PageAction {

		/**
		 * Private construction makes this shared instance the only Reset.
		 */
		public static final Reset INSTANCE = new Reset();

		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (!(o instanceof Reset)) {
				return false;
			}
			Reset other = (Reset) o;
			return true;
		}

		@Override
		public int hashCode() {
			return 41498666;
		}

		@Override
		public String toString() {
			return StringLookup.get(2524);
		}

		private Reset() {
		}
	}

	final class Confirm implements PageAction {

		/**
		 * The single Confirm; its hash and equality work the same way as the other actions.
		 */
		public static final Confirm INSTANCE = new Confirm();

		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (!(o instanceof Confirm)) {
				return false;
			}
			Confirm other = (Confirm) o;
			return true;
		}

		@Override
		public int hashCode() {
			return 1035016999;
		}

		@Override
		public String toString() {
			return StringLookup.get(2516);
		}

		private Confirm() {
		}
	}
}
