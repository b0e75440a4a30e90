package app.constants;

import no.mivarex.minbank.R;

import strings.StringLookup;

/**
 * The fields are not final, so javac cannot inline them as compile-time constants. Every read goes
 * through this class, which runs the static initializer first. Any field that initFields leaves
 * unset reads as 0. Because the fields are public and writable, any code can overwrite a value
 * after loading.
 */
public abstract class IntConstants {
    public static int resourceA;
    public static int resourceA0;
    public static int resourceB;
    public static int resourceB0;
    public static int resourceC;
    public static int resourceC0;
    public static int resourceD;
    public static int resourceD0;
    public static int resourceE;
    public static int resourceE0;
    public static int resourceF;
    public static int resourceF0;
    public static int resourceG;
    public static int resourceG0;
    public static int resourceH;
    public static int resourceH0;
    public static int resourceI;
    public static int resourceI0;
    public static int resourceJ;
    public static int resourceJ0;
    public static int resourceK;
    public static int resourceK0;
    public static int resourceL;
    public static int resourceL0;
    public static int resourceM;
    public static int resourceM0;
    public static int resourceN;
    public static int resourceN0;
    public static int resourceO;
    public static int resourceO0;
    public static int resourceP;
    public static int resourceP0;
    public static int resourceQ;
    public static int resourceQ0;
    public static int resourceR;
    public static int resourceR0;
    public static int resourceS;
    public static int resourceS0;
    public static int resourceT;
    public static int resourceT0;
    public static int resourceU;
    public static int resourceU0;
    public static int resourceV;
    public static int resourceV0;
    public static int resourceW;
    public static int resourceW0;
    public static int resourceX;
    public static int resourceX0;
    public static int resourceY;
    public static int resourceY0;
    public static int resourceZ;
    public static int resourceZ0;
    public static int resourceLowerA;
    public static int resourceLowerA0;
    public static int resourceLowerA1;
    public static int resourceLowerB;
    public static int resourceLowerB0;
    public static int resourceLowerB1;
    public static int resourceLowerC;
    public static int resourceLowerC0;
    public static int resourceLowerC1;
    public static int resourceLowerD;
    public static int resourceLowerD0;
    public static int resourceLowerD1;
    public static int resourceLowerE;
    public static int resourceLowerE0;
    public static int resourceLowerE1;
    public static int resourceLowerF;
    public static int resourceLowerF0;
    public static int resourceLowerG;
    public static int resourceLowerG0;
    public static int resourceLowerH;
    public static int resourceLowerH0;
    public static int resourceLowerI;
    public static int resourceLowerI0;
    public static int resourceLowerJ;
    public static int resourceLowerJ0;
    public static int resourceLowerK;
    public static int resourceLowerK0;
    public static int resourceLowerL;
    public static int resourceLowerL0;
    public static int resourceLowerM;
    public static int resourceLowerM0;
    public static int resourceLowerN;
    public static int resourceLowerN0;
    public static int resourceLowerO;
    public static int resourceLowerO0;
    public static int resourceLowerP;
    public static int resourceLowerP0;
    public static int resourceLowerQ;
    public static int resourceLowerQ0;
    public static int resourceLowerR;
    public static int resourceLowerR0;
    public static int resourceLowerS;
    public static int resourceLowerS0;
    public static int resourceLowerT;
    public static int resourceLowerT0;
    public static int resourceLowerU;
    public static int resourceLowerU0;
    public static int resourceLowerV;
    public static int resourceLowerV0;
    public static int resourceLowerW;
    public static int resourceLowerW0;
    public static int resourceLowerX;
    public static int resourceLowerX0;
    public static int resourceLowerY;
    public static int resourceLowerY0;
    public static int resourceLowerZ;
    public static int resourceLowerZ0;

