/*
 * Builds InvoiceItem list-row models from an invoice issuer history entry in three variants. All
 * three share the title (the e-invoice id), due date, amount and click behaviour. The plain and
 * alternate variants differ only in the state text resource and the icon. The detailed variant
 * takes its subtitle from the approval or deletion record, and adds document-type labels and a
 * text describing a changed amount or due date. Private helpers each turn one part of the DTO into
 * an optional string, and every tap hands the callback the e-invoice id.
 */
package einvoice;

import android.view.View;

import java.time.LocalDate;

import app.card.epoxy.EpoxyMoney;
import app.card.epoxy.InvoiceItem;
import app.card.epoxy.MoneyFormatter;
import app.constants2.AttributeIdsF;
import app.constants2.SlotConstants;
import app.resources.ResourceProvider;

import attributes.AttributeDefaults;

import no.mivarex.common.data.dto.MoneyDto;
import no.mivarex.minbank.common.util.DateUtils;
import no.mivarex.minbank.models.aws.InvoiceIssuerHistoryResponse;
import no.mivarex.minbank.models.dto.EpoxyMoneyMapperKt;
import no.mivarex.minbank.models.dto.InvoiceIssuerHistoryDto;

import strings.StringLookup;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Factory for creating various variants of InvoiceItem epoxy models from InvoiceIssuerHistory DTOs.
 */
public final class InvoiceIssuerHistoryItemFactory {

	/**
	 * Only instance, since the constructor is private; the factory has no fields, so one instance
	 * serves every caller.
	 */
	public static final InvoiceIssuerHistoryItemFactory INSTANCE = new InvoiceIssuerHistoryItemFactory();

	/**
	 * Creates a standard InvoiceItem epoxy model with default icon and no additional information.
	 *
	 * @param applicationContextService  the resource provider
	 * @param invoiceIssuerHistoryDto    the DTO representing the invoice issuer history
	 * @param onClickListener            the click listener for the item
	 * @return an InvoiceItem epoxy model
	 */
	public final InvoiceItem createModel(
		final ResourceProvider applicationContextService,
		final InvoiceIssuerHistoryDto invoiceIssuerHistoryDto,
		final Function1 onClickListener
	) {
		// Null arguments are rejected before any resources are read; all three builders repeat
		// these checks.
		Intrinsics.checkNotNullParameter(applicationContextService, "applicationContextService");
		Intrinsics.checkNotNullParameter(invoiceIssuerHistoryDto, "invoiceIssuerHistoryDto");
		Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
		// The same state string doubles as the accessibility label below, so screen readers hear
		// the visible subtitle.
		String primary = applicationContextService.getString(SlotConstants.stateTextPrimary);
		String title = invoiceIssuerHistoryDto.getEinvoiceId();
		int icon = AttributeIdsF.ICON_DEFAULT;
		// The listener ignores the clicked view and calls the callback with the e-invoice id, so
		// callers receive an id rather than the DTO.
		View.OnClickListener onClick = view -> createModel$lambda$0(onClickListener, invoiceIssuerHistoryDto, view);
		String accessibilityLabel = primary;
		String accessibilityHint = applicationContextService.getString(SlotConstants.accessibilityNavigationHint);
		String dueDate = DateUtils.INSTANCE.format(invoiceIssuerHistoryDto.getDueDate());
		MoneyDto amount = invoiceIssuerHistoryDto.getAmount();
		// A missing amount leaves the row without money instead of failing.
		EpoxyMoney money = amount != null ? EpoxyMoneyMapperKt.toEpoxyMoney(amount) : null;
		// 3840 leaves the last four properties at their constructor defaults
		return new InvoiceItem(
			title,
			primary,
			dueDate,
			money,
			icon,
			onClick,
			accessibilityLabel,
			accessibilityHint,
			false,
			null,
			null,
			null,
			3840,
			null
		);
	}

	/**
	 * Creates a standard InvoiceItem epoxy model with the secondary state text and no icon.
	 *
	 * @param applicationContextService  the resource provider
	 * @param invoiceIssuerHistoryDto    the DTO representing the invoice issuer history
	 * @param onClickListener            the click listener for the item
	 * @return an InvoiceItem epoxy model
	 */
	public final InvoiceItem createAlternateModel(
		final ResourceProvider applicationContextService,
		final InvoiceIssuerHistoryDto invoiceIssuerHistoryDto,
		final Function1 onClickListener
	) {
		Intrinsics.checkNotNullParameter(applicationContextService, "applicationContextService");
		Intrinsics.checkNotNullParameter(invoiceIssuerHistoryDto, "invoiceIssuerHistoryDto");
		Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
		// Differs from createModel only in this secondary state text and the NO_ICON value below.
		String primary = applicationContextService.getString(SlotConstants.stateTextSecondary);
		String title = invoiceIssuerHistoryDto.getEinvoiceId();
		int icon = AttributeDefaults.NO_ICON;
		View.OnClickListener onClick = view -> createAlternateModel$lambda$1(onClickListener, invoiceIssuerHistoryDto, view);
		String accessibilityLabel = primary;
		String accessibilityHint = applicationContextService.getString(SlotConstants.accessibilityNavigationHint);
		String dueDate = DateUtils.INSTANCE.format(invoiceIssuerHistoryDto.getDueDate());
		MoneyDto amount = invoiceIssuerHistoryDto.getAmount();
		EpoxyMoney money = amount != null ? EpoxyMoneyMapperKt.toEpoxyMoney(amount) : null;
		// 3840 leaves the last four properties at their constructor defaults
		return new InvoiceItem(
			title,
			primary,
			dueDate,
			money,
			icon,
			onClick,
			accessibilityLabel,
			accessibilityHint,
			false,
			null,
			null,
			null,
			3840,
			null
		);
	}

