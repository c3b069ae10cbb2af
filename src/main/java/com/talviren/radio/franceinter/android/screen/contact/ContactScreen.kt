/*
 * Renders a stateless help-and-contact screen as a single column: a help section with one button
 * for background playback, then a contact section with three buttons for reacting, contacting the
 * mediator and sending app feedback. The composable keeps no state of its own. Each button hands
 * its click to one of the four lambdas the caller supplies, so navigation and tracking happen
 * wherever those callbacks are wired. A preview at the end draws the screen inside the application
 * theme with no-op callbacks.
 */
package com.talviren.radio.franceinter.android.screen.contact

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.components.CircleImageButton
import com.talviren.radio.franceinter.android.components.SectionTitle
import com.talviren.radio.franceinter.android.theme.ApplicationTheme

@Composable
fun ContactScreen(
    onReactAction: () -> Unit,
    onContactMediatorAction: () -> Unit,
    onAppFeedbackAction: () -> Unit,
    onBatteryOptimizationAction: () -> Unit
) {
    // Top padding is zero while start, end and bottom share the same 24dp dimension resource, so
    // the first section title sits flush against whatever is placed above the column.
    Column(
        modifier = Modifier
            .background(MaterialTheme.colors.background)
            .padding(
                start = dimensionResource(R.dimen.size_24dp),
                top = 0.dp,
                end = dimensionResource(R.dimen.size_24dp),
                bottom = dimensionResource(R.dimen.size_24dp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SectionTitle(title = stringResource(R.string.contact_help_section))

        // Only this button passes a description string; the three contact buttons below pass null
        // for it.
        CircleImageButton(
            imageId = R.drawable.ic_baseline_volume_off_24,
            text = stringResource(R.string.contact_background_playback_title),
            description = stringResource(R.string.contact_background_playback_description),
            onClick = onBatteryOptimizationAction
        )

        SectionTitle(title = stringResource(R.string.contact_contact_section))

        CircleImageButton(
            imageId = R.drawable.ic_chat_bubble,
            text = stringResource(R.string.contact_card_show_reaction),
            description = null,
            onClick = onReactAction
        )

        CircleImageButton(
            imageId = R.drawable.ic_email,
            text = stringResource(R.string.contact_card_mediator_contact),
            description = null,
            onClick = onContactMediatorAction
        )

        CircleImageButton(
            imageId = R.drawable.ic_build,
            text = stringResource(R.string.contact_card_app_feedback),
            description = null,
            onClick = onAppFeedbackAction
        )
    }
}

@Preview
@Composable
private fun PreviewContactScreen() {
    // The callbacks are empty lambdas so the preview can render without a view model or any
    // navigation behind it.
    ApplicationTheme({
        ContactScreen(
            onBatteryOptimizationAction = {},
            onReactAction = {},
            onContactMediatorAction = {},
            onAppFeedbackAction = {},
        )
    }, false)
}