    // Theme attributes of the design-system views, by the name the views read them under.
    public static int AMOUNT_APPEARANCE = R.attr.AMOUNT_APPEARANCE;
    public static int textDefault = R.attr.textDefault;
    public static int voting_action_tint = R.attr.voting_action_tint;
    public static int textMuted = R.attr.textMuted;
    public static int textWarning = R.attr.textWarning;
    public static int sheetItemColor = R.attr.sheetItemColor;
    public static int AMOUNT_HIGHLIGHTED_APPEARANCE = R.attr.AMOUNT_HIGHLIGHTED_APPEARANCE;
    public static int CURRENCY_APPEARANCE = R.attr.CURRENCY_APPEARANCE;
    public static int CURRENCY_HIGHLIGHTED_APPEARANCE = R.attr.CURRENCY_HIGHLIGHTED_APPEARANCE;
    public static int NUMBER_APPEARANCE = R.attr.NUMBER_APPEARANCE;
    public static int NUMBER_HIGHLIGHTED_APPEARANCE = R.attr.NUMBER_HIGHLIGHTED_APPEARANCE;
    public static int TEXT_APPEARANCE = R.attr.TEXT_APPEARANCE;
    public static int STATUS_BAR_COLOR = R.attr.STATUS_BAR_COLOR;
    public static int appBarColorAttr = R.attr.appBarColorAttr;
    public static int backgroundTintCheckedAttr = R.attr.backgroundTintCheckedAttr;
    public static int backgroundTintUncheckedAttr = R.attr.backgroundTintUncheckedAttr;
    public static int bodyEmphasizedRes = R.attr.bodyEmphasizedRes;
    public static int bodyRes = R.attr.bodyRes;
    public static int captionEmphasizedRes = R.attr.captionEmphasizedRes;
    public static int captionRes = R.attr.captionRes;
    public static int checkedStateAttr = R.attr.checkedStateAttr;
    public static int chipStyleAttr = R.attr.chipStyleAttr;
    public static int chipTextAppearance = R.attr.chipTextAppearance;
    public static int footnoteEmphasizedRes = R.attr.footnoteEmphasizedRes;
    public static int footnoteRes = R.attr.footnoteRes;
    public static int loaderStyle = R.attr.loaderStyle;
    public static int sausageProgressColor = R.attr.sausageProgressColor;
    public static int sausageTrackColor = R.attr.sausageTrackColor;
    public static int sliderHaloColor = R.attr.sliderHaloColor;
    public static int sliderThumbColor = R.attr.sliderThumbColor;
    public static int sliderTickActiveColor = R.attr.sliderTickActiveColor;
    public static int sliderTickInactiveColor = R.attr.sliderTickInactiveColor;
    public static int sliderTrackActiveColor = R.attr.sliderTrackActiveColor;
    public static int sliderTrackInactiveColor = R.attr.sliderTrackInactiveColor;
    public static int strokeCheckedAttr = R.attr.strokeCheckedAttr;
    public static int strokeUncheckedAttr = R.attr.strokeUncheckedAttr;
    public static int subheadEmphasizedRes = R.attr.subheadEmphasizedRes;
    public static int subheadRes = R.attr.subheadRes;
    public static int switchDecorationUncheckedColor = R.attr.switchDecorationUncheckedColor;
    public static int switchThumbCheckedColor = R.attr.switchThumbCheckedColor;
    public static int switchThumbUncheckedColor = R.attr.switchThumbUncheckedColor;
    public static int switchTrackCheckedColor = R.attr.switchTrackCheckedColor;
    public static int switchTrackUncheckedColor = R.attr.switchTrackUncheckedColor;
    public static int tagDefaultStyle = R.attr.tagDefaultStyle;
    public static int textAppearanceAttr = R.attr.textAppearanceAttr;
    public static int textColorCheckedAttr = R.attr.textColorCheckedAttr;
    public static int textColorUncheckedAttr = R.attr.textColorUncheckedAttr;
    public static int titleDemiRes = R.attr.titleDemiRes;
    public static int titleEmphasizedRes = R.attr.titleEmphasizedRes;
    public static int titleLargeRes = R.attr.titleLargeRes;
    public static int titleMediumEmphasizedRes = R.attr.titleMediumEmphasizedRes;
    public static int titleMediumRes = R.attr.titleMediumRes;
    public static int titleRes = R.attr.titleRes;

