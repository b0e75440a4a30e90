package no.mivarex.minbank.features.payments.international.paymentpurpose.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.constants2.SlotConstants
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme

/**
 * List item showing the centered title text of [ScaffoldContent].
 */
internal val ScaffoldContentTitleLambda: @Composable LazyItemScope.() -> Unit =
    {
        Text(
                text = stringResource(SlotConstants.scaffoldTitle),
                modifier =
                    Modifier
                        .background(EufemiaTheme.colors.background)
                        .fillMaxWidth()
                        .padding(
                            start = Dimens.INSTANCE.small.dp,
                            top = Dimens.INSTANCE.xsmall.dp,
                            end = Dimens.INSTANCE.small.dp,
                            bottom = Dimens.INSTANCE.large.dp,
                        ),
                color = EufemiaTheme.colors.text,
                textAlign = TextAlign.Center,
                style = EufemiaTheme.typography.body,
            )
    }