	/**
	 * Creates a detailed InvoiceItem epoxy model with status, amount, and document labels.
	 *
	 * @param applicationContextService  the resource provider
	 * @param invoiceIssuerHistoryDto    the DTO representing the invoice issuer history
	 * @param onClickListener            the click listener for the item
	 * @return an InvoiceItem epoxy model
	 */
	public final InvoiceItem createDetailedModel(
		final ResourceProvider applicationContextService,
		final InvoiceIssuerHistoryDto invoiceIssuerHistoryDto,
		final Function1 onClickListener
	) {
		Intrinsics.checkNotNullParameter(applicationContextService, "applicationContextService");
		Intrinsics.checkNotNullParameter(invoiceIssuerHistoryDto, "invoiceIssuerHistoryDto");
		Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
		// All four derived strings are computed up front; the amount text and both document labels
		// may each be null.
		String statusText = statusText(applicationContextService, invoiceIssuerHistoryDto);
		String amountText = amountText(applicationContextService, invoiceIssuerHistoryDto);
		String collectionDocumentLabel = collectionDocumentLabel(applicationContextService, invoiceIssuerHistoryDto);
		String paymentDocumentLabel = paymentDocumentLabel(applicationContextService, invoiceIssuerHistoryDto);
		// The icon and the deleted flag passed below depend on deletion alone, whereas the status
		// text prefers approval. An entry with both records therefore shows the approved text with
		// the alert icon.
		int icon = (invoiceIssuerHistoryDto.getDeleted() != null)
			? AttributeIdsF.ICON_ALERT
			: AttributeDefaults.NO_ICON;
		String title = invoiceIssuerHistoryDto.getEinvoiceId();
		View.OnClickListener onClick = view -> createDetailedModel$lambda$2(onClickListener, invoiceIssuerHistoryDto, view);
		String accessibilityLabel = statusText;
		String accessibilityHint = applicationContextService.getString(SlotConstants.accessibilityNavigationHint);
		String dueDate = DateUtils.INSTANCE.format(invoiceIssuerHistoryDto.getDueDate());
		MoneyDto amount = invoiceIssuerHistoryDto.getAmount();
		EpoxyMoney money = amount != null ? EpoxyMoneyMapperKt.toEpoxyMoney(amount) : null;
		// Unlike the other builders, this call sets every trailing property explicitly: the
		// deleted flag, the collection label, the amount text and the payment label.
		return new InvoiceItem(
			title,
			statusText,
			dueDate,
			money,
			icon,
			onClick,
			accessibilityLabel,
			accessibilityHint,
			invoiceIssuerHistoryDto.getDeleted() != null,
			collectionDocumentLabel,
			amountText,
			paymentDocumentLabel
		);
	}

	/**
	 * Checks approval first, then deletion, and only when neither record exists falls back to the
	 * no-status text.
	 */
	private final String statusText(final ResourceProvider context, final InvoiceIssuerHistoryDto invoice) {
		boolean hasApproved = invoice.getApproved() != null;
		boolean hasDeleted = invoice.getDeleted() != null;
		if (hasApproved) {
			InvoiceIssuerHistoryDto.ApprovedInvoiceDto approved = invoice.getApproved();
			Intrinsics.checkNotNull(approved);
			return approvedText(context, approved);
		} else if (hasDeleted) {
			InvoiceIssuerHistoryDto.DeletedInvoiceDto deleted = invoice.getDeleted();
			Intrinsics.checkNotNull(deleted);
			return deletedText(context, deleted);
		} else {
			return context.getString(SlotConstants.noStatusText);
		}
	}

	/**
	 * Only a null bank name selects the generic text; an empty name is still formatted into the
	 * bank-specific text, unlike in deletedText.
	 */
	private final String approvedText(final ResourceProvider context, final InvoiceIssuerHistoryDto.ApprovedInvoiceDto approved) {
		String bankName = approved.getApprovedInBankName();
		if (bankName != null) {
			return context.getFormattedString(SlotConstants.approvedInBank, bankName);
		} else {
			return context.getString(SlotConstants.approvedWithoutBank);
		}
	}