    // Day picker text colours of HeroSettingsDayPickerView.
    public static int selectedColor = R.attr.selectedColor;
    public static int unselectedColor = R.attr.unselectedColor;

    // Button styles, colours and text appearances of EufemiaButton.
    public static int backgroundColorAttr = R.attr.backgroundColorAttr;
    public static int backgroundColorDisabledAttr = R.attr.backgroundColorDisabledAttr;
    public static int backgroundColorPressedAttr = R.attr.backgroundColorPressedAttr;
    public static int buttonStyleAttr = R.attr.buttonStyleAttr;
    public static int primaryLargeAppearance = R.attr.primaryLargeAppearance;
    public static int primaryLargeAttr = R.attr.primaryLargeAttr;
    public static int primarySmallAppearance = R.attr.primarySmallAppearance;
    public static int rainbowStrokeAttr = R.attr.rainbowStrokeAttr;
    public static int secondaryLargeAttr = R.attr.secondaryLargeAttr;
    public static int strokeColorAttr = R.attr.strokeColorAttr;
    public static int strokeColorDisabledAttr = R.attr.strokeColorDisabledAttr;
    public static int strokeColorPressedAttr = R.attr.strokeColorPressedAttr;
    public static int textColorAttr = R.attr.textColorAttr;
    public static int textColorDisabledAttr = R.attr.textColorDisabledAttr;
    public static int textColorPressedAttr = R.attr.textColorPressedAttr;
    public static int textLargeAttr = R.attr.textLargeAttr;
    public static int textLargeEmphasizedAppearance = R.attr.textLargeEmphasizedAppearance;
    public static int textLargeOnColoredAttr = R.attr.textLargeOnColoredAttr;
    public static int textSmallEmphasizedAppearance = R.attr.textSmallEmphasizedAppearance;

    // Theme colours of AvatarView, TextHighlighter and SwipeActionDrawer.
    public static int colorLink = R.attr.colorLink;
    public static int colorSwipeBackground = R.attr.colorSwipeBackground;
    public static int colorSwipeContent = R.attr.colorSwipeContent;
    public static int defaultColor = R.attr.defaultColor;

    // The layout SpendingMoneyInAndOutGraphContainer inflates into itself.
    public static int spendingMoneyInAndOutGraphContainer = R.layout.spendingMoneyInAndOutGraphContainer;

    // The field values are filled in when the class is loaded.
    static {
        // Keep this the only static initializer step. A read of a field cannot see a value before
        // initFields has returned.
        StringLookup.initFields(IntConstants.class, 31);
    }

    // Window colours that the splash screen reads from its theme (the framework's attributes).
    public static int statusBarColor = android.R.attr.statusBarColor;
    public static int navigationBarColor = android.R.attr.navigationBarColor;
    public static int navigationBarDividerColor = android.R.attr.navigationBarDividerColor;
    public static int statusBarColorAttr = android.R.attr.statusBarColor;
    public static int logoTint = R.attr.logoTint;
    public static int OVERRIDE_TEXT_COLOR = R.attr.OVERRIDE_TEXT_COLOR;
    public static int DEFAULT_TEXT_COLOR = R.attr.DEFAULT_TEXT_COLOR;

