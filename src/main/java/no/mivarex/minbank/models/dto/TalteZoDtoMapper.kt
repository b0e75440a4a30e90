/*
 * Converts the loan application's network responses into DTOs, turns edited field DTOs back into
 * an update request, and builds list, card and form-item UI models from those DTOs. Required
 * fields take two routes: toSortedFieldDtos drops the account-number entry, sorts the rest and
 * maps each through toFieldDto and resolveFieldType, while findAccountNumberField builds that
 * entry apart as an ACCOUNT number field. The only shared mutable state is
 * TalteZoFieldDto.fieldValue: toUpdateRequest writes selected keys into it before each toRequest
 * call, so the caller's DTOs change. toFieldModel maps each FieldType to a toggle group or a text
 * input.
 */
package no.mivarex.minbank.models.dto

import android.view.View
import com.squareup.moshi.Json
import app.card.epoxy.TextWithLinkModel
import app.card.epoxy.TextWithProgress
import app.items.TextInputItem
import app.items.ToggleGroupModel
import app.money.responseToDto
import app.money.toMoneyDto
import no.mivarex.eufemia.library.widget.EufemiaSausageBar
import no.mivarex.minbank.common.util.formatMoney
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import no.mivarex.minbank.core.epoxy.data.LoadingState
import no.mivarex.minbank.core.epoxy.models.TextWithProgressModel
import no.mivarex.minbank.models.aws.TalteZoAdditionalRequiredFieldResponse
import no.mivarex.minbank.models.aws.TalteZoAppAdditionalRequiredFieldRequest
import no.mivarex.minbank.models.aws.TalteZoAppConfirmationResponse
import no.mivarex.minbank.models.aws.TalteZoAppResponse
import no.mivarex.minbank.models.aws.TalteZoAppStatus
import no.mivarex.minbank.models.aws.TalteZoAppStatusResponse
import no.mivarex.minbank.models.aws.TalteZoAppUpdateRequest
import no.mivarex.minbank.models.aws.TalteZoAppUpdateResponse
import no.mivarex.minbank.models.aws.TalteZoCreateAppResponse
import no.mivarex.minbank.models.aws.TalteZoCreditDecisionResponse
import no.mivarex.minbank.models.aws.TalteZoInfoResponse
import no.mivarex.minbank.models.aws.TalteZoValidValueResponse
import no.mivarex.minbank.models.aws.CreditAppDecisionResponse
import no.mivarex.minbank.models.aws.FieldDataTypeResponse
import no.mivarex.minbank.models.aws.FieldName
import no.mivarex.minbank.models.aws.FieldTypeResponse
import java.math.BigDecimal

/**
 * One FieldOptions instance serves both the DTO and type resolution, so placeholder and number
 * style come from the same source. type ends up null when resolveFieldType finds no match, and
 * validValues are converted only when the response has them.
 */
fun TalteZoAdditionalRequiredFieldResponse.toFieldDto(): TalteZoFieldDto {
    val options = FieldOptions(fieldName)
    return TalteZoFieldDto(
        fieldName = fieldName,
        options = options,
        type = fieldControlType.resolveFieldType(
            fieldDataType = fieldDataType,
            options = options,
            validValues = validValues?.toValidValues(),
        ),
        labelText = labelText,
        mandatory = mandatory,
        fieldValue = fieldValue,
        validationRegex = validationRegex,
    )
}

/**
 * Ignores fieldControlType and fieldDataType: this field is always a Numbers field in ACCOUNT
 * style, with helperText as its placeholder.
 */
fun TalteZoAdditionalRequiredFieldResponse.toAccountFieldDto(): TalteZoFieldDto {
    val options = FieldOptions(fieldName)
    return TalteZoFieldDto(
        fieldName = fieldName,
        options = options,
        type = FieldType.Numbers(NumberStyle.ACCOUNT, options.helperText),
        labelText = labelText,
        mandatory = mandatory,
        fieldValue = fieldValue,
        validationRegex = validationRegex,
    )
}

/**
 * Every value starts unselected whatever the response holds; key and value are copied unchanged.
 */
fun List<TalteZoValidValueResponse>.toValidValues() =
    map { response ->
        ValidValue(
            key = response.key,
            value = response.value,
            isSelected = false,
        )
    }

/**
 * For text controls a number style from options overrides the data-type default, e.g. an INT field
 * whose options give MONEY becomes Numbers(MONEY), while one with no style becomes
 * Numbers(INTEGER). Every control type not listed here yields null.
 */
