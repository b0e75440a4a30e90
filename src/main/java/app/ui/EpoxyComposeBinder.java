/*
 * Adds one Compose-backed model to an Epoxy model collector from an EpoxyCompose item, passing its
 * id, keys, test tag and content through ComposeModels.add.
 */
package app.ui;

import app.items.EpoxyCompose;

import app.epoxy.ComposeModels;

import com.airbnb.epoxy.ModelCollector;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public abstract class EpoxyComposeBinder {
    public static final void bindEpoxyCompose( ModelCollector models,  EpoxyCompose epoxyCompose) {
        Intrinsics.checkNotNullParameter(models, StringLookup.a(1441));
        Intrinsics.checkNotNullParameter(epoxyCompose, "epoxyCompose");
        List keyList = epoxyCompose.getKeys();
        // A null key list is treated the same way as an empty one.
        Object[] keys = keyList != null ? keyList.toArray(new Object[0]) : null;
        if(keys == null ) keys = new Object[0];

        // Both branches call add with the same arguments except the keys: an empty array when
        // there are no keys, otherwise a copy of the key array.
        boolean epoxyWithKeyApplicable = keys.length != 0;
        if(epoxyWithKeyApplicable) {
            ComposeModels.add(models, epoxyCompose.getId(), Arrays
                    .copyOf(keys, keys.length), epoxyCompose.getTestTag(), epoxyCompose.getContent());
        } else {
            ComposeModels.add(models, epoxyCompose.getId(), new Object[0], epoxyCompose.getTestTag(), epoxyCompose.getContent());
        }

    }
}
