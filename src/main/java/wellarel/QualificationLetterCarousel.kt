/*
 * Turns a Resource of qualification letters into the list models for one screen section: a header,
 * then a carousel of letter cards, a loading placeholder, or an error message. buildModels is the
 * entry point. It returns nothing when the QualificationLetterToggle loaded from the
 * ItemStateStore is off, and otherwise branches on the resource status. In the success path,
 * buildLetterModels pairs a header from buildHeader with a carousel from buildCarousel, and
 * buildLetterModel fills each card using buildAvatars and the helper. The two callbacks are passed
 * down to every card and are called with the card's agreement id.
 */
package wellarel

import app.card.epoxy.CarouselData
import app.card.epoxy.MessageWithButtonModel
import app.constants2.ApplicationStrings
import app.constants2.ClosingSlotConstants
import app.constants2.DimenIds
import app.flags.QualificationLetterToggle
import app.items.SectionHeader
import app.letter.QualificationLetterModel
import app.resources.ResourceProvider
import app.store.ItemStateStore
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyModel
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.common.util.formatMoney
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import no.mivarex.minbank.core.customviews.AvatarView
import no.mivarex.minbank.core.epoxy.data.LoadingState
import no.mivarex.minbank.models.aws.ParticipantRole
import no.mivarex.minbank.models.dto.WellaRelLetterDto
import status.Resource

