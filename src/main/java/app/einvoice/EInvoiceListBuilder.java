/*
 * Turns e-invoice dtos into ordered lists of list-item models for an overview screen: agreement
 * switches, external consent, issuers, received and requested forwards, and owner tabs. Each
 * public builder produces one section and can be called on its own. The only shared state is the
 * resource provider, which supplies every label. User actions are wired as lambdas or small
 * handler classes that capture the relevant dto and call the Kotlin function listeners passed to
 * the builder. A null dto usually yields an empty list, though the issuer and requested-forward
 * sections still build placeholder rows.
 */
package app.einvoice;

import android.view.View;
import android.widget.CompoundButton;

import kotlin.collections.MapsKt;

import java.time.format.FormatStyle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import no.mivarex.minbank.common.util.DateUtils;
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;
import no.mivarex.minbank.core.customviews.AvatarView;
import no.mivarex.minbank.features.payments.agreements.einvoice.InvoiceOwnerType;
import no.mivarex.minbank.models.aws.AgreementStatus;
import no.mivarex.minbank.models.aws.InvoiceForwardStatus;
import no.mivarex.minbank.models.dto.AgreementStatusDto;
import no.mivarex.minbank.models.dto.InvoiceExternalBankConsentDto;
import no.mivarex.minbank.models.dto.InvoiceForwardsDto;
import no.mivarex.minbank.models.dto.InvoiceIssuerDto;
import no.mivarex.minbank.models.dto.ReceivedInvoiceForwardDto;
import no.mivarex.minbank.models.dto.RequestedInvoiceForwardDto;

import app.constants2.AttributeIdsF;
import app.constants2.DimenIds;
import app.constants2.IconRes;
import app.constants2.SlotConstants;

import app.constants.IntConstants;

import app.items.SectionHeader;

import app.card.epoxy.Chip;
import app.card.epoxy.Description;
import app.card.epoxy.HorizontalChipGroup;
import app.card.epoxy.MessageCard;
import app.card.epoxy.Spacer;
import app.card.epoxy.TextModel;
import app.card.epoxy.TextWithAvatar;
import no.mivarex.minbank.core.epoxy.data.LoadingState;
import app.card.epoxy.TextWithSwitch;

import app.resources.ResourceProvider;

import app.theme.TintConstants;

import app.text.AvatarInitials;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

/**
 * Transforms e-invoice dtos into list item models.
 * */
public final class EInvoiceListBuilder {
    /**
     * Source of every label, description and formatted text below; the builders only read it.
     */
    private final ResourceProvider stringProvider;

    public EInvoiceListBuilder(ResourceProvider resourceProvider) {
        // Fails fast on a null provider, so no builder has to null-check it later.
        Intrinsics.checkNotNullParameter(resourceProvider, StringLookup.get(5414));
        this.stringProvider = resourceProvider;
    }