    // Defaults of the card items (app.card.epoxy): theme attributes, a background and a padding.
    public static int iconTintColor = R.attr.iconTintColor;
    public static int DEFAULT_ICON_TINT = R.attr.DEFAULT_ICON_TINT;
    public static int defaultIconTint = R.attr.defaultIconTint;
    public static int defaultTextColor = R.attr.defaultTextColor;
    public static int defaultBackground = R.drawable.defaultBackground;
    // Icon backgrounds of the enable-external-account list's account rows (with an alias: primary, without: secondary).
    public static int primaryIcon = R.color.primaryIcon;
    public static int secondaryIcon = R.color.secondaryIcon;
    public static int defaultPadding = R.dimen.defaultPadding;
    // Padding of the e-invoice forward issuers header row.
    public static int padding = R.dimen.padding;
    // The e-invoice forward list: its top spacer colour and its start row's title colour (a theme attribute).
    public static int defaultSpacerStyle = R.color.defaultSpacerStyle;
    public static int startItemStyle = R.attr.startItemStyle;
    // Title colour of the saving accounts filter sheet.
    public static int titleColor = R.attr.titleColor;
    // Footer of the funds list (its background and text colour).
    public static int footerBackground = R.drawable.footerBackground;
    public static int footerColor = R.attr.footerColor;
    // Savings overview: the asset rows' icon backgrounds and the colours of a return's sign.
    public static int accountsColor = R.attr.accountsColor;
    public static int fundsColor = R.attr.fundsColor;
    public static int equitiesColor = R.attr.equitiesColor;
    public static int positiveReturnColor = R.attr.positiveReturnColor;
    public static int negativeReturnColor = R.attr.negativeReturnColor;
    // Carousel indicator dots and background colours (app.epoxy.CarouselBindingModel).
    public static int indicatorActiveStartAligned = R.attr.indicatorActiveStartAligned;
    public static int indicatorActive = R.attr.indicatorActive;
    public static int indicatorInactive = R.attr.indicatorInactive;
    public static int carouselBackground = R.attr.carouselBackground;
    // Row colours of app.epoxy.text.ListItemModel.
    public static int colorBodyText = R.attr.colorBodyText;
    public static int colorFootnoteText = R.attr.colorFootnoteText;
    public static int colorBackground = R.attr.colorBackground;
    // Tint of the sample icon in the top-header previews.
    public static int previewIconAttribute = R.attr.previewIconAttribute;
    // Colour of the spacer under the e-invoice terms (EInvoiceTermsFragment).
    public static int a = R.color.a;
    // Tint of the direct debit details header icon.
    public static int tintColor = R.attr.tintColor;
    // Tint of the standing order header icon.
    public static int toolbarIcon = R.attr.toolbarIcon;
    // Sample icon of the transaction details previews.
    public static int previewIcon = R.drawable.previewIcon;
    // Theme attributes that the shared domain models resolve (account icon tint, swipe and salary row colours).
    public static int fallbackIconTint = R.attr.fallbackIconTint;
    public static int swipeForegroundColor = R.attr.swipeForegroundColor;
    public static int textAttr = R.attr.textAttr;
    public static int backgroundAttr = R.attr.backgroundAttr;

    // Budget and spending colours: status colours of the budget circles, placeholders, spacers.
    public static int positiveBackground = R.attr.positiveBackground;
    public static int positiveProgress = R.attr.positiveProgress;
    public static int warningBackground = R.attr.warningBackground;
    public static int warningProgress = R.attr.warningProgress;
    public static int negativeBackground = R.attr.negativeBackground;
    public static int negativeProgress = R.attr.negativeProgress;
    public static int placeholderColor = R.attr.placeholderColor;
    public static int categoryIconTint = R.attr.categoryIconTint;
    public static int amountInputBackground = R.attr.amountInputBackground;
    // The amount input's background (the mortgage calculator's selection dialog).
    public static int inputBackground = R.attr.inputBackground;
    // The content colour of the letter screen's amounts and spacers (WellaRelEpoxyMapper).
    public static int contentColor = R.attr.contentColor;
    public static int themeStatusBarColorAttr = R.attr.themeStatusBarColorAttr;
    public static int spacerBackground = R.color.spacerBackground;
    public static int spacerColor = R.color.spacerColor;
    // Colour of the spacers around the e-invoice consent and issuer sections (EInvoiceListBuilder).
    public static int SPACER_COLOR = R.color.spacerColor;
    // Spacers of the subscription details: under the summary and between the sections.
    public static int summarySpacerBackground = R.color.summarySpacerBackground;
    public static int sectionSpacerBackground = R.color.sectionSpacerBackground;
    public static int H0;

