/*
 * Turns a list of LinkV2 entries into display models: a section header, then one Link row per
 * entry, either added directly or wrapped in a single CellContainer keyed by the joined link ids.
 * Each row gets a localized name, an icon chosen by link type, a subtitle that may add a
 * Norwegian-only note, and a click handler that reports the link to the caller's callback.
 * buildLinkItems is the entry point; the static helper fills in the header and grouping defaults.
 */
package linkitems;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

import resourceids.DrawableIds;

import no.mivarex.minbank.common.util.LocaleHelper;
import no.mivarex.minbank.features.links.LinkV2;

import app.items.SectionHeader;

import resources.IconIds;
import app.constants2.StringIds;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.resources.ResourceProvider;

import app.card.epoxy.CellContainer;
import app.card.epoxy.Link;

import strings.StringLookup;

/**
 * Builds list models from LinkV2 entries: a section header, then one Link row per link, either
 * flat or wrapped in one CellContainer.
 */
public final class LinkItemsBuilder {
    /**
     * Used only to decide whether the current locale counts as Norwegian.
     */
    private final Context context;
    /**
     * Source of every shown string: the header, link names, descriptions and the Norwegian-only
     * note.
     */
    private final ResourceProvider strings;

    public LinkItemsBuilder(ResourceProvider resourceProvider, Context context) {
        Intrinsics.checkNotNullParameter(resourceProvider, StringLookup.lookup(8995));
        Intrinsics.checkNotNullParameter(context, "applicationContext");
        this.strings = resourceProvider;
        this.context = context;
    }

    /**
     * Bit 4 of mask swaps in the default header string and bit 8 forces grouping; obj is ignored.
     * Example: mask 12 ignores both passed values and builds a grouped list under the default
     * header.
     */
    public static List buildLinkItemsWithDefaults(LinkItemsBuilder linkItemsBuilder, List list, LinkV2 selectedLink, int headerRes, boolean grouped, Function1 onLinkClickCallback, int mask, Object obj) {
        if ((mask & 4) != 0) {
            headerRes = StringIds.defaultLinksHeader;
        }
        if ((mask & 8) != 0) {
            grouped = true;
        }
        return linkItemsBuilder.buildLinkItems(list, selectedLink, headerRes, grouped, onLinkClickCallback);
    }

    private static final void handleLinkClick(Function1 onLinkClickCallback, LinkV2 linkV2, View view) {
        Intrinsics.checkNotNullParameter(onLinkClickCallback, "$onLinkClickCallback");
        Intrinsics.checkNotNullParameter(linkV2, "$link");
        onLinkClickCallback.invoke(linkV2);
    }

    private final List<Object> buildItemList(List<? extends LinkV2> list, LinkV2 selectedLink, Function1 onLinkClickCallback, int headerRes, boolean grouped) {
        ArrayList result = new ArrayList();
        ArrayList items = new ArrayList();
        Iterator<? extends LinkV2> iterator = list.iterator();
        // Ids are appended without a separator; for example, ids 3 and 12 give the key "312".
        String key = "";
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            int nextIndex = index + 1;
            // Guards against the index counter wrapping past Integer.MAX_VALUE.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            LinkV2 link = iterator.next();
            // The header is added only for the first element, so an empty list gets no header.
            if (index == 0) {
                result.add(new SectionHeader(this.strings.getString(headerRes), false, false, false, false, null, null, false, null, null, null, null, 4088, null));
            }
            // Selection uses equals, so a link equal to selectedLink is marked even if it is a
            // different instance; a null selectedLink marks no row.
            items.add(createLinkItem(link, Intrinsics.areEqual(link, selectedLink), onLinkClickCallback));
            key = key + link.getId();
            index = nextIndex;
        }
        // Grouped output is the header followed by one container. An empty input gives an empty
        // result in both modes, because the container is skipped when there are no rows.
        if (grouped) {
            if (!items.isEmpty()) {
                result.add(new CellContainer(items, key, false, 4, null));
            }
        } else {
            result.addAll(items);
        }
        return result;
    }

    public final Link createLinkItem(final LinkV2 linkV2, boolean isSelected, final Function1 onLinkClickCallback) {
        Intrinsics.checkNotNullParameter(linkV2, "link");
        Intrinsics.checkNotNullParameter(onLinkClickCallback, "onLinkClickCallback");
        // Fragment and navigation links share one icon, resource links get their own, and any
        // other subtype gets the default icon.
        int overflowMenuIcon = linkV2 instanceof LinkV2.FragmentLink ? DrawableIds.navigationLinkIcon : linkV2 instanceof LinkV2.NavigationLink ? DrawableIds.navigationLinkIcon : linkV2 instanceof LinkV2.ResourceLink ? IconIds.resourceLinkIcon : IconIds.defaultLinkIcon;
        String name = this.strings.getString(linkV2.getLinkNameResId());
        // The trailing 384 and null leave the Link parameters not passed here at their defaults.
        return new Link(Integer.valueOf(linkV2.getIconResId()), overflowMenuIcon, name, buildSubtitle(linkV2), new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                LinkItemsBuilder.handleLinkClick(onLinkClickCallback, linkV2, view);
            }
        }, linkV2.getLinkIconTintAttrRes(), isSelected, null, null, Integer.valueOf(linkV2.getId()), 384, null);
    }

    /**
     * Returns the description, the description plus a Norwegian-only note, the note alone, or null
     * when there is neither.
     */
    private final String buildSubtitle(LinkV2 linkV2) {
        String description;
        boolean isNorwegianContext = LocaleHelper.INSTANCE.isNorwegianContext(this.context);
        Integer linkDescriptionResId = linkV2.getLinkDescriptionResId();
        if (linkDescriptionResId != null) {
            int resId = linkDescriptionResId.intValue();
            description = this.strings.getString(resId);
        } else {
            description = null;
        }
        // The note is added only for a single-locale link that is available in Norwegian Bokmål
        // while the context is not Norwegian. Example: "Pay bills" becomes "Pay bills\n" followed
        // by the note, and a null description becomes the note alone.
        if (linkV2.isSingleLocale() && linkV2.isAvailableIn(new Locale("nb", "no")) && !isNorwegianContext) {
            String orEmpty = description == null ? "" : description + "\n";
            ResourceProvider resourceProvider = this.strings;
            int norwegianOnlyRes = StringIds.norwegianOnly;
            description = orEmpty + resourceProvider.getString(norwegianOnlyRes);
        }
        return description;
    }

    /**
     * Checks the list and callback for null, then delegates; the list is read once, in iteration
     * order.
     */
    public final List<Object> buildLinkItems(List<? extends LinkV2> list, LinkV2 selectedLink, int headerRes, boolean grouped, Function1<? super LinkV2, ?> onLinkClickCallback) {
        Intrinsics.checkNotNullParameter(list, "linkList");
        Intrinsics.checkNotNullParameter(onLinkClickCallback, "onLinkClickCallback");
        return buildItemList(list, selectedLink, onLinkClickCallback, headerRes, grouped);
    }
}
