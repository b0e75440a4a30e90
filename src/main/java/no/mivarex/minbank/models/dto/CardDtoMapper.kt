/*
 * Maps card API responses into the DTOs the app works with and picks each card's visual styling.
 * toCardDto copies most fields one to one, rebuilds the nested blocking info, strips pattern
 * matches from the masked card number, and derives a CardSourceProduct from the card's
 * presentation through resolveSourceProduct. That function is a fixed table from presentation to
 * base color pair, bank logo drawable, optional product logo, tint strings and payment brand
 * entry. Any presentation it does not list gets a teal fallback. The functions keep no state of
 * their own, so no call order is needed.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.minbank.models.CardPresentation
import no.mivarex.minbank.models.aws.CardOrderStatusResponse
import no.mivarex.minbank.models.aws.CardResponse
import no.mivarex.minbank.models.dto.CardSourceProductBaseColors.blackBase
import no.mivarex.minbank.models.dto.CardSourceProductBaseColors.darkBase
import no.mivarex.minbank.models.dto.CardSourceProductBaseColors.darkGreenBase
import no.mivarex.minbank.models.dto.CardSourceProductBaseColors.goldBase
import no.mivarex.minbank.models.dto.CardSourceProductBaseColors.greenBase
import no.mivarex.minbank.models.dto.CardSourceProductBaseColors.navyBase
import no.mivarex.minbank.models.dto.CardSourceProductBaseColors.petrolBase
import no.mivarex.minbank.models.dto.CardSourceProductBaseColors.pureWhiteBase
import no.mivarex.minbank.models.dto.CardSourceProductBaseColors.silverBase
import no.mivarex.minbank.models.dto.CardSourceProductBaseColors.tealBase
import no.mivarex.minbank.models.dto.CardSourceProductBaseColors.whiteBase
import no.mivarex.minbank.models.dto.CardSourceProductBaseColors.whiteBaseFlat
import no.mivarex.minbank.models.dto.CardSourceProductLogos.charcoalLogo
import no.mivarex.minbank.models.dto.CardSourceProductLogos.darkGreyLogo
import no.mivarex.minbank.models.dto.CardSourceProductLogos.defaultLogo
import no.mivarex.minbank.models.dto.CardSourceProductLogos.greyLogo
import no.mivarex.minbank.models.dto.CardSourceProductLogos.mintALogo
import no.mivarex.minbank.models.dto.CardSourceProductLogos.mintBLogo
import no.mivarex.minbank.models.dto.CardSourceProductLogos.mintCLogo
import no.mivarex.minbank.models.dto.CardSourceProductLogos.silverLogo
import no.mivarex.minbank.models.dto.CardSourceProductLogos.whiteLogo
import no.mivarex.minbank.models.dto.CardSourceProductPaymentBrands.BankAxept
import no.mivarex.minbank.models.dto.CardSourceProductPaymentBrands.Mastercard
import no.mivarex.minbank.models.dto.CardSourceProductPaymentBrands.Visa
import no.mivarex.minbank.R
import strings.StringLookup

/**
 * Every field reaches the DTO unchanged except three: blockingInfo is copied field by field into a
 * new BlockingInfoDto, maskedCardNumber goes through maskCardNumber into
 * formattedMaskedCardNumber, and sourceProduct is computed. cardPresentation and
 * displaySourceProductName are passed through as well as used to build sourceProduct, so the DTO
 * carries the raw inputs beside the derived styling.
 */
fun CardResponse.toCardDto(): CardDto = CardDto(
    accountIdentifier = accountIdentifier,
    accountNumber = accountNumber,
    blockingInfo = BlockingInfoDto(
        performedBy = blockingInfo.performedBy,
        blockAllowed = blockingInfo.blockAllowed,
        unblockAllowed = blockingInfo.unblockAllowed,
        timestamp = blockingInfo.timestamp,
    ),
    cardHolderName = cardHolderName,
    cardId = cardId,
    cardSourceId = cardSourceId,
    cardSourceIdReplaced = cardSourceIdReplaced,
    cardSourceIdReplacedBy = cardSourceIdReplacedBy,
    cardStatus = cardStatus,
    cardType = cardType,
    expired = expired,
    hasUsageLimitSettings = hasUsageLimitSettings,
    formattedMaskedCardNumber = maskCardNumber(maskedCardNumber),
    owner = owner,
    primaryCard = primaryCard,
    reissueAllowed = reissueAllowed,
    replaceAllowed = replaceAllowed,
    sourceProduct = resolveSourceProduct(cardPresentation, displaySourceProductName),
    systemSortingOrder = systemSortingOrder,
    cardPresentation = cardPresentation,
    displaySourceProductName = displaySourceProductName,
    hasOrderInProgress = hasOrderInProgress,
)

