/*
 * Pairs an edit mode flag with a non-null list of settings and compares both by value.
 */
package frontpage;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class FrontPageSettingsUiModel {

	private final boolean editMode;
	private final List settings;

	public FrontPageSettingsUiModel(boolean editMode, List settings) {
		// A null settings list throws here, before either field is assigned.
		Intrinsics.checkNotNullParameter(settings, StringLookup.get(10875));
		this.editMode = editMode;
		this.settings = settings;
	}

	public final boolean getEditMode() {
		return editMode;
	}

	public final List getSettings() {
		return settings;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof FrontPageSettingsUiModel)) {
			return false;
		}
		FrontPageSettingsUiModel other = (FrontPageSettingsUiModel) o;
		if (editMode != other.editMode) {
			return false;
		}
		// The lists are compared with equals, which for java.util.List means the same elements in
		// the same order.
		if (!Intrinsics.areEqual(settings, other.settings)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int editModeValue = editMode ? 1 : 0;
		// Example: edit mode on with an empty list gives 1 * 31 + 1 = 32, since an empty List
		// hashes to 1.
		return (editModeValue != 0 ? 1 : editModeValue) * 31 + settings.hashCode();
	}

	@Override
	public String toString() {
		return "FrontPageSettingsUiModel(editMode=" + editMode + ", settings=" + settings + ")";
	}
}