    // Theme attributes that the list-item models (app.ui.models, ui.models) resolve.
    public static int pieFirstSegmentColor = R.attr.pieFirstSegmentColor;
    public static int pieSecondSegmentColor = R.attr.pieSecondSegmentColor;
    public static int DEFAULT_BACKGROUND_COLOR = R.attr.DEFAULT_BACKGROUND_COLOR;
    public static int actionIconTint = R.attr.actionIconTint;
    public static int colorStatusActive = R.attr.colorStatusActive;
    public static int colorStatusBackground = R.attr.colorStatusBackground;
    public static int colorStatusBackgroundUpcoming = R.attr.colorStatusBackgroundUpcoming;
    public static int colorStatusContent = R.attr.colorStatusContent;
    public static int colorStatusContentUpcoming = R.attr.colorStatusContentUpcoming;
    public static int defaultBackgroundColor = R.attr.defaultBackgroundColor;
    public static int footerTextColorAttr = R.attr.footerTextColorAttr;
    public static int iconColor = R.attr.iconColor;
    public static int iconTintWithAction = R.attr.iconTintWithAction;
    public static int iconTintWithoutAction = R.attr.iconTintWithoutAction;
    public static int statusTextColor = R.attr.statusTextColor;
    // The link row's icon tint: its own attribute, since a theme value for the library's iconTint would tint every
    // button icon.
    public static int iconTint = R.attr.linkIconTint;
    // The progress track colour of app.progress.LoadingItemModel.
    public static int progressBackgroundColor = R.attr.progressBackgroundColor;

    // Swipe colours of the spending transaction rows (SpendingSwipeCallback).
    public static int DEFAULT_COLOR = R.attr.DEFAULT_COLOR;
    public static int BACKGROUND_COLOR = R.attr.BACKGROUND_COLOR;

    // Text and disabled colours of the payment flow rows (the app/paymentflow models).
    public static int primaryTextColor = R.attr.primaryTextColor;
    public static int secondaryTextColor = R.attr.secondaryTextColor;
    public static int actionTextColor = R.attr.actionTextColor;
    public static int disabledColor = R.attr.disabledColor;
    public static int colorDisabled = R.attr.colorDisabled;
    public static int DISABLED_COLOR = R.attr.DISABLED_COLOR;
    public static int itemBackgroundColor = R.attr.itemBackgroundColor;
    public static int reservedTextColor = R.attr.reservedTextColor;
    public static int textColor = R.attr.textColor;
    public static int chevronColor = R.attr.chevronColor;
    // Tints of the inactive external providers' search view: its icon and its text.
    public static int searchIconTint = R.attr.searchIconTint;
    public static int searchTextColor = R.attr.searchTextColor;
    public static int positiveIconTint = R.attr.positiveIconTint;
    public static int positiveTextColor = R.attr.positiveTextColor;

    // Colours of the overview teaser cards (overview.teaser mappers).
    public static int descriptionStyle = R.color.descriptionStyle;
    public static int SPACER_STYLE = R.color.SPACER_STYLE;

    // Amount colours of the savings overview's fund returns (SavingsOverviewMapper), theme attrs.
    public static int neutralPrimary = R.attr.neutralPrimary;
    public static int neutralSecondary = R.attr.neutralSecondary;
    public static int positivePrimary = R.attr.positivePrimary;
    public static int positiveSecondary = R.attr.positiveSecondary;
    public static int negativePrimary = R.attr.negativePrimary;
    public static int negativeSecondary = R.attr.negativeSecondary;
}
