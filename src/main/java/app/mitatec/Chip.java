/*
 * Immutable value for one chip: an id, the id of the group it belongs to, its selected flag, a
 * title, an optional action hint and a one-argument Function1 listener. Only the action hint may
 * be null, and equals, hashCode and toString cover all six fields.
 */
package app.mitatec;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

/**
 * A selectable chip
 */
public final class Chip {
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		} else if (!(obj instanceof Chip)) {
			return false;
		} else {
			Chip that = (Chip) obj;
			// Compares fields in declaration order and stops at the first mismatch; the listener
			// counts too, so copies holding different listener objects are unequal unless the
			// listener's equals says otherwise.
			return !Intrinsics.areEqual(this.id, that.id) ? false : (!Intrinsics.areEqual(this.groupId, that.groupId) ? false : (this.selected != that.selected ? false : (!Intrinsics.areEqual(this.title, that.title) ? false : (!Intrinsics.areEqual(this.actionHint, that.actionHint) ? false : Intrinsics.areEqual(this.checkChangedListener, that.checkChangedListener)))));
		}
	}

	public int hashCode() {
		int selectedHash = this.selected ? 1 : 0;
		// A 31-multiplier chain over the six fields, with selected counted as 1 or 0 and a null
		// actionHint as 0.
		return ((((this.id.hashCode() * 31 + this.groupId.hashCode()) * 31 + selectedHash) * 31 + this.title.hashCode()) * 31 + (this.actionHint == null ? 0 : this.actionHint.hashCode())) * 31 + this.checkChangedListener.hashCode();
	}

	public String toString() {
		return "Chip(id=" + this.id + ", groupId=" + this.groupId + ", selected=" + this.selected + ", title=" + this.title + ", actionHint=" + this.actionHint + ", checkChangedListener=" + this.checkChangedListener + ')';
	}

	public Chip(String id, String groupId, boolean selected, String title, String actionHint, Function1 checkChangedListener) {
		Intrinsics.checkNotNullParameter(id, StringLookup.get(12462));
		Intrinsics.checkNotNullParameter(groupId, "groupId");
		Intrinsics.checkNotNullParameter(title, "title");
		Intrinsics.checkNotNullParameter(checkChangedListener, "checkChangedListener");
		this.id = id;
		this.groupId = groupId;
		this.selected = selected;
		this.title = title;
		this.actionHint = actionHint;
		this.checkChangedListener = checkChangedListener;
	};

	public final Function1 getCheckChangedListener() {
		return this.checkChangedListener;
	}

	public final boolean isSelected() {
		return this.selected;
	}

	public final String getTitle() {
		return this.title;
	}

	private final String id;
	private final String groupId;
	private final boolean selected;
	private final String title;
	/**
	 * May be null, since the constructor's null checks skip it.
	 */
	private final String actionHint;
	private final Function1 checkChangedListener;
}
