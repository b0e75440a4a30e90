/*
 * Models a titled description with a spinner: an optional ArrayAdapter of choices, an optional
 * default selection index and an optional selection callback, on top of CarouselDefaults. equals,
 * hashCode and toString all read the five fields in constructor order, and the getters return them
 * as stored.
 */
package app.card.epoxy;

import android.widget.ArrayAdapter;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;
import strings.StringLookup;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TextWithSpinner extends CarouselDefaults {
    /**
     * Hashed and compared through its own methods, so equality follows whatever equals the adapter
     * instance provides.
     */
    private final ArrayAdapter adapter;
    /**
     * This is boxed so it can be absent. Null and 0 hash alike, though equals still compares them
     * through Intrinsics.areEqual.
     */
    private final Integer defaultItemIndex;
    private final String description;
    private final Function1 onItemSelectedListener;
    private final String title;

    /**
     * Only title and description go to Intrinsics.checkNotNullParameter, and they are the two fields hashCode reads without a
     * null check.
     */
    public TextWithSpinner(String title, String description, Integer defaultItemIndex, ArrayAdapter adapter, Function1 onItemSelectedListener) {
        Intrinsics.checkNotNullParameter(title, StringLookup.get(9305));
        Intrinsics.checkNotNullParameter(description, "description");
        this.title = title;
        this.description = description;
        this.defaultItemIndex = defaultItemIndex;
        this.adapter = adapter;
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /**
     * Compares field by field and null-safely. With the same title and description but a different
     * callback instance, two models differ unless the callback's equals says otherwise.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextWithSpinner)) {
            return false;
        }
        TextWithSpinner textWithSpinner = (TextWithSpinner) obj;
        if (!Intrinsics.areEqual(this.title, textWithSpinner.title) || !Intrinsics.areEqual(this.description, textWithSpinner.description) || !Intrinsics.areEqual(this.defaultItemIndex, textWithSpinner.defaultItemIndex) || !Intrinsics.areEqual(this.adapter, textWithSpinner.adapter) || !Intrinsics.areEqual(this.onItemSelectedListener, textWithSpinner.onItemSelectedListener)) {
            return false;
        }
        return true;
    }

    public final ArrayAdapter getAdapter() {
        return this.adapter;
    }

    /**
     * The result may be null, so callers must check it before unboxing to int.
     */
    public final Integer getDefaultItemIndex() {
        return this.defaultItemIndex;
    }

    public final String getDescription() {
        return this.description;
    }

    public final Function1 getOnItemSelectedListener() {
        return this.onItemSelectedListener;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Title "a", description "b" and nothing else give (97*31 + 98)*31*31*31 = 92,501,055. The
     * index, adapter and callback each add 0 when null.
     */
    @Override
    public int hashCode() {
        int hashCode = ((this.title.hashCode() * 31) + this.description.hashCode()) * 31;
        Integer num = this.defaultItemIndex;
        int i = 0;
        int hashCode2 = (hashCode + (num == null ? 0 : num.hashCode())) * 31;
        ArrayAdapter arrayAdapter = this.adapter;
        int hashCode3 = (hashCode2 + (arrayAdapter == null ? 0 : arrayAdapter.hashCode())) * 31;
        Function1 function1 = this.onItemSelectedListener;
        if (function1 != null) {
            i = function1.hashCode();
        }
        return hashCode3 + i;
    }

    /**
     * Prints the adapter and callback through their own toString. For objects without an override,
     * that is the class name plus a hash.
     */
    @Override
    public String toString() {
        String str = this.title;
        String str2 = this.description;
        Integer num = this.defaultItemIndex;
        ArrayAdapter arrayAdapter = this.adapter;
        Function1 function1 = this.onItemSelectedListener;
        return "TextWithSpinner(title=" + str + ", description=" + str2 + ", defaultItemIndex=" + num + ", adapter=" + arrayAdapter + ", onItemSelectedListener=" + function1 + ")";
    }
}