class QualificationLetterCarousel(
    private val resources: ResourceProvider,
    private val featureTogglingService: ItemStateStore,
    private val qualificationHelper: QualificationLetterHelper,
) {

    companion object

    /**
     * Grantees with an UNKNOWN role or a blank name are dropped, so first() on the name always
     * finds a character, and at most three remain. For example, five valid grantees give two
     * initials and a '+'. The '+' test counts the unfiltered list, so three grantees with one
     * filtered out show two initials and no '+'.
     */
    private fun buildAvatars(dto: WellaRelLetterDto): List<AvatarView.Avatar?> {
        return dto.grantees
            .filter {
                it.granteeRole != ParticipantRole.UNKNOWN && !it.fullName.isBlank()
            }
            .take(3)
            .mapIndexed { index, letterGrantee ->
                // With three or more grantees the third slot shows a "+" instead of an avatar
                if (dto.grantees.size >= 3 && index == 2) {
                    AvatarView.Avatar('+', null)
                } else {
                    AvatarView.Avatar(
                        initial = letterGrantee.fullName.first(),
                        photoUri = letterGrantee.photoUri,
                    )
                }
            }
    }

    /**
     * The fixed id keeps the carousel identity the same across rebuilds. Page indicators appear
     * only when the carousel holds more than one card.
     */
    private fun buildCarousel(
        hasMoreItems: Boolean,
        models: List<EpoxyModel<*>>,
    ): CarouselData {
        return CarouselData(
            id = "CarouselId_Qualification",
            showIndicators = hasMoreItems,
            models = models,
            padding = Carousel.Padding.resource(
                DimenIds.PADDING_LEFT,
                DimenIds.SPACING,
                DimenIds.PADDING_RIGHT,
                DimenIds.SPACING,
                DimenIds.SPACING,
            ),
        )
    }

    private fun buildLetterModels(
        list: List<WellaRelLetterDto>,
        onLetterShownCallback: (String) -> Unit,
        onLetterClickCallback: (String) -> Unit
    ): List<CarouselDefaults> {

        // An empty list produces no header either, so the whole section disappears.
        if (list.isEmpty()) return emptyList()

        // This flag drives both the count suffix in the header id and the carousel indicators. Two
        // letters give a suffixed id and visible indicators, while one letter gives neither.
        val hasMoreThanOne = list.size > 1
        val sectionHeader =
            buildHeader(hasMoreThanOne, list.size, false)
        val models = list.map {
            buildLetterModel(it, onLetterShownCallback, onLetterClickCallback)
        }
        return listOf(
            sectionHeader,
            buildCarousel(hasMoreThanOne, models)
        )
    }

    private fun buildHeader(
        hasMoreThanOneCharacter: Boolean,
        characterCount: Int,
        showLoader: Boolean
    ): SectionHeader {
        val characterCountString = resources.getFormattedString(
            ClosingSlotConstants.LABEL_LETTER_HEADER_CHARACTER_COUNT,
            characterCount
        )
        val headerText =
            resources.getString2(ClosingSlotConstants.LABEL_LETTER_HEADER)
        // The count string is appended to the id only when there is more than one item. It is
        // still always passed as subHeaderText below.
        val id = buildString {
            append(headerText)
            if (hasMoreThanOneCharacter) {
                append(" ")
                append(characterCountString)
            }
        }
        return SectionHeader(
            id,
            false,
            false,
            subHeaderText = characterCountString,
            showLoader = showLoader
        )
    }

    private fun buildErrorState(
        letterDtoResource: Resource<*>,
        resources: ResourceProvider
    ): List<CarouselDefaults> {

        // The resource's errorCode is formatted into the generic message, so the user sees which
        // code failed.
        val errorMessage =
            resources.getFormattedString(
                ClosingSlotConstants.ERROR_LETTER_GENERIC_MESSAGE,
                letterDtoResource.errorCode
            )

        val errorMessageWithButton = MessageWithButtonModel(
            title = resources.getString2(ClosingSlotConstants.ERROR_LETTER_TITLE),
            message = errorMessage,
            null,
        )
        // The error state has a header with count 0 and no loader, followed by the message model
        // in place of a carousel.
        return listOf(
            buildHeader(false, 0, false),
            errorMessageWithButton
        )
    }

    /**
     * Loading shows a header with its loader on and a count of 1, plus a single placeholder card
     * in LOADING state under a fixed id.
     */
    private fun buildLoadingModels(): List<CarouselDefaults> {
        return listOf(
            buildHeader(false, 1, true),
            buildCarousel(
                false,
                listOf(
                    QualificationLetterModel()
                        .id("LoadingStateId_Letter")
                        .loadingState(LoadingState.LOADING)
                )
            )
        )
    }

    private fun buildLetterModel(
        dto: WellaRelLetterDto,
        onLetterShownCallback: (String) -> Unit,
        onLetterClickCallback: (String) -> Unit
    ): EpoxyModel<*> {
        val letterAvatars = buildAvatars(dto)

        // A validity of zero or fewer days gives a null notice. For example, 5 days passes 5 both
        // as the plural quantity and as the format argument.
        val daysLeft = qualificationHelper.getLetterValidityDays(dto.validUntil)
        val dayCount =
            if (daysLeft <= 0) null else resources.getQuantityString(
                ApplicationStrings.MY_FINANCE_OVERVIEW_GIVE_LETTER_DAYS_LEFT,
                daysLeft,
                daysLeft,
            )
        val letterPurpose =
            qualificationHelper.getLetterPurposeTitleRes(dto.agreementPurpose)

        val letterPurposeString = resources.getString2(letterPurpose)
        val letterValue = formatMoney(dto.equity.purchaseAmount, showDecimals = false)
        // The agreement id serves as both the model id and the qualificationId. The presenter and
        // the click listener cast the value they receive back to String before calling the
        // callbacks.
        return QualificationLetterModel()
            .id(dto.agreementId)
            .qualificationId(dto.agreementId)
            .loadingState(LoadingState.IDLE)
            .avatarModels(letterAvatars)
            .letterValue(letterValue)
            .purposeName(letterPurposeString)
            .expirationNotice(dayCount)
            .presenter { it: Any? -> onLetterShownCallback(it as String) }
            .clickListener { qualificationId: Any?, _: Any? -> onLetterClickCallback(qualificationId as String) }
    }

    fun buildModels(
        letterDtoResource: Resource<*>,
        showStatus: Boolean,
        onLetterShownCallback: (String) -> Unit,
        onLetterClickCallback: (String) -> Unit
    ): List<CarouselDefaults> {

        // With the toggle off, no models are built whatever the resource holds.
        if (!featureTogglingService.load(QualificationLetterToggle)) return emptyList()

        // Success needs both SUCCESS status and non-null data. A SUCCESS resource with null data
        // falls through to the error branch.
        val list = letterDtoResource.data as List<WellaRelLetterDto>?
        return if (list != null && letterDtoResource.status == Status.SUCCESS) {
            buildLetterModels(
                list,
                onLetterShownCallback, onLetterClickCallback
            )
        } else if (letterDtoResource.status == Status.LOADING) {
            // When showStatus is false, the loading and error states yield no models at all.
            if (showStatus) buildLoadingModels() else emptyList()
        } else {
            if (showStatus) buildErrorState(letterDtoResource, resources) else emptyList()
        }
    }
}