	private final String deletedText(final ResourceProvider context, final InvoiceIssuerHistoryDto.DeletedInvoiceDto deleted) {
		CharSequence bankName = deleted.getDeletedInBankName();
		// Null and empty names both count as missing here, so an empty string gives the generic
		// deleted text.
		if (bankName == null || bankName.length() == 0) {
			return context.getString(SlotConstants.deletedWithoutBank);
		} else {
			return context.getFormattedString(SlotConstants.deletedInBank, bankName);
		}
	}

	/**
	 * Returns null when the entry is not approved; otherwise the new due date and new amount
	 * choose one of four outcomes. For example, a new amount with no new date yields the
	 * amount-only text, and neither value yields null.
	 */
	private final String amountText(final ResourceProvider context, final InvoiceIssuerHistoryDto invoice) {
		InvoiceIssuerHistoryDto.ApprovedInvoiceDto approvedInvoice = invoice.getApproved();
		if (approvedInvoice == null) {
			return null;
		} else {
			LocalDate newDate = approvedInvoice.getNewDueDate();
			MoneyDto newAmount = approvedInvoice.getNewAmount();
			// mask 3 keeps the formatter's default options
			if (newDate != null && newAmount != null) {
				// With both values present, the amount, converted through the money mapper and
				// formatted, fills the first slot and the formatted date fills the second.
				return context.getFormattedString(
					SlotConstants.approvedAmountAndDate,
					MoneyFormatter.format(EpoxyMoneyMapperKt.toEpoxyMoney(newAmount), null, false, 3, null),
					DateUtils.INSTANCE.format(newDate)
				);
			} else if (newDate != null) {
				return context.getFormattedString(
					SlotConstants.approvedDate,
					DateUtils.INSTANCE.format(newDate)
				);
			} else if (newAmount != null) {
				return context.getFormattedString(
					SlotConstants.approvedAmount,
					MoneyFormatter.format(EpoxyMoneyMapperKt.toEpoxyMoney(newAmount), null, false, 3, null)
				);
			} else {
				return null;
			}
		}
	}

	/**
	 * Reminder, collection notice and dunning types get a collection label; every other type,
	 * including the payment types handled below, gives null.
	 */
	private final String collectionDocumentLabel(final ResourceProvider context, final InvoiceIssuerHistoryDto invoice) {
		InvoiceIssuerHistoryResponse.DocumentType type = invoice.getDocumentType();
		// Switching on a null enum throws NullPointerException, so the entry must carry a document
		// type.
		switch (type) {
			case REMINDER:
				return context.getString(SlotConstants.reminderLabel);
			case COLLECTION_NOTICE:
				return context.getString(SlotConstants.collectionNoticeLabel);
			case DUNNING:
				return context.getString(SlotConstants.dunningLabel);
			default:
				return null;
		}
	}

	/**
	 * Covers only the two payment-document types, so for any entry at most one of this label and
	 * the collection label is non-null; a reminder, for instance, yields null here.
	 */
	private final String paymentDocumentLabel(final ResourceProvider context, final InvoiceIssuerHistoryDto invoice) {
		InvoiceIssuerHistoryResponse.DocumentType type = invoice.getDocumentType();
		switch (type) {
			case PAYMENT_REQUEST:
				return context.getString(SlotConstants.paymentRequestLabel);
			case ENFORCEMENT_WARNING:
				return context.getString(SlotConstants.enforcementWarningLabel);
			default:
				return null;
		}
	}

	/**
	 * Tap handler for createModel rows; the two handlers below are identical apart from which
	 * builder uses them.
	 */
	private static final void createModel$lambda$0(
		final Function1 onClickListener,
		final InvoiceIssuerHistoryDto invoiceIssuerHistoryDto,
		View it
	) {
		Intrinsics.checkNotNullParameter(onClickListener, StringLookup.lookup(9795));
		Intrinsics.checkNotNullParameter(invoiceIssuerHistoryDto, "$invoiceIssuerHistoryDto");
		onClickListener.invoke(invoiceIssuerHistoryDto.getEinvoiceId());
	}

	private static final void createAlternateModel$lambda$1(
		final Function1 onClickListener,
		final InvoiceIssuerHistoryDto invoiceIssuerHistoryDto,
		View it
	) {
		Intrinsics.checkNotNullParameter(onClickListener, "$onClickListener");
		Intrinsics.checkNotNullParameter(invoiceIssuerHistoryDto, "$invoiceIssuerHistoryDto");
		onClickListener.invoke(invoiceIssuerHistoryDto.getEinvoiceId());
	}

	private static final void createDetailedModel$lambda$2(
		final Function1 onClickListener,
		final InvoiceIssuerHistoryDto invoiceIssuerHistoryDto,
		View it
	) {
		Intrinsics.checkNotNullParameter(onClickListener, "$onClickListener");
		Intrinsics.checkNotNullParameter(invoiceIssuerHistoryDto, "$invoiceIssuerHistoryDto");
		onClickListener.invoke(invoiceIssuerHistoryDto.getEinvoiceId());
	}

	private InvoiceIssuerHistoryItemFactory() {}
}