/**
 * Copies cardId and displayOrderType and converts each status detail, keeping the order in which
 * the details arrive; an empty list yields an empty list.
 */
fun CardOrderStatusResponse.toCardOrderStatusDto() = CardOrderStatusDto(
    cardId = cardId,
    displayOrderType = displayOrderType,
    statusDetails = statusDetails.map {
        // The nested icon becomes an IconDto with the same two fields; sortOrder is only copied,
        // so nothing here sorts the details.
        StatusDetailsDto(
            icon = IconDto(
                eufemiaKey = it.icon.eufemiaKey,
                url = it.icon.url,
            ),
            infoMessage = it.infoMessage,
            sortOrder = it.sortOrder,
            status = it.status,
            title = it.title,
            updateDateTime = it.updateDateTime,
        )
    },
)

/**
 * Compiles a fresh Regex on every call from the pattern string StringLookup returns for key 13129,
 * then deletes every match by replacing it with an empty string. Text with no match comes back
 * unchanged, and an empty input gives an empty result.
 */
private fun maskCardNumber(maskedCardNumber: String) =
    Regex(StringLookup.decryptString(13129)).replace(maskedCardNumber, "")

/**
 * Builds a new CardSourceProduct on each call, and cardName is always displaySourceProductName, so
 * only the styling depends on the presentation. Branches that omit hasLightTextColor get its
 * default of true. Because the when ends in else, any presentation without its own branch falls to
 * the teal style with a null payment brand. That style differs from the first branch only in that
 * brand.
 */
