/*
 * Holds a required title, an optional raw List of default selections and an optional one-argument
 * callback. Only the title is null-checked at construction; the list and the callback may be null
 * and each count as 0 in the hash. Equality, hashing and toString cover all three fields.
 */
package app.card.epoxy;

import java.util.List;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import strings.StringLookup;

public final class TextWithDayPickerModel extends CarouselDefaults {
    private final List defaultSelectedItems;
    private Function1 onClickListener;
    private final String title;

    public TextWithDayPickerModel(String title, List defaultSelectedItems, Function1 onClickListener) {
        Intrinsics.checkNotNullParameter(title, StringLookup.get(14351));
        this.title = title;
        this.defaultSelectedItems = defaultSelectedItems;
        this.onClickListener = onClickListener;
    }

    public final List getDefaultSelectedItems() {
        return this.defaultSelectedItems;
    }

    public final Function1 getOnClickListener() {
        return this.onClickListener;
    }

    public final String getTitle() {
        return this.title;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextWithDayPickerModel)) {
            return false;
        }
        TextWithDayPickerModel textWithDayPickerModel = (TextWithDayPickerModel) other;
        // All three fields use a null-safe equals; the callback matches only under its own equals,
        // so separately created callback objects without equals make two models unequal.
        if (!Intrinsics.areEqual(this.title, textWithDayPickerModel.title) || !Intrinsics.areEqual(this.defaultSelectedItems, textWithDayPickerModel.defaultSelectedItems) || !Intrinsics.areEqual(this.onClickListener, textWithDayPickerModel.onClickListener)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Title "a" with a null list and a null callback gives 97*31 = 3007, then 3007*31 = 93217,
        // plus 0.
        int hash = this.title.hashCode() * 31;
        List list = this.defaultSelectedItems;
        // A null list adds 0 while an empty list adds 1 under List.hashCode, so null and empty
        // selections hash differently and are also unequal.
        int hashWithItems = (hash + (list == null ? 0 : list.hashCode())) * 31;
        Function1 listener = this.onClickListener;
        return hashWithItems + (listener != null ? listener.hashCode() : 0);
    }

    public String toString() {
        String title = this.title;
        List list = this.defaultSelectedItems;
        Function1 listener = this.onClickListener;
        StringBuilder sb = new StringBuilder("TextWithDayPicker(title=");
        sb.append(title);
        sb.append(", defaultSelectedItems=");
        sb.append(list);
        sb.append(", onClickListener=");
        sb.append(listener);
        sb.append(")");
        return sb.toString();
    }
}
