/*
 * Holds one text field's input as a required id and nullable text, and compares, hashes and prints
 * by both.
 */
package inputdto;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

/**
 * Data transfer object for storing text input.
 */
public final class TextInputDto implements InputDto {

    /**
     * Only the id is null-checked, so null text is allowed.
     */
    public TextInputDto(String id, String text) {
        Intrinsics.checkNotNullParameter(id, StringLookup.a(12388));
        this.textId = id;
        this.text = text;
    }

    public String getId() {
        return this.textId;
    }

    public String getValue() {
        return this.text;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TextInputDto)) {
            return false;
        } else {
            TextInputDto that = (TextInputDto) other;
            if (!Intrinsics.areEqual(this.textId, that.textId)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.text, that.text);
            }
        }
    }

    public int hashCode() {
        int idHash = this.textId.hashCode();
        // Null text contributes 0; for example, an id hash of 5 with null text gives 5*31+0 = 155.
        int textHash = 0;
        int result = idHash * 31;
        String text = this.text;
        if (text != null) {
            textHash = text.hashCode();
        }

        return result + textHash;
    }

    public String toString() {
        String id = this.textId;
        String text = this.text;
        return "TextInputDto(id=" + id + ", text=" + text + ")";
    }

    private final String textId;
    private final String text;
}