    /**
     * Returns an empty list when the dto is null or its status is NOPROSPECT. Otherwise it returns
     * the always-e-invoice switch and the info-and-terms row, plus a profile row only when
     * invoiceRoutingEnabled is true and the status is ACTIVE. For example, ACTIVE with routing on
     * gives 3 items, while any other non-NOPROSPECT status gives 2.
     */
    public final List<Object> buildAgreementItems(AgreementStatusDto agreementStatusDto, Function2 updateAlwaysEInvoiceStatusListener, Function0 openInfoAndAgreementTermsListener, Function0 openProfileInfoListener, boolean invoiceRoutingEnabled) {
        Intrinsics.checkNotNullParameter(updateAlwaysEInvoiceStatusListener, "updateAlwaysEInvoiceStatusListener");
        Intrinsics.checkNotNullParameter(openInfoAndAgreementTermsListener, "openInfoAndAgreementTermsListener");
        Intrinsics.checkNotNullParameter(openProfileInfoListener, "openProfileInfoListener");
        ArrayList<Object> items = new ArrayList<>();
        if (agreementStatusDto != null && agreementStatusDto.getStatus() != AgreementStatus.NOPROSPECT) {
            boolean isActive = false;
            if (agreementStatusDto.getStatus() == AgreementStatus.ACTIVE) {
                isActive = true;
            }
            // The switch starts checked only for ACTIVE, and the description is passed only when
            // it is not active (null otherwise). Toggling calls onAlwaysEInvoiceStatusChanged with
            // the new checked state and this same dto.
            items.add(new TextWithSwitch(stringProvider.getString2(SlotConstants.ALWAYS_EINVOICE_LABEL), null, isActive, true, LoadingState.IDLE, (button, checked) -> onAlwaysEInvoiceStatusChanged(updateAlwaysEInvoiceStatusListener, agreementStatusDto, button, checked), isActive ? null : stringProvider.getString2(SlotConstants.ALWAYS_EINVOICE_DESCRIPTION), Integer.valueOf(TintConstants.ALWAYS_EINVOICE_TINT), IntConstants.defaultIconTint));
            // Tapping the row runs openInfoAndAgreementTermsListener through
            // onInfoAndAgreementTermsClick.
            items.add(new TextModel(stringProvider.getString2(SlotConstants.INFO_AND_TERMS_TITLE), null, null, null, null, null, null, null, null, null, null, null, null, Integer.valueOf(AttributeIdsF.INFO_TINT_ATTR), 0, null, null, false, false, view -> onInfoAndAgreementTermsClick(openInfoAndAgreementTermsListener, view), null, false, null, false, false, null, null, false, null, null, null, 0, 0, null, -532482, 3, null));
            // Requires both conditions, so a routing-enabled user whose agreement is not ACTIVE
            // gets no profile row.
            if (invoiceRoutingEnabled && isActive) {
                items.add(new TextModel(stringProvider.getString2(SlotConstants.PROFILE_INFO_TITLE), null, null, null, null, null, null, null, null, null, null, null, null, Integer.valueOf(AttributeIdsF.PROFILE_TINT_ATTR), 0, null, null, false, false, view -> onProfileInfoClick(openProfileInfoListener, view), null, false, null, false, false, null, null, false, null, null, null, 0, 0, null, -532482, 3, null));
            }
        }
        return items;
    }

    /**
     * Builds one row for the whole blocked group rather than one row per issuer. It shows the
     * group size as text, so 3 blocked issuers give "3", and tapping it runs
     * openBlockedIssuersListener.
     */
    private final CarouselDefaults buildBlockedIssuersRow(List blockedIssuers, Function0 openBlockedIssuersListener) {
        String title = stringProvider.getString2(SlotConstants.BLOCKED_ISSUERS_TITLE);
        String blockedCount = String.valueOf(blockedIssuers.size());
        Integer tint = Integer.valueOf(AttributeIdsF.BLOCKED_TINT_ATTR);
        return new TextModel(title, null, null, blockedCount, null, null, null, null, null, null, null, null, null, tint, 0, null, null, false, false, view -> onBlockedIssuersClick(openBlockedIssuersListener, view), null, false, null, false, false, null, null, false, null, null, null, 0, 0, null, -532490, 3, null);
    }

    /**
     * A null consent dto gives an empty list. Otherwise it returns exactly four items: spacer,
     * consent switch, description and spacer.
     */
    public final List<Object> buildExternalConsentItems(InvoiceExternalBankConsentDto invoiceExternalBankConsentDto, Function2 updateInvoiceExternalBankConsentListener) {
        Intrinsics.checkNotNullParameter(updateInvoiceExternalBankConsentListener, "updateInvoiceExternalBankConsentListener");
        if (invoiceExternalBankConsentDto == null) {
            return kotlin.collections.CollectionsKt.emptyList();
        }
        return kotlin.collections.CollectionsKt.listOf(
                new Spacer(DimenIds.SPACER_HEIGHT, IntConstants.SPACER_COLOR),
                new TextWithSwitch(stringProvider.getString2(SlotConstants.EXTERNAL_CONSENT_TITLE), null, invoiceExternalBankConsentDto.getAccepted(), true, LoadingState.IDLE, (button, checked) -> onExternalBankConsentChanged(updateInvoiceExternalBankConsentListener, invoiceExternalBankConsentDto, button, checked), null, Integer.valueOf(AttributeIdsF.EXTERNAL_TINT_ATTR), IntConstants.defaultIconTint),
                new Description(stringProvider.getString2(SlotConstants.EXTERNAL_CONSENT_DESCRIPTION), null, null, null, 14, null),
                new Spacer(DimenIds.SPACER_HEIGHT, IntConstants.SPACER_COLOR));
    }

    /**
     * Default-argument bridge: when bit 8 of i is set, the forward argument is replaced with null
     * before delegating, so i = 8 always builds the section without requestor wording. The last
     * argument is ignored.
     */
    public static List buildIssuerSectionDefaults(EInvoiceListBuilder eInvoiceListBuilder, List list, Function1 function1, Function0 clickListener, ReceivedInvoiceForwardDto receivedInvoiceForwardDto, int i, Object obj) {
        if ((i & 8) != 0) {
            receivedInvoiceForwardDto = null;
        }
        return eInvoiceListBuilder.buildIssuerSection(list, function1, clickListener, receivedInvoiceForwardDto);
    }

