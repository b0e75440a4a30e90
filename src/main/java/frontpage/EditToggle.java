/*
 * Defines the front page setting entries that carry an icon id, a title id, an enabled state and a
 * visible state. Disabled is one shared instance that reports not enabled but visible. Enabled,
 * Pinned and Highlighted each wrap one boolean, always report enabled, and return that boolean as
 * their visibility. Equality and hashing depend only on the concrete type and the wrapped boolean,
 * so two entries of the same kind with the same flag compare equal.
 */
package frontpage;

import resources.Drawables;
import resources.Strings;

import strings.StringLookup;

/**
 * A front page setting entry with an icon, a title and an enabled and visible state.
 */
public interface EditToggle extends FrontPageSettingEntry {

	/**
	 * Each implementation returns a static int from a drawables holder class; no lookup happens
	 * here.
	 */
	int getIcon();

	/**
	 * Each implementation returns a static int from Strings.
	 */
	int getTitle();

	/**
	 * Whether the setting is enabled.
	 */
	boolean isEnabled();

	/**
	 * Whether the setting is visible.
	 */
	boolean isVisible();

	/**
	 * A disabled entry; it is always visible.
	 */
	final class Disabled implements EditToggle {

		/**
		 * The constructor is private, so this is the only Disabled there is, and equals and
		 * identity comparison give the same answer.
		 */
		public static final Disabled INSTANCE = new Disabled();

		@Override
		public boolean isEnabled() {
			return false;
		}

		@Override
		public boolean isVisible() {
			return true;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			// Disabled has no state, so the type check alone decides equality.
			if (!(o instanceof Disabled)) {
				return false;
			}
			Disabled other = (Disabled) o;
			return true;
		}

		@Override
		public int getIcon() {
			return Drawables.disabledIcon;
		}

		@Override
		public int getTitle() {
			return Strings.disabledTitle;
		}

		@Override
		public int hashCode() {
			// A fixed hash matches the type-only equality, because every Disabled must hash alike.
			return -888060629;
		}

		@Override
		public String toString() {
			return StringLookup.get(1997);
		}

		private Disabled() {
		}
	}

	final class Enabled implements EditToggle {

		/**
		 * This flag alone drives isVisible, equals, hashCode and toString; isEnabled ignores it.
		 */
		private final boolean value;

		public Enabled(boolean value) {
			this.value = value;
		}

		@Override
		public boolean isEnabled() {
			return true;
		}

		@Override
		public boolean isVisible() {
			// Visibility comes from the constructor argument, while isEnabled is fixed to true.
			return value;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (!(o instanceof Enabled)) {
				return false;
			}
			Enabled other = (Enabled) o;
			return value == other.value;
		}

		@Override
		public int getIcon() {
			return Drawables.enabledIcon;
		}

		@Override
		public int getTitle() {
			return Strings.enabledTitle;
		}

		@Override
		public int hashCode() {
			int flag = value ? 1 : 0;
			// The conditional leaves both values unchanged, so Enabled(true) hashes to 1 and
			// Enabled(false) hashes to 0.
			return flag != 0 ? 1 : flag;
		}

		@Override
		public String toString() {
			boolean flag = value;
			// The result ends with the flag and a closing parenthesis, so Enabled(false) ends in
			// "false)".
			return StringLookup.get(1974) + flag + ")";
		}

	}

	final class Pinned implements EditToggle {

		/**
		 * Same role as in Enabled: it is the visibility, and it is the only field equality
		 * compares.
		 */
		private final boolean value;

		public Pinned(boolean value) {
			this.value = value;
		}

		@Override
		public boolean isEnabled() {
			return true;
		}

		@Override
		public boolean isVisible() {
			return value;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (!(o instanceof Pinned)) {
				return false;
			}
			Pinned other = (Pinned) o;
			return value == other.value;
		}

		@Override
		public int getIcon() {
			return Drawables.pinnedIcon;
		}

		@Override
		public int getTitle() {
			return Strings.pinnedTitle;
		}

		@Override
		public int hashCode() {
			int flag = value ? 1 : 0;
			// Gives 1 for true and 0 for false, the same hashes as Enabled; equals still tells the
			// two types apart.
			return flag != 0 ? 1 : flag;
		}

		@Override
		public String toString() {
			boolean flag = value;
			return StringLookup.get(1984) + flag + ")";
		}

	}

	final class Highlighted implements EditToggle {

		/**
		 * Returned by isVisible; equals, hashCode and toString use only this field.
		 */
		private final boolean value;

		public Highlighted(boolean value) {
			this.value = value;
		}

		@Override
		public boolean isEnabled() {
			return true;
		}

		@Override
		public boolean isVisible() {
			return value;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (!(o instanceof Highlighted)) {
				return false;
			}
			Highlighted other = (Highlighted) o;
			return value == other.value;
		}

		@Override
		public int getIcon() {
			// The icon is read from ExtraDrawables, while the other entries read theirs from
			// Drawables.
			return drawables.ExtraDrawables.highlightedIcon;
		}

		@Override
		public int getTitle() {
			return Strings.highlightedTitle;
		}

		@Override
		public int hashCode() {
			int flag = value ? 1 : 0;
			return flag != 0 ? 1 : flag;
		}

		@Override
		public String toString() {
			boolean flag = value;
			return StringLookup.get(2101) + flag + ")";
		}

	}
}
