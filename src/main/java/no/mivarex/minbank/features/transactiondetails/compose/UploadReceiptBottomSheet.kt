/*
 * Shows a full-width column of three tappable rows for camera, image library and files. Each row
 * hands its tap straight to the matching caller-supplied callback. SelectItem draws each row as an
 * icon followed by a label, both tinted with the theme's accessory colour. The two private
 * functions at the end render these pieces inside EufemiaTheme with the standard overlay and the
 * default loyalty program.
 */
package no.mivarex.minbank.features.transactiondetails.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import app.ui.model.IconSpec
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import resources.Drawables
import resources.Strings

/**
 * Lets the user pick where a receipt comes from: the camera, the image library or the files.
 */
@Composable
fun UploadReceiptBottomSheet(
    cameraClicked: () -> Unit,
    imageLibraryClicked: () -> Unit,
    filesClicked: () -> Unit
) {
    // The background comes before the padding in the modifier chain, so the theme background also
    // fills the top and bottom padding area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(EufemiaTheme.colors.background)
            .padding(top = Dimens.INSTANCE.small.dp, bottom = Dimens.INSTANCE.small.dp)
    ) {
        // The order of these three calls sets the top-to-bottom order of the rows.
        SelectItem(
            title = stringResource(Strings.camera),
            icon = IconSpec(Drawables.camera, null),
            onClick = cameraClicked
        )
        SelectItem(
            title = stringResource(Strings.imageLibrary),
            icon = IconSpec(Drawables.imageLibrary, null),
            onClick = imageLibraryClicked
        )
        SelectItem(
            title = stringResource(Strings.files),
            icon = IconSpec(Drawables.files, null),
            onClick = filesClicked
        )
    }
}

@Composable
private fun BottomSheetPreview() {
    EufemiaTheme(OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        // The three empty lambdas make every row tap do nothing.
        UploadReceiptBottomSheet({}, {}, {})
    }
}

/**
 * The row reads only iconRes from the IconSpec. Its second constructor value is not used here.
 */
@Composable
internal fun SelectItem(
    title: String,
    icon: IconSpec,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(Dimens.INSTANCE.small.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // contentDescription is null, so the label text next to the icon is what carries the row's
        // meaning for accessibility.
        Icon(
            painter = painterResource(id = icon.iconRes),
            contentDescription = null,
            tint = EufemiaTheme.colors.accessory,
        )

        Text(
            text = title,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(start = Dimens.INSTANCE.medium.dp),
            style = EufemiaTheme.typography.body,
            color = EufemiaTheme.colors.accessory
        )
    }
}

@Composable
private fun SelectItemPreview() {
    EufemiaTheme(OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        // Renders a single camera row on its own, with a no-op click.
        SelectItem(
            title = stringResource(Strings.camera),
            icon = IconSpec(Drawables.camera, null),
            onClick = {}
        )
    }
}