    /**
     * Builds the issuer section in a fixed order: visible issuers (or an empty-state card), then
     * footer and spacer, then the blocked-issuers row if any issuer is blocked. With
     * receivedInvoiceForwardDto, the empty-state text and footer name that forward's requestor;
     * without it, the default texts are used.
     */
    public final List<Object> buildIssuerSection(List issuers, final Function1 openIssuerListener, Function0 openBlockedIssuersListener, ReceivedInvoiceForwardDto receivedInvoiceForwardDto) {
        String footerText;
        String emptyText;
        Intrinsics.checkNotNullParameter(openIssuerListener, "openIssuerListener");
        Intrinsics.checkNotNullParameter(openBlockedIssuersListener, "openBlockedIssuersListener");
        ArrayList items = new ArrayList();
        ArrayList blockedItems = new ArrayList();
        // Issuers grouped by whether the receiver has blocked them
        Map issuersByBlocked;
        // Groups the issuers by their blocked flag in a LinkedHashMap, so there are at most two
        // groups and each keeps the input order.
        if (issuers != null) {
            issuersByBlocked = new LinkedHashMap();
            for (Object item : issuers) {
                Boolean blocked = ((InvoiceIssuerDto) item).getBlockedByReceiver();
                Object group = issuersByBlocked.get(blocked);
                if (group == null) {
                    group = new ArrayList();
                    issuersByBlocked.put(blocked, group);
                }
                ((List) group).add(item);
            }
        } else {
            issuersByBlocked = MapsKt.emptyMap();
        }
        // Example: A(false), B(true), C(false) gives {false: [A, C], true: [B]}, so items becomes
        // header, A, C and blockedItems becomes one row showing "1".
        for (Map.Entry entry : (Set<Map.Entry>) issuersByBlocked.entrySet()) {
            // Precondition: every issuer's blocked flag must be non-null, because the key is
            // unboxed here.
            boolean isBlocked = ((Boolean) entry.getKey()).booleanValue();
            List groupIssuers = (List) entry.getValue();
            if (isBlocked) {
                blockedItems.add(buildBlockedIssuersRow(groupIssuers, openBlockedIssuersListener));
            } else {
                // At most one unblocked group exists, so items gets at most one section header.
                items.addAll(buildIssuerItems(groupIssuers, openIssuerListener));
            }
        }
        // With no visible issuers (also when issuers is null), an empty-state card is shown. It names
        // the requestor when a forward is given.
        if (items.isEmpty()) {
            if (receivedInvoiceForwardDto != null) {
                emptyText = stringProvider.getFormattedString(SlotConstants.EMPTY_ISSUERS_MESSAGE, receivedInvoiceForwardDto.getRequestorName());
            } else {
                emptyText = stringProvider.getString2(SlotConstants.EMPTY_ISSUERS_DEFAULT);
            }
            // Card with no title, only the message text and the empty-state icon.
            items.add(new MessageCard(null, emptyText, Integer.valueOf(IconRes.EMPTY_STATE_ICON), null, null));
        }
        // The footer is added whether or not any issuers were shown.
        if (receivedInvoiceForwardDto != null) {
            footerText = stringProvider.getFormattedString(SlotConstants.ISSUERS_FOOTER_FORMAT, receivedInvoiceForwardDto.getRequestorName());
        } else {
            footerText = stringProvider.getString2(SlotConstants.ISSUERS_FOOTER);
        }
        items.addAll(kotlin.collections.CollectionsKt.listOf(
                new Description(footerText, null, null, null, 14, null),
                new Spacer(DimenIds.SPACER_HEIGHT, IntConstants.SPACER_COLOR)));
        // blockedItems is passed after items, so the blocked-issuers row comes after the footer
        // and spacer.
        return kotlin.collections.CollectionsKt.plus(items, blockedItems);
    }

