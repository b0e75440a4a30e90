package no.mivarex.minbank.features.payments.international.paymentpurpose.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.constants2.SlotConstants
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.tetris.library.components.text.ListHeader

/**
 * List item showing the section header of [ScaffoldContent].
 */
internal val ScaffoldContentListHeaderLambda: @Composable LazyItemScope.() -> Unit =
    {
        ListHeader(
            text = stringResource(SlotConstants.scaffoldListHeader),
            modifier =
                Modifier
                    .background(EufemiaTheme.colors.background)
                    .padding(bottom = Dimens.INSTANCE.xsmall.dp),
        )
    }