fun FieldTypeResponse.resolveFieldType(
    fieldDataType: FieldDataTypeResponse,
    options: FieldOptions,
    validValues: List<ValidValue>?,
): FieldType? =
    when (this) {
        FieldTypeResponse.TEXTBOX, FieldTypeResponse.TEXT ->
            when (fieldDataType) {
                FieldDataTypeResponse.STRING ->
                    FieldType.Text(
                        placeholderText = options.helperText,
                    )
                FieldDataTypeResponse.INT ->
                    FieldType.Numbers(
                        style = options.numberStyle ?: NumberStyle.INTEGER,
                        placeholderText = options.helperText,
                    )
                FieldDataTypeResponse.DOUBLE ->
                    FieldType.Numbers(
                        style = options.numberStyle ?: NumberStyle.DOUBLE,
                        placeholderText = options.helperText,
                    )
                // UNKNOWN gives no type even for a text control, so toFieldModel later produces no
                // item for it.
                FieldDataTypeResponse.UNKNOWN -> null
            }
        // A checkbox or dropdown with null validValues gets no type; an empty list still yields a
        // type with no options.
        FieldTypeResponse.CHECKBOX -> validValues?.let { FieldType.Checkbox(it) }
        FieldTypeResponse.DROPDOWN -> validValues?.let { FieldType.Dropdown(it) }
        else -> null
    }

/**
 * The account-number entry is left out because findAccountNumberField handles it. sortedBy is
 * stable, so fields with equal sortingOrder keep their response order.
 */
fun List<TalteZoAdditionalRequiredFieldResponse>.toSortedFieldDtos(): List<TalteZoFieldDto> =
    filterNot { it.fieldName == FieldName.ACCOUNT_NUMBER }
        .sortedBy { it.sortingOrder }
        .map { it.toFieldDto() }

/**
 * Only the first account-number entry is used; null when the list has none.
 */
fun List<TalteZoAdditionalRequiredFieldResponse>.findAccountNumberField(): TalteZoFieldDto? =
    firstOrNull { it.fieldName == FieldName.ACCOUNT_NUMBER }?.toAccountFieldDto()

/**
 * fields and accountNumberField are both null when the response has no additional fields, and
 * accountNumberField is also null when the list lacks an account-number entry.
 */
fun TalteZoCreateAppResponse.toCreateAppDto() =
    TalteZoCreateAppDto(
        applicationId = applicationId,
        establishmentFee = establishmentFee,
        fields = additionalRequiredFields?.toSortedFieldDtos(),
        accountNumberField = additionalRequiredFields?.findAccountNumberField(),
        creditDecision = creditDecision?.toCreditAppDecisionDto(),
    )

fun CreditAppDecisionResponse.toCreditAppDecisionDto() =
    CreditAppDecisionDto(
        creditDecisionCode = creditDecisionCode,
        decisionMessageText = decisionMessageText,
    )

/**
 * Only the three amounts pass through responseToDto; rates, status and account number are copied
 * as they are.
 */
fun TalteZoAppResponse.toAppDto() =
    TalteZoAppDto(
        productName = productName,
        productCode = productCode,
        applicationId = applicationId,
        allowedDueDays = allowedDueDays,
        requestedLoanAmount = requestedLoanAmount.responseToDto(),
        grantedLoanAmount = grantedLoanAmount.responseToDto(),
        effectiveInterestRate = effectiveInterestRate,
        establishmentFee = establishmentFee.responseToDto(),
        defaultDebitInterestRate = defaultDebitInterestRate,
        applicationStatus = applicationStatus,
        disbursementAccountNumber = disbursementAccountNumber,
    )

/**
 * Each due day serves as both key and displayed value, e.g. [1, 15] gives options "1" and "15",
 * none selected. The field is always mandatory with no value, so the user must pick one.
 */
fun List<Int>.toDueDateFieldDto(labelText: String): TalteZoFieldDto =
    TalteZoFieldDto(
        fieldName = FieldName.DUE_DATE,
        options = FieldOptions(FieldName.DUE_DATE),
        type = FieldType.Dropdown(
            validValues = map {
                ValidValue(it.toString(), it.toString(), false)
            },
        ),
        labelText = labelText,
        mandatory = true,
        fieldValue = null,
        validationRegex = null,
    )

fun TalteZoInfoResponse.toInfoDto() =
    TalteZoInfoDto(
        creditLimitInterval = creditLimitInterval,
        defaultInterestRate = defaultInterestRate,
        maxCreditLimit = maxCreditLimit.responseToDto(),
        allowedDueDays = allowedDueDays,
        productCode = productCode,
        establishmentFee = establishmentFee.responseToDto(),
        minCreditLimit = minCreditLimit.responseToDto(),
        maxDownPaymentTime = maxDownPaymentTime,
        productName = productName,
        productDescription = productDescription,
    )