    /**
     * Returns a section header followed by one row per issuer, sorted by name with
     * IssuerNameComparator. sortedWith returns a new list and leaves the caller's list unchanged.
     */
    private final List buildIssuerItems(List issuers, final Function1 openIssuerListener) {
        List header = kotlin.collections.CollectionsKt.listOf(new SectionHeader(stringProvider.getString2(SlotConstants.ISSUERS_HEADER), false, false, false, false, null, null, false, null, null, null, null, 4092, null));
        Iterable<InvoiceIssuerDto> sortedIssuers = (Iterable) kotlin.collections.CollectionsKt.sortedWith((Iterable) issuers, new IssuerNameComparator());
        // Pre-sizes the result from the input size, falling back to 10 for iterables that are not
        // collections.
        ArrayList issuerRows = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(sortedIssuers, 10));
        for (final InvoiceIssuerDto dto : sortedIssuers) {
            // Each row shows the issuer name and avatar initials derived from that name. Tapping
            // passes only the issuer id to openIssuerListener.
            issuerRows.add(new TextWithAvatar(dto.getIssuerName(), null, new AvatarView.Avatar(AvatarInitials.getInitials(dto.getIssuerName()), null, false), view -> onIssuerClick(openIssuerListener, dto, view), null, null, LoadingState.IDLE, null, null, LoadingState.IDLE, null, null, LoadingState.IDLE, null, dto.getIssuerName(), null));
        }
        return kotlin.collections.CollectionsKt.plus(header, issuerRows);
    }

    /**
     * Keeps only ACTIVE and PENDING received forwards, sorts them by requestor name, then groups
     * them by status. A pending section with accept and reject buttons is emitted first, then an
     * active section with creation dates and a footer. A null dto, a null list, or no matching
     * forwards gives an empty list. Example: Bo ACTIVE, Al PENDING, Ann ACTIVE gives pending
     * header, Al, active header, Ann, Bo, footer.
     */
    public final List<Object> buildReceivedForwardItems(InvoiceForwardsDto invoiceForwardsDto, Function1 acceptButtonListener, Function1 rejectButtonListener, Function1 openReceiverInvoiceIssuersListener) {
        Intrinsics.checkNotNullParameter(acceptButtonListener, "acceptButtonListener");
        Intrinsics.checkNotNullParameter(rejectButtonListener, "rejectButtonListener");
        Intrinsics.checkNotNullParameter(openReceiverInvoiceIssuersListener, "openReceiverInvoiceIssuersListener");
        ArrayList items = new ArrayList();
        Map forwardsByStatus = null;
        List<ReceivedInvoiceForwardDto> receivedEInvoiceForwards = invoiceForwardsDto != null ? invoiceForwardsDto.getReceivedEInvoiceForwards() : null;
        if (receivedEInvoiceForwards != null) {
            ArrayList activeOrPending = new ArrayList();
            // Forwards with any other status are dropped here and never reach the output.
            for (ReceivedInvoiceForwardDto forward : receivedEInvoiceForwards) {
                if (forward.getStatus() == InvoiceForwardStatus.ACTIVE || forward.getStatus() == InvoiceForwardStatus.PENDING) {
                    activeOrPending.add(forward);
                }
            }
            List sortedForwards = kotlin.collections.CollectionsKt.sortedWith(activeOrPending, new ForwardNameComparator());
            if (sortedForwards != null) {
                Map groups = new LinkedHashMap();
                // Sorting happens before grouping, so each status group stays in requestor-name
                // order.
                for (Object forward : sortedForwards) {
                    Object status = ((ReceivedInvoiceForwardDto) forward).getStatus();
                    Object group = groups.get(status);
                    if (group == null) {
                        group = new ArrayList();
                        groups.put(status, group);
                    }
                    ((List) group).add(forward);
                }
                forwardsByStatus = groups;
            }
        }
        if (forwardsByStatus != null && !forwardsByStatus.isEmpty()) {
            // Groups are looked up by key rather than iterated, so pending always comes before
            // active whatever order the map holds them in.
            List pendingForwards = (List) forwardsByStatus.get(InvoiceForwardStatus.PENDING);
            List activeForwards = (List) forwardsByStatus.get(InvoiceForwardStatus.ACTIVE);
            if (!(pendingForwards == null || pendingForwards.isEmpty())) {
                items.add(new SectionHeader(stringProvider.getString2(SlotConstants.PENDING_HEADER), false, false, false, false, null, null, false, null, null, null, null, 4092, null));
                if (pendingForwards != null) {
                    for (Object item : pendingForwards) {
                        final ReceivedInvoiceForwardDto dto = (ReceivedInvoiceForwardDto) item;
                        // Each pending row shows the requestor and the accept and reject buttons.
                        // Each button takes its loading state from the dto, and its handler passes
                        // the forward id to the matching listener.
                        items.add(new TextWithAvatar(dto.getRequestorName(), stringProvider.getString2(SlotConstants.PENDING_DESCRIPTION), new AvatarView.Avatar(AvatarInitials.getInitials(dto.getRequestorName()), null, false), null, null, stringProvider.getString2(SlotConstants.ACCEPT_BUTTON_TEXT), dto.getInvoiceAcceptStatus(), new AcceptRequestClickHandler(acceptButtonListener, dto), stringProvider.getString2(SlotConstants.REJECT_BUTTON_TEXT), dto.getInvoiceRejectStatus(), new RejectRequestClickHandler(rejectButtonListener, dto), null, LoadingState.IDLE, null, null, null));
                    }
                }
            }

            if (!(activeForwards == null || activeForwards.isEmpty())) {
                items.add(new SectionHeader(stringProvider.getString2(SlotConstants.ACTIVE_HEADER), false, false, false, false, null, null, false, null, null, null, null, 4092, null));
                if (activeForwards != null) {
                    Iterator it = activeForwards.iterator();
                    while (it.hasNext()) {
                        final ReceivedInvoiceForwardDto dto = (ReceivedInvoiceForwardDto) it.next();
                        DateUtils dateUtils = DateUtils.INSTANCE;
                        // The creation time is parsed, cut to a LocalDate and formatted in LONG
                        // style before being inserted into the active-date text.
                        String dateAsText = DateUtils.formatDate$default(dateUtils, dateUtils.parseDateTime(dto.getCreationTime()).toLocalDate(), null, FormatStyle.LONG, 2, null);
                        // Unlike the pending rows, tapping an active row passes the whole dto to
                        // openReceiverInvoiceIssuersListener.
                        View.OnClickListener listener = view -> onReceivedForwardClick(openReceiverInvoiceIssuersListener, dto, view);
                        items.add(new TextWithAvatar(dto.getRequestorName(), stringProvider.getFormattedString(SlotConstants.ACTIVE_DATE_FORMAT, dateAsText), new AvatarView.Avatar(AvatarInitials.getInitials(dto.getRequestorName()), null, false), listener, null, null, LoadingState.IDLE, null, null, LoadingState.IDLE, null, null, LoadingState.IDLE, null, null, null));
                    }
                }
                // The footer appears only when at least one active forward exists.
                items.add(new Description(stringProvider.getString2(SlotConstants.ACTIVE_FOOTER), null, null, null, 14, null));
            }
        }
        return items;
    }

    /**
     * Returns two chips, own and forwarded, and only the one matching invoiceOwnerType starts
     * checked. Each chip's listener reports its own owner type only when that chip becomes
     * checked.
     */
    public final HorizontalChipGroup buildOwnerTabs(InvoiceOwnerType invoiceOwnerType, Function1 tabChipCheckChangeListener) {
        Intrinsics.checkNotNullParameter(invoiceOwnerType, "tabCheckedChip");
        Intrinsics.checkNotNullParameter(tabChipCheckChangeListener, "tabChipCheckChangeListener");
        return new HorizontalChipGroup(kotlin.collections.CollectionsKt.listOf(
                new Chip(stringProvider.getString2(SlotConstants.OWN_INVOICES_TAB), invoiceOwnerType == InvoiceOwnerType.OWN_INVOICE, null, new OwnTabCheckListener(tabChipCheckChangeListener)),
                new Chip(stringProvider.getString2(SlotConstants.FORWARDED_INVOICES_TAB), invoiceOwnerType == InvoiceOwnerType.FORWARDED_INVOICE, null, new ForwardedTabCheckListener(tabChipCheckChangeListener))),
                true, true, true, null);
    }

    /**
     * Always returns two items, a status row and a footer, even when the dto or its requested
     * forward is null.
     */
    public final List<Object> buildRequestedForwardItems(InvoiceForwardsDto invoiceForwardsDto, Function1 forwardInvoiceItemListener) {
        Intrinsics.checkNotNullParameter(forwardInvoiceItemListener, "forwardInvoiceItemListener");
        final RequestedInvoiceForwardDto requestedEInvoiceForward = invoiceForwardsDto != null ? invoiceForwardsDto.getRequestedEInvoiceForward() : null;
        // A PENDING status shows the pending text and ACTIVE shows the receiver's name. A missing
        // forward or any other status falls back to the default text.
        String statusText = (requestedEInvoiceForward != null ? requestedEInvoiceForward.getStatus() : null) == InvoiceForwardStatus.PENDING
                ? stringProvider.getString2(SlotConstants.REQUESTED_PENDING_STATUS)
                : (requestedEInvoiceForward != null ? requestedEInvoiceForward.getStatus() : null) == InvoiceForwardStatus.ACTIVE
                        ? requestedEInvoiceForward.getReceiverName()
                        : stringProvider.getString2(SlotConstants.REQUESTED_DEFAULT_STATUS);
        return kotlin.collections.CollectionsKt.listOf(
                new TextModel(stringProvider.getString2(SlotConstants.REQUESTED_TITLE), null, null, statusText, null, null, null, null, null, null, null, null, null, Integer.valueOf(AttributeIdsF.REQUESTED_TINT_ATTR), 0, null, null, false, false, view -> onRequestedForwardClick(forwardInvoiceItemListener, requestedEInvoiceForward, view), null, false, null, false, false, null, null, false, null, null, null, 0, 0, null, -532490, 3, null),
                new Description(stringProvider.getString2(SlotConstants.REQUESTED_FOOTER), null, null, null, 14, null));
    }

    /**
     * Static click and toggle handlers, each bound into a lambda above. Each checks the captured
     * listener, and some check the captured dto, before forwarding.
     */
    private static final void onAlwaysEInvoiceStatusChanged(Function2 updateAlwaysEInvoiceStatusListener, AgreementStatusDto agreementStatusDto, CompoundButton compoundButton, boolean checked) {
        Intrinsics.checkNotNullParameter(updateAlwaysEInvoiceStatusListener, "$updateAlwaysEInvoiceStatusListener");
        Intrinsics.checkNotNullParameter(agreementStatusDto, "$agreement");
        // Passes the new checked state first and the agreement second; the button itself is not
        // used.
        updateAlwaysEInvoiceStatusListener.invoke(checked, agreementStatusDto);
    }

    private static final void onInfoAndAgreementTermsClick(Function0 clickListener, View view) {
        Intrinsics.checkNotNullParameter(clickListener, "$openInfoAndAgreementTermsListener");
        clickListener.invoke();
    }

    private static final void onProfileInfoClick(Function0 clickListener, View view) {
        Intrinsics.checkNotNullParameter(clickListener, "$openProfileInfoListener");
        clickListener.invoke();
    }

    private static final void onBlockedIssuersClick(Function0 clickListener, View view) {
        Intrinsics.checkNotNullParameter(clickListener, "$openBlockedIssuersListener");
        clickListener.invoke();
    }

    private static final void onExternalBankConsentChanged(Function2 updateInvoiceExternalBankConsentListener, InvoiceExternalBankConsentDto invoiceExternalBankConsentDto, CompoundButton compoundButton, boolean checked) {
        Intrinsics.checkNotNullParameter(updateInvoiceExternalBankConsentListener, "$updateInvoiceExternalBankConsentListener");
        // The consent dto is not checked here; buildExternalConsentItems only creates this lambda
        // after its own null check.
        updateInvoiceExternalBankConsentListener.invoke(checked, invoiceExternalBankConsentDto);
    }

    private static final void onReceivedForwardClick(Function1 openReceiverInvoiceIssuersListener, ReceivedInvoiceForwardDto activeInvoice, View view) {
        Intrinsics.checkNotNullParameter(openReceiverInvoiceIssuersListener, "$openReceiverInvoiceIssuersListener");
        Intrinsics.checkNotNullParameter(activeInvoice, "$activeInvoice");
        openReceiverInvoiceIssuersListener.invoke(activeInvoice);
    }

    private static final void onRequestedForwardClick(Function1 forwardInvoiceItemListener, RequestedInvoiceForwardDto requestedInvoiceForwardDto, View view) {
        Intrinsics.checkNotNullParameter(forwardInvoiceItemListener, "$forwardInvoiceItemListener");
        // Forwards the captured dto unchecked, so the listener must accept null.
        forwardInvoiceItemListener.invoke(requestedInvoiceForwardDto);
    }

    private static final void onIssuerClick(Function1 openIssuerListener, InvoiceIssuerDto invoiceIssuerDto, View view) {
        Intrinsics.checkNotNullParameter(openIssuerListener, "$openIssuerListener");
        Intrinsics.checkNotNullParameter(invoiceIssuerDto, "$invoiceIssuerDto");
        // Passes only the issuer id, while onReceivedForwardClick passes the whole dto.
        openIssuerListener.invoke(invoiceIssuerDto.getIssuerId());
    }
}
