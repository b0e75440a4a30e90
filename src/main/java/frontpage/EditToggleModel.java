/*
 * Holds an int title id and a nullable Integer edit toggle title for one setting entry, with value
 * equality over both fields.
 */
package frontpage;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class EditToggleModel implements FrontPageSettingEntry {

	private final int titleRes;
	/**
	 * May be null; equals compares it in a null-aware way and hashCode counts null as 0.
	 */
	private final Integer editToggleTitle;

	public EditToggleModel(int titleRes, Integer editToggleTitle) {
		this.titleRes = titleRes;
		this.editToggleTitle = editToggleTitle;
	}

	public final Integer getEditToggleTitle() {
		return editToggleTitle;
	}

	/** The text of the edit toggle, under the name the header row reads it by. */
	public final Integer getToggleTextRes() {
		// Reads the same field as getEditToggleTitle, so the two getters always return the same
		// value.
		return editToggleTitle;
	}

	public final int getTitleRes() {
		return titleRes;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof EditToggleModel)) {
			return false;
		}
		EditToggleModel other = (EditToggleModel) o;
		if (titleRes != other.titleRes) {
			return false;
		}
		// Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so a null and
		// a non-null title differ.
		if (!Intrinsics.areEqual(editToggleTitle, other.editToggleTitle)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Example: titleRes 5 with a null toggle title hashes to 5 * 31 + 0 = 155.
		int hash = Integer.hashCode(titleRes) * 31;
		Integer editToggleTitle = this.editToggleTitle;
		return hash + (editToggleTitle == null ? 0 : editToggleTitle.hashCode());
	}

	@Override
	public String toString() {
		int titleRes = this.titleRes;
		Integer editToggleTitle = this.editToggleTitle;
		return StringLookup.get(10869) + titleRes + ", editToggleTitle=" + editToggleTitle + ")";
	}

}