/**
 * creditDecision is mapped unconditionally, while fields stay null when the response has none.
 */
fun TalteZoAppUpdateResponse.toAppUpdateDto() =
    TalteZoAppUpdateDto(
        creditDecision = creditDecision.toCreditDecisionDto(),
        fields = additionalRequiredFields?.toSortedFieldDtos(),
        additionalInfoRequired = additionalInfoRequired,
    )

fun TalteZoCreditDecisionResponse.toCreditDecisionDto() =
    TalteZoCreditDecisionDto(
        defaultInterestRate = defaultInterestRate,
        effectiveInterestRate = effectiveInterestRate,
        creditDecisionCode = creditDecisionCode,
        requestedLoanAmount = requestedLoanAmount.responseToDto(),
        grantedAmount = grantedAmount.responseToDto(),
        grantedAmountLessThanRequested = grantedAmountLessThanRequested,
        decisionMessageText = decisionMessageText,
    )

// Dropdown and checkbox fields add one request entry per selected value.
fun List<TalteZoFieldDto>.toUpdateRequest(): TalteZoAppUpdateRequest {
    // Entries follow list order; for a multi-select field they follow the order of its valid
    // values.
    val additionalRequiredFields = mutableListOf<TalteZoAppAdditionalRequiredFieldRequest>()
    forEachIndexed { index, dto ->
        when (dto.type) {
            is FieldType.Dropdown -> {
                // this[index] is the same DTO as dto, so each selected key is written into the
                // caller's DTO before conversion. With checkbox values A and B selected, two
                // entries are added (A, then B) and the DTO keeps B afterwards. Nothing selected
                // adds no entry at all, even for a mandatory field.
                dto.type.validValues.filter { it.isSelected }.forEach {
                    this[index].fieldValue = it.key
                    additionalRequiredFields.add(this[index].toRequest())
                }
            }
            is FieldType.Checkbox -> {
                dto.type.validValues.filter { it.isSelected }.forEach {
                    this[index].fieldValue = it.key
                    additionalRequiredFields.add(this[index].toRequest())
                }
            }
            else -> {
                // Text and number fields, and fields with no type, always add exactly one entry; a
                // null value goes out as an empty string via toRequest.
                additionalRequiredFields.add(dto.toRequest())
            }
        }
    }
    return TalteZoAppUpdateRequest(
        additionalRequiredFields = additionalRequiredFields
    )
}

/**
 * The field name sent is the Json annotation name on the FieldName constant, not the Kotlin
 * constant name.
 */
fun TalteZoFieldDto.toRequest() =
    TalteZoAppAdditionalRequiredFieldRequest(
        fieldName = fieldName.enumAnnotationName(),
        fieldValue = fieldValue ?: "",
    )

fun TalteZoAppConfirmationResponse.toConfirmationDto() =
    TalteZoAppConfirmationDto(
        signingURL = signingURL,
        description = description,
    )

/**
 * processStatusTitle is derived from applicationStatus, so title and status always agree.
 */
fun TalteZoAppStatusResponse.toStatusDto() =
    TalteZoAppStatusDto(
        accountNumber = accountNumber,
        applicationStatus = applicationStatus,
        processStatusTitle = applicationStatus.statusText(),
        detailedProcessStatus = detailedProcessStatus,
    )

/**
 * The expression-bodied when has no else, so adding a TalteZoAppStatus constant will not compile
 * until it gets a text here.
 */
fun TalteZoAppStatus.statusText() =
    when (this) {
        TalteZoAppStatus.NEW -> "New Application"
        TalteZoAppStatus.WAITING_FOR_E_SIGNING -> "Application Waiting for E-Signing"
        TalteZoAppStatus.WAITING_FOR_PRIME -> "Application Waiting for prime"
        TalteZoAppStatus.COMPLETED -> "Application Completed"
        TalteZoAppStatus.FAILED -> "Application Failed"
        TalteZoAppStatus.CANCELLED -> "Application Canceled"
    }

// Reads the name declared by the annotation on this enum constant's field.
private fun Enum<*>.enumAnnotationName(): String {
    // Java exposes each enum constant as a public static field named after it, which carries the
    // Json annotation. Every constant passed here must have @Json; without it getAnnotation
    // returns null and reading name throws.
    val field = javaClass.getField(this.name)
    val annotation = field.getAnnotation(Json::class.java)
    return annotation.name
}

