/*
 * Two static helpers. One merges a collection into another as an insertion-ordered set. The other
 * copies an iterable into a new f_2, skipping nulls and h_2.b_2.b.
 */
package scopeutils;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;

import nh.f_2;

import kotlin.jvm.internal.Intrinsics;

import wg.h_2;

import strings.StringLookup;

public abstract class CollectionUtils
{

    public static final Collection mergeCollections(Collection collection, Collection elements)
    {
        Intrinsics.checkNotNullParameter(elements, StringLookup.get(12464));
        // When elements is empty, collection is returned unchanged, even if it is null. When
        // collection is null, elements itself is returned as the same object.
        if(elements.isEmpty())
            return collection;
        if(collection == null)
            return elements;
        // A LinkedHashSet is grown in place and returned. Any other collection is copied, so a
        // list [a, b, a] plus [c] becomes the set [a, b, c].
        if(collection instanceof LinkedHashSet)
        {
            ((LinkedHashSet)collection).addAll(elements);
            return collection;
        } else
        {
            LinkedHashSet linkedhashset = new LinkedHashSet(collection);
            linkedhashset.addAll(elements);
            return linkedhashset;
        }
    }

    public static final f_2 filterNonEmptyScopes(Iterable iterable)
    {
        Intrinsics.checkNotNullParameter(iterable, "scopes");
        f_2 scopeset = new f_2();
        Iterator iterator = iterable.iterator();
        do
        {
            if(!iterator.hasNext())
                break;
            Object obj = iterator.next();
            h_2 memberscope = (h_2)obj;
            if(((memberscope != null) && (memberscope != h_2.b_2.b)))
                scopeset.add(obj);
        } while(true);
        return scopeset;
    }
}
