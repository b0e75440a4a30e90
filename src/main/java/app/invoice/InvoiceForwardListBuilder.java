/*
 * Builds the row models for the invoice forward screen from one optional requested-forward dto.
 * The list always opens with a spacer. A null dto adds a start row that opens a bottom sheet,
 * followed by a description. An ACTIVE or PENDING dto adds one row whose withdraw action is wired
 * to WithdrawActiveClickListener or WithdrawClickListener, and every label comes from the
 * ResourceProvider held by the builder.
 */
package app.invoice;

import android.view.View;

import app.constants.IntConstants;

import app.card.epoxy.Description;
import app.card.epoxy.PendingApprovalItem;
import app.card.epoxy.Spacer;
import app.card.epoxy.TextModel;
import app.card.epoxy.TextWithAvatar;

import java.time.format.FormatStyle;
import java.util.ArrayList;
import java.util.List;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;

import app.text.AvatarInitials;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import no.mivarex.minbank.common.util.DateUtils;
import no.mivarex.minbank.core.customviews.AvatarView;
import no.mivarex.minbank.core.epoxy.data.LoadingState;
import no.mivarex.minbank.models.dto.RequestedInvoiceForwardDto;

import app.constants2.AttributeIdsF;
import app.constants2.DimenIds;
import app.constants2.SlotConstants;

import app.resources.ResourceProvider;

import strings.StringLookup;

public final class InvoiceForwardListBuilder {

    /**
     * Source of every title, description and formatted subtitle that the rows show.
     */
    private final ResourceProvider repository;

    public InvoiceForwardListBuilder(ResourceProvider repository) {
        Intrinsics.checkNotNullParameter(repository, StringLookup.get(8179));
        this.repository = repository;
    }

    /**
     * Ignores the clicked view and only runs the supplied listener, so a click on the start row
     * opens the bottom sheet.
     */
    private static final void onOpenSheetClick(Function0 clickListener, View view) {
        Intrinsics.checkNotNullParameter(clickListener, "$openBottomSheetListener");
        clickListener.invoke();
    }

    /**
     * Returns a fresh list on each call. dto may be null, but the three callbacks are checked and
     * throw if null.
     */
    public final List<CarouselDefaults> buildItems(RequestedInvoiceForwardDto dto, final Function0 openBottomSheetListener, LoadingState updateLoadingState, Function2 updateInvoiceForwardListener) {
        Intrinsics.checkNotNullParameter(openBottomSheetListener, "openBottomSheetListener");
        Intrinsics.checkNotNullParameter(updateLoadingState, "updateLoadingState");
        Intrinsics.checkNotNullParameter(updateInvoiceForwardListener, "updateInvoiceForwardListener");
        List listCreateListBuilder = new ArrayList<>();
        listCreateListBuilder.add(new Spacer(DimenIds.listSpacing, IntConstants.defaultSpacerStyle));
        if (dto == null) {
            // No forward exists yet, so the clickable start row and a description follow the
            // spacer, giving three items in all.
            listCreateListBuilder.addAll(CollectionsKt.listOf(new TextModel(this.repository.getString2(SlotConstants.startForwardTitle), null, null, null, null, null, null, null, null, null, null, null, null, Integer.valueOf(AttributeIdsF.startForwardIcon), 0, null, null, false, false, new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    InvoiceForwardListBuilder.onOpenSheetClick(openBottomSheetListener, view);
                }
            }, null, false, null, true, false, null, null, false, null, null, null, IntConstants.startItemStyle, 0, null, 2138562558, 3, null), new Description(this.repository.getString2(SlotConstants.startForwardDescription), null, null, null, 14, null)));
        } else {
            switch (dto.getStatus()) {
                case ACTIVE:
                    Object[] objArr = new Object[1];
                    DateUtils dateUtils = DateUtils.INSTANCE;
                    // The creation time is parsed, cut down to its date and formatted in
                    // FormatStyle.LONG, then inserted as the only argument of the active subtitle.
                    objArr[0] = DateUtils.formatDate$default(dateUtils, dateUtils.parseDateTime(dto.getCreationTime()).toLocalDate(), null, FormatStyle.LONG, 2, null);
                    // Avatar initials come from the receiver name. Tapping withdraw hands the dto
                    // id and a WITHDRAW request to updateInvoiceForwardListener, and
                    // updateLoadingState is passed to the row.
                    listCreateListBuilder.add(new TextWithAvatar(dto.getReceiverName(), this.repository.getFormattedString(SlotConstants.activeForwardSubtitle, objArr), new AvatarView.Avatar(AvatarInitials.getInitials(dto.getReceiverName()), null, false), null, null, this.repository.getString2(SlotConstants.activeForwardWithdraw), updateLoadingState, new WithdrawActiveClickListener(updateInvoiceForwardListener, dto), null, null, null, null, null, null, null, null, 65304, null));
                    break;
                case PENDING:
                    String creationDate = DateUtils.formatDate$default(DateUtils.INSTANCE, DateUtils.INSTANCE.parseDateTime(dto.getCreationTime()).toLocalDate(), null, FormatStyle.LONG, 2, null);
                    // A pending forward shows the same long-style creation date as its own field,
                    // with WithdrawClickListener on the withdraw button.
                    listCreateListBuilder.add(new PendingApprovalItem(this.repository.getString2(SlotConstants.pendingForwardTitle), this.repository.getString2(SlotConstants.pendingForwardDescription), Integer.valueOf(AttributeIdsF.pendingForwardIcon), creationDate, null, this.repository.getString2(SlotConstants.pendingForwardWithdraw), new WithdrawClickListener(updateInvoiceForwardListener, dto), updateLoadingState, null, null, 784, null));
                    break;
                // Any other status leaves only the spacer in the list.
                default:
                    break;
            }
        }
        return listCreateListBuilder;
    }
}