/**
 * The progress bar's labels run from zero NOK to the requested amount, both without decimals;
 * progress itself is whatever the caller passes in.
 */
fun TalteZoAppDto.buildAppCardModel(
    description: String?,
    status: String?,
    progress: Int?,
    sausageBarType: EufemiaSausageBar.EufemiaSausageBarType,
    loadingState: LoadingState,
    accessibilityText: String? = null,
    accessibilityActionHit: String? = null,
    clickListener: View.OnClickListener?,
    animationListener: Function1<Any?, Unit>?,
) = TextWithProgress(
    id = applicationId,
    title = productName,
    rightSideDescription = description,
    rightSideStatus = status,
    progressTextLeft = formatMoney(money = BigDecimal(0).toMoneyDto("NOK"), showDecimals = false),
    progressTextRight = formatMoney(money = requestedLoanAmount, showDecimals = false),
    accessibilityText = accessibilityText,
    accessibilityActionHint = accessibilityActionHit,
    progress = progress,
    sausageBarType = sausageBarType,
    loadingState = loadingState,
    onClickListener = clickListener,
    animationDirection = TextWithProgressModel.TextWithProgressAnimationDirection.MIN_TO_MAX,
    animationListener = animationListener,
)

/**
 * Returns null when the field has no type, so fields rejected by resolveFieldType show nothing.
 * checkedButtonIds are indices of selected entries, e.g. values [a off, b on, c on] give [1, 2].
 */
fun TalteZoFieldDto.toFieldModel(
    onChangeListener: Function1<Any?, Unit>?,
    onClickListener: Function1<Any?, Unit>?,
    textChangeListener: Function2<Any?, Any?, Unit>?,
): CarouselDefaults? = when (type) {
    is FieldType.Checkbox ->
        ToggleGroupModel(
            attributes = with(type.validValues) {
                // toMap keeps the last entry for a repeated displayed value, so two options with
                // the same value become one attribute while the indices still count both.
                map { it.value to it.isSelected }.toMap()
            },
            checkedButtonIds = with(type.validValues) {
                withIndex()
                    .filter { it.value.isSelected }
                    .map { checked -> checked.index }
            },
            onClickListener = onClickListener,
        )
    is FieldType.Dropdown ->
        ToggleGroupModel(
            attributes = with(type.validValues) {
                // Uses the same mapping as the checkbox, but reports through onChangeListener
                // instead of onClickListener.
                map { it.value to it.isSelected }.toMap()
            },
            checkedButtonIds = with(type.validValues) {
                withIndex()
                    .filter { it.value.isSelected }
                    .map { checked -> checked.index }
            },
            onChangeListener = onChangeListener,
        )
    is FieldType.Numbers -> when (type.style) {
        // ACCOUNT and INTEGER pass the same input type value; DOUBLE and MONEY each pass their
        // own, and Text passes 0.
        NumberStyle.ACCOUNT ->
            TextInputItem(
                text = fieldValue,
                placeholderText = type.placeholderText,
                type = 2,
                validationRegex = validationRegex,
                textChangeListenerCallback = textChangeListener,
            )
        NumberStyle.INTEGER ->
            TextInputItem(
                text = fieldValue,
                placeholderText = type.placeholderText,
                type = 2,
                validationRegex = validationRegex,
                textChangeListenerCallback = textChangeListener,
            )
        NumberStyle.DOUBLE ->
            TextInputItem(
                text = fieldValue,
                placeholderText = type.placeholderText,
                type = 3,
                validationRegex = validationRegex,
                textChangeListenerCallback = textChangeListener,
            )
        NumberStyle.MONEY ->
            TextInputItem(
                text = fieldValue,
                placeholderText = type.placeholderText,
                type = 5,
                validationRegex = validationRegex,
                textChangeListenerCallback = textChangeListener,
            )
    }
    is FieldType.Text ->
        TextInputItem(
            text = fieldValue,
            placeholderText = type.placeholderText,
            type = 0,
            validationRegex = validationRegex,
            textChangeListenerCallback = textChangeListener,
        )
    null -> null
}

/**
 * isReserved is the inverse of isActionEnabled, and accessibilityText is passed on as the action
 * hint, not as general accessibility text.
 */
fun TalteZoAppDto.buildAppModel(
    actionLabel: String?,
    isActionEnabled: Boolean,
    clickListener: Function0<Unit>?,
    accessibilityText: String? = null,
) = TextWithLinkModel(
    null,
    null,
    text = productName,
    footerText = actionLabel,
    isReserved = !isActionEnabled,
    onClickListener = clickListener,
    accessibilityActionHint = accessibilityText,
)
