/*
 * Turns a wellarel letter and its network resource into the list of carousel models and the view
 * state for the letter screen. The top mapper holds six sub-mappers; buildItems concatenates the
 * primary details, tip cards, grantees and detail sections in that order. Caller callbacks are
 * passed down and wrapped as click or link handlers. Expansion state is not kept here: it comes in
 * as booleans, and each header's toggle reports the negated value back, so the caller must rebuild
 * the items with the new flag.
 */
package no.mivarex.minbank.features.realestate.wellarel;

import android.view.View;

import app.card.epoxy.ExpandableHeader;
import app.card.epoxy.InfoCard;
import app.card.epoxy.MessageWithButton;
import app.card.epoxy.Separator;
import app.card.epoxy.ShimmerPlaceholder;
import app.card.epoxy.Spacer;
import app.card.epoxy.TableModel;
import app.card.epoxy.TextModel;
import app.card.epoxy.TextWithAvatar;

import app.constants.IntConstants;

import app.constants2.AttributeIdsF;
import app.constants2.DimenIds;
import app.constants2.SlotConstants;

import app.items.ClickableText;
import app.items.SectionHeader;
import app.items.StyledText;

import app.money2.MoneyOpsKt;

import app.resources.ResourceProvider;

import app.util.ErrorMessages;
import app.util.StringUtils;

import kotlin.ranges.IntRange;

import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import no.mivarex.common.data.dto.MoneyDto;
import no.mivarex.common.data.repository.core.Status;
import no.mivarex.eufemia.library.widget.EufemiaTextView;
import no.mivarex.minbank.common.util.DateUtils;
import no.mivarex.minbank.common.util.MoneyFormatting;
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;
import no.mivarex.minbank.common.view.epoxy.data.BorderInset;
import no.mivarex.minbank.core.customviews.AvatarView;
import no.mivarex.minbank.core.epoxy.data.LoadingState;
import no.mivarex.minbank.models.aws.LetterPurpose;
import no.mivarex.minbank.models.dto.WellaRelLetterDto;
import no.mivarex.minbank.models.dto.WellaRelLetterEquity;
import no.mivarex.minbank.models.dto.WellaRelLetterGrantee;

import wellarel.QualificationLetterHelper;

import realestate.wellarel.RangeFinder;

import resourceids.DrawableIds;

import status.Resource;

import strings.StringLookup;

/**
 * Assembles the carousel models for the wellarel letter screen by delegating each block of
 * the screen to its own sub-mapper.
 */
public final class WellaRelEpoxyMapper {

    /**
     * Each sub-mapper builds one block of the screen and is supplied through the constructor, so
     * each can be swapped on its own.
     */
    private final NetworkResourceMapper networkResourceMapper;
    private final PrimaryDetailMapper primaryDetailMapper;
    private final TipCardMapper tipCardMapper;
    private final GranteeMapper granteeMapper;
    private final LetterSectionMapper detailMapper;
    private final ErrorStateMapper errorMapper;

    public WellaRelEpoxyMapper(NetworkResourceMapper networkResourceMapper, PrimaryDetailMapper primaryDetailMapper, TipCardMapper tipCardMapper,
            GranteeMapper granteeMapper, LetterSectionMapper detailMapper, ErrorStateMapper errorMapper) {
        Intrinsics.checkNotNullParameter(networkResourceMapper, StringLookup.lookup(12060));
        Intrinsics.checkNotNullParameter(primaryDetailMapper, "primaryDetailMapper");
        Intrinsics.checkNotNullParameter(tipCardMapper, "tipCardMapper");
        Intrinsics.checkNotNullParameter(granteeMapper, "granteeMapper");
        Intrinsics.checkNotNullParameter(detailMapper, "detailMapper");
        Intrinsics.checkNotNullParameter(errorMapper, "errorMapper");
        this.networkResourceMapper = networkResourceMapper;
        this.primaryDetailMapper = primaryDetailMapper;
        this.tipCardMapper = tipCardMapper;
        this.granteeMapper = granteeMapper;
        this.detailMapper = detailMapper;
        this.errorMapper = errorMapper;
    }

