/*
 * A stateless setting entry with one shared instance; every Loading equals every other and hashes
 * to one fixed constant.
 */
package frontpage;

import strings.StringLookup;

public final class Loading implements FrontPageSettingEntry {

	public static final Loading INSTANCE = new Loading();

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof Loading)) {
			return false;
		}
		Loading other = (Loading) o;
		return true;
	}

	@Override
	public int hashCode() {
		return -1547450107;
	}

	@Override
	public String toString() {
		return StringLookup.get(10861);
	}

	/**
	 * The private constructor keeps INSTANCE the only Loading.
	 */
	private Loading() {
	}
}