private fun resolveSourceProduct(cardPresentation: CardPresentation, displaySourceProductName: String) =
    when (cardPresentation) {
        // default
        CardPresentation.DEFAULT_VISA -> CardSourceProduct(
            cardName = displaySourceProductName,
            baseColor = tealBase,
            bankLogo = R.drawable.bank_logo_white,
            bankLogoColor = "#ffffff",
            productLogo = null,
            productLogoColor = null,
            paymentBrand = Visa.defaultBrand,
        )

        // regular
        CardPresentation.WHITE_VISA -> CardSourceProduct(
            cardName = displaySourceProductName,
            baseColor = whiteBase,
            bankLogo = R.drawable.bank_logo_white,
            bankLogoColor = "#737373",
            productLogo = null,
            productLogoColor = null,
            hasLightTextColor = false,
            paymentBrand = Visa.white,
        )
        // Same fields as the white presentation above except for the bank logo color #007272 and
        // its own brand entry.
        CardPresentation.UNG_VISA -> CardSourceProduct(
            cardName = displaySourceProductName,
            baseColor = whiteBase,
            bankLogo = R.drawable.bank_logo_white,
            bankLogoColor = "#007272",
            productLogo = null,
            productLogoColor = null,
            hasLightTextColor = false,
            paymentBrand = Visa.ung,
        )
        // Identical to the white presentation except for the bank logo color; it even reuses the
        // same brand entry.
        CardPresentation.MY_FIRST_VISA -> CardSourceProduct(
            cardName = displaySourceProductName,
            baseColor = whiteBase,
            bankLogo = R.drawable.bank_logo_white,
            bankLogoColor = "#14555a",
            productLogo = null,
            productLogoColor = null,
            hasLightTextColor = false,
            paymentBrand = Visa.white,
        )

        // Setting hasLightTextColor to true here repeats the default, so dropping the argument
        // would change nothing.
        CardPresentation.SILVER_VISA -> CardSourceProduct(
            cardName = displaySourceProductName,
            baseColor = silverBase,
            bankLogo = R.drawable.bank_logo_white,
            bankLogoColor = "#737373",
            productLogo = null,
            productLogoColor = null,
            paymentBrand = Visa.silver,
            hasLightTextColor = true,
        )

        // Passes null as bankLogoColor with the wallmark drawable, and takes its product logo and
        // tint from silverLogo.
        CardPresentation.PRIVATE_BANKING_VISA -> CardSourceProduct(
            cardName = displaySourceProductName,
            baseColor = blackBase,
            bankLogo = R.drawable.wallmark_logo_white,
            bankLogoColor = null,
            productLogo = silverLogo.logo,
            productLogoColor = silverLogo.logoColor,
            paymentBrand = Visa.privateBanking,
        )
        // No hasLightTextColor argument, so the default true applies on this dark base.
        CardPresentation.SAGA_VISA -> CardSourceProduct(
            cardName = displaySourceProductName,
            baseColor = darkBase,
            bankLogo = R.drawable.bank_logo_white,
            bankLogoColor = "#CFAD88",
            productLogo = defaultLogo.logo,
            productLogoColor = defaultLogo.logoColor,
            paymentBrand = Visa.saga,
        )
        // Differs from the branch above in bank logo tint, grey product logo and brand entry. It
        // keeps bank_logo_white, while its counterpart further down switches to the wallmark
        // drawable.
        CardPresentation.SAGA_PLATINUM_VISA -> CardSourceProduct(
            cardName = displaySourceProductName,
            baseColor = darkBase,
            bankLogo = R.drawable.bank_logo_white,
            bankLogoColor = "#8C9091",
            productLogo = greyLogo.logo,
            productLogoColor = greyLogo.logoColor,
            paymentBrand = Visa.sagaPlatinum,
        )
        // darkGreenBase holds the same two colors as petrolBase, so this card's base matches the
        // corporate petrol one.
        CardPresentation.PLUSS_VISA -> CardSourceProduct(
            cardName = displaySourceProductName,
            baseColor = darkGreenBase,
            bankLogo = R.drawable.bank_logo_white,
            bankLogoColor = "#A5E1D2",
            productLogo = mintCLogo.logo,
            productLogoColor = mintCLogo.logoColor,
            paymentBrand = Visa.pluss,
            hasLightTextColor = true,
        )
        // youth
        CardPresentation.YOUTH_VISA -> CardSourceProduct(
            cardName = displaySourceProductName,
            baseColor = whiteBase,
            bankLogo = R.drawable.bank_logo_white,
            bankLogoColor = "#28b482",
            productLogo = darkGreyLogo.logo,
            productLogoColor = darkGreyLogo.logoColor,
            hasLightTextColor = false,
            paymentBrand = Visa.white,
        )

        // MasterCard

        CardPresentation.GOLD_MASTERCARD -> CardSourceProduct(
            cardName = displaySourceProductName,
            baseColor = goldBase,
            bankLogo = R.drawable.bank_logo_white,
            bankLogoColor = "#FFFFFF",
            productLogo = null,
            productLogoColor = null,
            paymentBrand = Mastercard.standard,
        )

        // Styled exactly like the white presentation above; only the brand entry differs, and it
        // is the standard one shared by several branches below.
        CardPresentation.WHITE_MASTERCARD -> CardSourceProduct(
            cardName = displaySourceProductName,
            baseColor = whiteBase,
            bankLogo = R.drawable.bank_logo_white,
            bankLogoColor = "#737373",
            productLogo = null,
            productLogoColor = null,
            hasLightTextColor = false,
            paymentBrand = Mastercard.standard,
        )

        // Matches the earlier #007272 white presentation field for field except for the brand
        // entry.
        CardPresentation.UNG_MASTERCARD -> CardSourceProduct(
            cardName = displaySourceProductName,
            baseColor = whiteBase,
            bankLogo = R.drawable.bank_logo_white,
            bankLogoColor = "#007272",
            productLogo = null,
            productLogoColor = null,
            hasLightTextColor = false,
            paymentBrand = Mastercard.standard,
        )

        // Same look as the silver presentation above, again with only the standard brand entry
        // differing.
        CardPresentation.SILVER_MASTERCARD -> CardSourceProduct(
            cardName = displaySourceProductName,
            baseColor = silverBase,
            bankLogo = R.drawable.bank_logo_white,
            bankLogoColor = "#737373",
            productLogo = null,
            productLogoColor = null,
            paymentBrand = Mastercard.standard,
            hasLightTextColor = true,
        )

        // Repeats the earlier dark green presentation with mintCLogo; only the brand entry
        // changes.
        CardPresentation.PLUSS_MASTERCARD -> CardSourceProduct(
            cardName = displaySourceProductName,
            baseColor = darkGreenBase,
            bankLogo = R.drawable.bank_logo_white,
            bankLogoColor = "#A5E1D2",
            productLogo = mintCLogo.logo,
            productLogoColor = mintCLogo.logoColor,
            paymentBrand = Mastercard.standard,
            hasLightTextColor = true,
        )

        // Copies the earlier dark-base styling with defaultLogo field for field, apart from the
        // brand entry.
        CardPresentation.SAGA_MASTERCARD -> CardSourceProduct(
            cardName = displaySourceProductName,
            baseColor = darkBase,
            bankLogo = R.drawable.bank_logo_white,
            bankLogoColor = "#CFAD88",
            productLogo = defaultLogo.logo,
            productLogoColor = defaultLogo.logoColor,
            paymentBrand = Mastercard.standard,
        )

        // Uses the wallmark drawable yet, unlike the branches that pair that drawable with
        // silverLogo, still sets a bank logo color. It shares the premium brand entry with the
        // next branch.
        CardPresentation.SAGA_PLATINUM_MASTERCARD -> CardSourceProduct(
            cardName = displaySourceProductName,
            baseColor = darkBase,
            bankLogo = R.drawable.wallmark_logo_white,
            bankLogoColor = "#8C9091",
            productLogo = greyLogo.logo,
            productLogoColor = greyLogo.logoColor,
            paymentBrand = Mastercard.premium,
        )

        // Same as the earlier black-base wallmark presentation except for the premium brand entry.
        CardPresentation.PRIVATE_BANKING_MASTERCARD -> CardSourceProduct(
            cardName = displaySourceProductName,
            baseColor = blackBase,
            bankLogo = R.drawable.wallmark_logo_white,
            bankLogoColor = null,
            productLogo = silverLogo.logo,
            productLogoColor = silverLogo.logoColor,
            paymentBrand = Mastercard.premium,
        )

        // The only branch tinting the bank logo #333333; with hasLightTextColor left at true, text
        // is light on the black base.
        CardPresentation.BLACK_MASTERCARD -> CardSourceProduct(
            cardName = displaySourceProductName,
            baseColor = blackBase,
            bankLogo = R.drawable.bank_logo_white,
            bankLogoColor = "#333333",
            productLogo = null,
            productLogoColor = null,
            paymentBrand = Mastercard.black,
        )

        // pureWhiteBase switches the gradient off, and hasLightTextColor is set to false so text
        // is dark; the logo is the bank_blue drawable.
        CardPresentation.DEFAULT_SBANKEN_VISA -> CardSourceProduct(
            cardName = displaySourceProductName,
            baseColor = pureWhiteBase,
            bankLogo = R.drawable.bank_blue,
            bankLogoColor = "#18172A",
            productLogo = charcoalLogo.logo,
            productLogoColor = charcoalLogo.logoColor,
            hasLightTextColor = false,
            paymentBrand = Visa.secondaryBank,
        )

        // Differs from the branch above only in using whiteBaseFlat, whose values equal
        // pureWhiteBase, so both branches yield equal CardSourceProduct objects.
        CardPresentation.OVERGANG_SBANKEN_VISA -> CardSourceProduct(
            cardName = displaySourceProductName,
            baseColor = whiteBaseFlat,
            bankLogo = R.drawable.bank_blue,
            bankLogoColor = "#18172A",
            productLogo = charcoalLogo.logo,
            productLogoColor = charcoalLogo.logoColor,
            hasLightTextColor = false,
            paymentBrand = Visa.secondaryBank,
        )

        // Flat navy base with a white bank logo tint and no product logo; text stays light through
        // the default.
        CardPresentation.SBANKEN_MASTERCARD -> CardSourceProduct(
            cardName = displaySourceProductName,
            baseColor = navyBase,
            bankLogo = R.drawable.bank_blue,
            bankLogoColor = "#FFFFFF",
            productLogo = null,
            productLogoColor = null,
            paymentBrand = Mastercard.secondaryBank,
        )

        // corporate

        CardPresentation.CORPORATE_DEFAULT_VISA -> CardSourceProduct(
            cardName = displaySourceProductName,
            baseColor = greenBase,
            bankLogo = R.drawable.bank_logo_white,
            bankLogoColor = "#FFFFFF",
            productLogo = whiteLogo.logo,
            productLogoColor = whiteLogo.logoColor,
            paymentBrand = Visa.corporateDefault,
        )

        // Shares petrolBase and the #A5E1D2 tint with the next branch; the two differ only in
        // product logo (mintALogo versus mintBLogo) and brand entry.
        CardPresentation.CORPORATE_BUSINESS_BANKAXEPT -> CardSourceProduct(
            cardName = displaySourceProductName,
            baseColor = petrolBase,
            bankLogo = R.drawable.bank_logo_white,
            bankLogoColor = "#A5E1D2",
            productLogo = mintALogo.logo,
            productLogoColor = mintALogo.logoColor,
            paymentBrand = BankAxept.bankAxeptBrand,
        )

        // mintBLogo and its tint replace mintALogo from the branch above.
        CardPresentation.CORPORATE_BUSINESS_VISA -> CardSourceProduct(
            cardName = displaySourceProductName,
            baseColor = petrolBase,
            bankLogo = R.drawable.bank_logo_white,
            bankLogoColor = "#A5E1D2",
            productLogo = mintBLogo.logo,
            productLogoColor = mintBLogo.logoColor,
            paymentBrand = Visa.corporateBusiness,
        )
        else -> CardSourceProduct(
            cardName = displaySourceProductName,
            baseColor = tealBase,
            bankLogo = R.drawable.bank_logo_white,
            bankLogoColor = "#ffffff",
            productLogo = null,
            productLogoColor = null,
            paymentBrand = null,
        )

    }