    /**
     * onTipCardClick is not null-checked and goes straight into the tip InfoCard; both expansion
     * flags and onHeaderExpanded are used only by the detail sections.
     */
    public final List<CarouselDefaults> buildItems(WellaRelLetterDto data, boolean equityExpanded, boolean calculationExpanded,
            boolean showCosts, Function1 onCallPhoneNumber, Function0 onTipCardClick, Function0 onClickGeneralCondition,
            Function0 onClickCosts, Function2 onHeaderExpanded) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(onCallPhoneNumber, "onCallPhoneNumber");
        Intrinsics.checkNotNullParameter(onClickGeneralCondition, "onClickGeneralCondition");
        Intrinsics.checkNotNullParameter(onClickCosts, "onClickCosts");
        Intrinsics.checkNotNullParameter(onHeaderExpanded, "onHeaderExpanded");
        List primaryItems = this.primaryDetailMapper.buildItems(data, onCallPhoneNumber);
        List tipCardItems = this.tipCardMapper.buildTipCards(onTipCardClick);
        List granteeItems = this.granteeMapper.buildGranteeItems(data);
        List detailSections = this.detailMapper.buildSections(data, onClickGeneralCondition, showCosts, onClickCosts, equityExpanded, calculationExpanded,
                onHeaderExpanded);
        // Each plus returns a new list, and the nesting order here is the top-to-bottom order of
        // the screen.
        return CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(primaryItems, tipCardItems), granteeItems), detailSections);
    }

    public final List<CarouselDefaults> buildErrorItems(Resource networkResource, Function0 onRetryClicked) {
        Intrinsics.checkNotNullParameter(networkResource, "networkResource");
        Intrinsics.checkNotNullParameter(onRetryClicked, "onRetryClicked");
        return this.errorMapper.buildErrorItems(networkResource, onRetryClicked);
    }

    /**
     * Produces a single shimmer placeholder carrying the notice text, with the other placeholder
     * fields left at their defaults.
     */
    public final List<CarouselDefaults> buildNoticeItems(ResourceProvider contextService) {
        Intrinsics.checkNotNullParameter(contextService, "contextService");
        String text = contextService.getString2(SlotConstants.noticeText);
        return CollectionsKt.listOf(new ShimmerPlaceholder(0, 0, text, 3, null));
    }

    public final WellaRelState toViewState(Resource networkResource) {
        Intrinsics.checkNotNullParameter(networkResource, "networkResource");
        return this.networkResourceMapper.toViewState(networkResource);
    }

    /**
     * Builds the detail part of the screen: a header, two expandable tables, the cost and
     * general-condition links, and their separators.
     */
    public static final class LetterSectionMapper {

        private final ResourceProvider resources;

        public LetterSectionMapper(ResourceProvider resources) {
            Intrinsics.checkNotNullParameter(resources, StringLookup.lookup(15088));
            this.resources = resources;
        }

        /**
         * FREEHOLD and UNKNOWN share the freehold title and also get a detail string; CONDOMINIUM
         * gets its own title and no detail, so its text list stays empty. Any other purpose throws
         * NoWhenBranchMatchedException in the first switch.
         */
        private final TextModel buildPurposeItem(LetterPurpose purpose) {
            BorderInset inset = BorderInset.Companion.ofResourceSides(DimenIds.rowInset, DimenIds.purposeTopInset, DimenIds.rowInset, DimenIds.purposeBottomInset);
            Integer resId;
            switch (purpose) {
                case FREEHOLD:
                case UNKNOWN:
                    resId = SlotConstants.purposeFreehold;
                    break;
                case CONDOMINIUM:
                    resId = SlotConstants.purposeCondominium;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            int titleRes = resId;
            switch (purpose) {
                case FREEHOLD:
                case UNKNOWN:
                    resId = SlotConstants.purposeFreeholdDetail;
                    break;
                case CONDOMINIUM:
                default:
                    resId = null;
                    break;
            }
            Integer detailRes = resId;
            String title = this.resources.getString2(titleRes);
            List<StyledText> texts = new ArrayList();
            if (detailRes != null) {
                // A null range leaves the title without emphasis; otherwise that span of the title
                // is styled as an emphasized footnote.
                IntRange purposeDescription = RangeFinder.findRange(this.resources.getString2(detailRes), title);
                if (purposeDescription != null) {
                    texts.add(new StyledText(purposeDescription, EufemiaTextView.EufemiaTextStyle.FOOTNOTE_EMPHASIZED));
                }
            }
            // The trailing mask and marker let the model fill in its default arguments.
            return new TextModel(null, null, null, null, null, title, null, null, null, null, null, null, null, null, 0, null,
                    null, false, false, null, null, false, null, false, false, null, inset, false, null, null, texts, 0, 0, null, -1140850722, 3, null);
        }

        /**
         * Rows are own funds, other costs, loan amount, a spacer, then the purchase amount with
         * its info subtitle. A mutable list is needed because the purpose row is appended after
         * them.
         */
        private final TableModel buildCalculationTable(LetterPurpose purpose, WellaRelLetterEquity equity) {
            // Other costs are negated before formatting, so costs of 20 000 show as -20 000 in the
            // table.
            List<CarouselDefaults> rows = CollectionsKt.mutableListOf(new CarouselDefaults[]{
                    this.buildMoneyRow(equity.getTotalOwnFunds(), SlotConstants.calculationOwnFunds),
                    this.buildMoneyRow(MoneyOpsKt.negate2(equity.getOtherCosts()), SlotConstants.calculationOtherCosts),
                    this.buildMoneyRow(equity.getLoanAmount(), SlotConstants.calculationLoanAmount),
                    new Spacer(0, IntConstants.contentColor, 1, null),
                    this.buildEquityRow(equity.getPurchaseAmount(), SlotConstants.calculationPurchaseAmount, SlotConstants.calculationPurchaseAmountInfo)
            });
            rows.add(this.buildPurposeItem(purpose));
            BorderInset inset = BorderInset.Companion.ofResourceSides(DimenIds.tableHorizontalInset, DimenIds.verticalInset, DimenIds.tableHorizontalInset, DimenIds.verticalInset);
            // The fixed id keeps the model identity stable across rebuilds of the list.
            return new TableModel("CalculationOfPurchaseExpandedTableId", rows, inset);
        }

        /**
         * Adapts a View click to the caller's no-argument callback; the clicked view is ignored.
         */
        private static final void onCostsClick(Function0 onClickCosts, View it) {
            Intrinsics.checkNotNullParameter(onClickCosts, "$onClickCosts");
            onClickCosts.invoke();
        }

        private static final void onGeneralConditionClick(Function0 onClickGeneralCondition, View it) {
            Intrinsics.checkNotNullParameter(onClickGeneralCondition, "$onClickGeneralCondition");
            onClickGeneralCondition.invoke();
        }

        /**
         * Free and bounded equity come first, then a spacer and the total own funds in the
         * emphasized row style without a subtitle. Nothing is appended afterwards, so an immutable
         * list is enough.
         */
        private final TableModel buildMyEquityTable(WellaRelLetterEquity equity) {
            BorderInset inset = BorderInset.Companion.ofResourceSides(DimenIds.tableHorizontalInset, DimenIds.verticalInset, DimenIds.tableHorizontalInset, DimenIds.verticalInset);
            List<CarouselDefaults> rows = CollectionsKt.listOf(new CarouselDefaults[]{
                    this.buildMoneyRow(equity.getFreeEquity(), SlotConstants.equityFree),
                    this.buildMoneyRow(equity.getBoundedEquity(), SlotConstants.equityBounded),
                    new Spacer(0, IntConstants.contentColor, 1, null),
                    this.buildEquityRow(equity.getTotalOwnFunds(), SlotConstants.equityTotal, null)
            });
            return new TableModel("MyEquityTable", rows, inset);
        }

        /**
         * Unlike buildMoneyRow, this puts the amount in a different TextModel argument position
         * and uses the emphasized body style. It also adds an optional subtitle, which is resolved
         * only when subtitleRes is non-null.
         */
        private final TextModel buildEquityRow(MoneyDto money, int titleRes, Integer subtitleRes) {
            BorderInset inset = BorderInset.Companion.ofResourceSides(DimenIds.rowInset, DimenIds.verticalInset, DimenIds.rowInset, DimenIds.verticalInset);
            String title = this.resources.getString2(titleRes);
            String subtitle = null;
            if (subtitleRes != null) {
                subtitle = this.resources.getString2(subtitleRes);
            }

            EufemiaTextView.EufemiaTextStyle textStyle = EufemiaTextView.EufemiaTextStyle.BODY_EMPHASIZED;
            String value = MoneyFormatting.formatMoney(money, null, false, 2, null);
            int valueColor = IntConstants.contentColor;
            return new TextModel(title, subtitle, null, null, value, null, null, null, Integer.valueOf(valueColor), null, null, null, null, null, 0,
                    null, null, false, false, null, null, false, null, false, false, textStyle, inset, false, null, null, null, 0, 0, null, -100663572, 3, null);
        }

        /**
         * Uses rowInset for the top edge where buildEquityRow uses verticalInset, so plain rows
         * sit with different spacing from the emphasized total rows.
         */
        private final TextModel buildMoneyRow(MoneyDto money, int titleRes) {
            BorderInset inset = BorderInset.Companion.ofResourceSides(DimenIds.rowInset, DimenIds.rowInset, DimenIds.rowInset, DimenIds.verticalInset);
            String title = this.resources.getString2(titleRes);
            String value = MoneyFormatting.formatMoney(money, null, false, 2, null);
            int valueColor = IntConstants.contentColor;
            return new TextModel(title, null, null, value, null, null, null, null, Integer.valueOf(valueColor), null, null, null, null, null, 0,
                    null, null, false, false, null, null, false, null, false, false, null, inset, false, null, null, null, 0, 0, null, -67109130, 3, null);
        }

        /**
         * Order is details header, the my-equity expandable, separator, the calculation
         * expandable, separator, the optional costs link, the general-conditions link, and a final
         * separator. Both tables are built even when their headers are collapsed.
         */
        public final List<CarouselDefaults> buildSections(WellaRelLetterDto data, Function0 onClickGeneralCondition, boolean showCosts,
                Function0 onClickCosts, boolean equityExpanded, boolean calculationExpanded,
                Function2 onHeaderExpanded) {
            Intrinsics.checkNotNullParameter(data, "data");
            Intrinsics.checkNotNullParameter(onClickGeneralCondition, "onClickGeneralCondition");
            Intrinsics.checkNotNullParameter(onClickCosts, "onClickCosts");
            Intrinsics.checkNotNullParameter(onHeaderExpanded, "onHeaderExpanded");
            List sections = new ArrayList();
            WellaRelLetterEquity equity = data.getEquity();
            sections.add(new SectionHeader(this.resources.getString2(SlotConstants.detailsHeader), false, false, false, false, null, null, false, null, null, null, null, 4092, null));
            TableModel equityTable = this.buildMyEquityTable(equity);
            TableModel calculationTable = this.buildCalculationTable(data.getAgreementPurpose(), equity);
            String myEquityTitle = this.resources.getString2(SlotConstants.myEquityTitle);
            String calculationTitle = this.resources.getString2(SlotConstants.calculationTitle);
            // A one-entry map from the section title to its single table.
            sections.add(new ExpandableHeader("MyEquityExpandableId", MapsKt.mapOf(
                    TuplesKt.to(myEquityTitle, CollectionsKt.listOf(equityTable))
            ), equityExpanded, new Function1() {
                public final void toggleExpanded(String id) {
                    Intrinsics.checkNotNullParameter(id, StringLookup.lookup(3740));
                    // The id passed in is ignored; the callback always reports this header's fixed
                    // id and the negation of the flag captured at build time. For example, with
                    // equityExpanded false a tap reports ("MyEquityExpandableId", true), and it
                    // keeps reporting true until the list is rebuilt.
                    onHeaderExpanded.invoke("MyEquityExpandableId", !equityExpanded);
                }

                @Override
                public Object invoke(Object id) {
                    toggleExpanded((String) id);
                    return Unit.INSTANCE;
                }
            }));
            sections.add(new Separator(null, false, 0, 7, null));
            sections.add(new ExpandableHeader("CalculationOfPurchaseExpandableId", MapsKt.mapOf(
                    TuplesKt.to(calculationTitle, CollectionsKt.listOf(calculationTable))
            ), calculationExpanded, new Function1() {
                public final void toggleExpanded(String id) {
                    Intrinsics.checkNotNullParameter(id, StringLookup.lookup(3667));
                    // Same pattern as the equity header: the captured calculationExpanded value is
                    // negated, so the list must be rebuilt after each toggle for the next tap to
                    // report the right value.
                    onHeaderExpanded.invoke("CalculationOfPurchaseExpandableId", !calculationExpanded);
                }

                @Override
                public Object invoke(Object id) {
                    toggleExpanded((String) id);
                    return Unit.INSTANCE;
                }
            }));
            sections.add(new Separator(null, false, 0, 7, null));
            // The costs link is added only when showCosts is true; the general-conditions link
            // below is always present.
            if (showCosts) {
                String costText = this.resources.getString2(SlotConstants.costsLink);
                int drawable = DrawableIds.linkIcon;
                View.OnClickListener onClick = (it) -> {
                    onCostsClick(onClickCosts, it);
                };
                sections.add(new TextModel(costText, null, null, null, null, null, null, null, null, null, null, null, null, null, 0,
                        null, null, false, false, onClick, null, false, Integer.valueOf(drawable), false, false, null, null, false, null, null, null, 0, 0, null, -4718594, 3, null));
            }
            String generalConditionText = this.resources.getString2(SlotConstants.generalConditionsLink);
            int drawable = DrawableIds.linkIcon;
            View.OnClickListener onClick = (it) -> {
                onGeneralConditionClick(onClickGeneralCondition, it);
            };
            sections.add(new TextModel(generalConditionText, null, null, null, null, null, null, null, null, null, null, null, null, null, 0,
                    null, null, false, false, onClick, null, false, Integer.valueOf(drawable), false, false, null, null, false, null, null, null, 0, 0, null, -4718594, 3, null));
            sections.add(new Separator(null, false, 0, 7, null));
            return sections;
        }
    }

    /**
     * Builds the single error card with a retry button for a failed load.
     */
    public static final class ErrorStateMapper {

        private final ResourceProvider resources;

        public ErrorStateMapper(ResourceProvider resources) {
            Intrinsics.checkNotNullParameter(resources, StringLookup.lookup(15070));
            this.resources = resources;
        }

        private static final void onRetryClick(Function0 onRetryClicked, View it) {
            Intrinsics.checkNotNullParameter(onRetryClicked, "$onRetryClicked");
            onRetryClicked.invoke();
        }

        /**
         * The message is the errorMessage string directly followed by the formatted error detail,
         * with no separator added, so any spacing must come from the strings themselves.
         */
        public final List<CarouselDefaults> buildErrorItems(Resource networkResource, Function0 onRetryClicked) {
            Intrinsics.checkNotNullParameter(networkResource, "networkResource");
            Intrinsics.checkNotNullParameter(onRetryClicked, "onRetryClicked");
            String title = this.resources.getString2(SlotConstants.errorMessage);
            String description = this.resources.getString2(SlotConstants.errorTitle);
            String errorDetail = ErrorMessages.formatError(networkResource, this.resources, false, 2, null);
            String message = title + errorDetail;
            String buttonLabel = this.resources.getString2(SlotConstants.retryButton);
            return CollectionsKt.listOf(new MessageWithButton(description, message, buttonLabel, (it) -> {
                onRetryClick(onRetryClicked, it);
            }));
        }
    }

    /**
     * Lists the letter's grantees with avatars, framed by a header and separators.
     */
    public static final class GranteeMapper {
        private final ResourceProvider resources;

        public GranteeMapper(ResourceProvider resources) {
            Intrinsics.checkNotNullParameter(resources, StringLookup.lookup(15074));
            this.resources = resources;
        }

        public final List<CarouselDefaults> buildGranteeItems(WellaRelLetterDto data) {
            Intrinsics.checkNotNullParameter(data, "data");
            List granteeItems = new ArrayList();
            // With no grantees the block is empty: no header and no separators.
            if (!data.getGrantees().isEmpty()) {
                granteeItems.add(new SectionHeader(this.resources.getString2(SlotConstants.granteesHeader), false, false, false, false, null, null, false, null, null, null, null, 4088, null));
                granteeItems.add(new Separator(null, false, 0, 7, null));
                Iterable grantees = data.getGrantees();

                for (Object element : grantees) {
                    WellaRelLetterGrantee grantee = (WellaRelLetterGrantee) element;
                    // The avatar letter is the first character left after removing all whitespace,
                    // so "  ab c" gives 'a'. An empty or all-whitespace name falls back to '-'.
                    Character firstChar = StringsKt.firstOrNull(StringUtils.removeWhitespace(grantee.getFullName()));
                    AvatarView.Avatar avatar = new AvatarView.Avatar(firstChar != null ? firstChar : '-', grantee.getPhotoUri(), false);
                    String fullName = grantee.getFullName();

                    granteeItems.add(new TextWithAvatar(fullName, null, avatar, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, 65528, null));

                }
                granteeItems.add(new Separator(null, false, 0, 7, null));
            }
            return granteeItems;
        }
    }

    /**
     * Builds the validity row and the optional letter-purpose row at the top of the screen.
     */
    public static final class PrimaryDetailMapper {

        private final ResourceProvider resources;
        private final QualificationLetterHelper qualificationsHelper;

        public PrimaryDetailMapper(ResourceProvider resources, QualificationLetterHelper qualificationsHelper) {
            Intrinsics.checkNotNullParameter(resources, StringLookup.lookup(15116));
            Intrinsics.checkNotNullParameter(qualificationsHelper, "qualificationsHelper");
            this.resources = resources;
            this.qualificationsHelper = qualificationsHelper;
        }

        /**
         * Returns null when the purpose title resolves to a blank string, and buildItems then
         * leaves the row out.
         */
        private final TextModel buildQualificationItem(WellaRelLetterDto data) {
            int titleRes = this.qualificationsHelper.getLetterPurposeTitleRes(data.getAgreementPurpose());
            String value = this.resources.getString2(titleRes);
            if (!StringsKt.isBlank(value)) {
                String title = this.resources.getString2(SlotConstants.letterPurposeLabel);
                return new TextModel(title, null, null, value, null, null, null, null, null, null, null, null, null, null, 0,
                        null, null, false, false, null, null, false, null, false, false, null, null, false, null, null, null, 0, 0, null, -10, 3, null);
            } else {
                return null;
            }
        }

        /**
         * When the letter has more days left than zero, a subtitle with the day count is added and
         * the adviser phone number inside it becomes a link. With zero or fewer days there is no
         * subtitle and no link.
         */
        private final TextModel buildPrimaryItem(WellaRelLetterDto data, Function1 onCallPhoneNumber) {
            ZonedDateTime validUntil = data.getValidUntil();
            int days = this.qualificationsHelper.getLetterValidityDays(validUntil);
            String text = null;
            if (days > 0) {
                text = this.resources.getFormattedString(SlotConstants.validityDaysLeft, Integer.valueOf(days));
            }

            String title = this.resources.getString2(SlotConstants.validUntilLabel);
            List clickableTexts;
            if (text != null) {
                String linkText = this.resources.getString2(SlotConstants.adviserPhoneNumber);
                IntRange link = RangeFinder.findRange(linkText, text);
                // Throws if the adviser phone string cannot be found inside the formatted
                // subtitle, so the two resources must stay consistent.
                Intrinsics.checkNotNull(link);
                Function1 callAdviser = new Function1() {
                    public final void invokeAdviser(String id) {
                        Intrinsics.checkNotNullParameter(id, StringLookup.lookup(8972));
                        // The link passes the phone number string itself to the caller, not the
                        // link id it receives.
                        onCallPhoneNumber.invoke(linkText);
                    }

                    @Override
                    public Object invoke(Object id) {
                        invokeAdviser((String) id);
                        return Unit.INSTANCE;
                    }
                };
                clickableTexts = CollectionsKt.listOf(new ClickableText("CallDNBAdviser", link, callAdviser));
            } else {
                clickableTexts = CollectionsKt.emptyList();
            }

            DateUtils dateUtils = DateUtils.INSTANCE;
            // Converting to LocalDate keeps the date in the value's own zone and drops the time
            // before formatting.
            LocalDate localDate = validUntil.toLocalDate();
            Intrinsics.checkNotNullExpressionValue(localDate, "toLocalDate(...)");
            String value = dateUtils.formatDate(localDate);
            return new TextModel(title, null, null, value, null, null, text, null, null, null, null, null, null, null,
                    0, null, null, false, false, null, null, false, null, false, false, null, null, false, null, clickableTexts, null, 0, 0, null,
                    -536870986, 3, null);
        }

        /**
         * Order is the validity row, the purpose row only when it is non-null, then a separator.
         */
        public final List<CarouselDefaults> buildItems(WellaRelLetterDto data, Function1 onCallPhoneNumber) {
            Intrinsics.checkNotNullParameter(data, "data");
            Intrinsics.checkNotNullParameter(onCallPhoneNumber, "onCallPhoneNumber");
            List qualificationItem = new ArrayList();
            qualificationItem.add(this.buildPrimaryItem(data, onCallPhoneNumber));
            TextModel purposeItem = this.buildQualificationItem(data);
            if (purposeItem != null) {
                qualificationItem.add(purposeItem);
            }
            qualificationItem.add(new Separator(null, false, 0, 7, null));
            return qualificationItem;
        }

    }

    public static final class TipCardMapper {
        private final ResourceProvider resources;

        public TipCardMapper(ResourceProvider resources) {
            Intrinsics.checkNotNullParameter(resources, StringLookup.lookup(15123));
            this.resources = resources;
        }

        /**
         * Returns two cards: the first has a button wired to onTipCardClick, and the second is
         * informational with no button or click handler.
         */
        public final List<CarouselDefaults> buildTipCards(Function0 onTipCardClick) {
            String buttonText = this.resources.getString2(SlotConstants.tipCardButton);
            String titleText = this.resources.getString2(SlotConstants.tipCardTitle);
            String descriptionText = this.resources.getString2(SlotConstants.tipCardDescription);
            InfoCard infoCard = new InfoCard(titleText, descriptionText, null, buttonText, onTipCardClick, false, Integer.valueOf(AttributeIdsF.tipCardIcon), 36, null);
            String title = this.resources.getString2(SlotConstants.infoCardTitle);
            String description = this.resources.getString2(SlotConstants.infoCardDescription);
            return CollectionsKt.listOf(new InfoCard[]{infoCard, new InfoCard(title, description, null, null, null, false, Integer.valueOf(AttributeIdsF.infoCardIcon), 60, null)});
        }

    }

    /**
     * Maps the network resource to the screen's header state.
     */
    public static final class NetworkResourceMapper {
        private final ResourceProvider resources;

        public NetworkResourceMapper(ResourceProvider resources) {
            Intrinsics.checkNotNullParameter(resources, StringLookup.lookup(15098));
            this.resources = resources;
        }

        public final WellaRelState toViewState(Resource networkResource) {
            Intrinsics.checkNotNullParameter(networkResource, "networkResource");
            WellaRelState state;
            // Only SUCCESS with non-null data gives an idle state with figures; a SUCCESS with
            // null data falls through to the initial state, as does any status other than LOADING.
            if (networkResource.getStatus() == Status.SUCCESS && networkResource.getData() != null) {
                String purchase = MoneyFormatting.formatMoney(((WellaRelLetterDto)networkResource.getData()).getEquity().getPurchaseAmount(),
                        null, false, 2, null);
                String maxMortgage = this.resources.getString2(SlotConstants.maxMortgageLabel);
                // The formatted purchase amount serves both as the state's amount and as the
                // argument inserted into the mortgage-available text.
                String mortgageAvailable = this.resources.getFormattedString(SlotConstants.mortgageAvailable, new Object[]{purchase});
                state = new WellaRelState(purchase, maxMortgage, mortgageAvailable, LoadingState.IDLE);
            } else if (networkResource.getStatus() == Status.LOADING) {
                state = WellaRelState.Companion.loading();
            } else {
                state = WellaRelState.Companion.initial();
            }

            return state;
        }
    }
}
