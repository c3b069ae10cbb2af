/*
 * Draws a vertically scrolling contact form with name and email fields, a remember checkbox and a
 * message field. The screen keeps no field values of its own: each text, check state and error
 * flag is read from CommunicationFormViewState, and each change goes out through a callback. Name
 * and email sit in a ConstraintLayout whose ConstraintSet is rebuilt from the measured width, so
 * they stack on narrow screens and sit side by side on wide ones. Next on the keyboard moves focus
 * down through the fields, and Done in the message field calls onValidForm.
 */
package com.talviren.radio.franceinter.android.screen.communicationform

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension

import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.components.CheckboxText
import com.talviren.radio.franceinter.android.components.OutlinedTextFieldWithError
import com.talviren.radio.franceinter.android.theme.ApplicationTheme
import com.talviren.radio.franceinter.android.theme.maxWidthPhonePortrait

/**
 * Only the name and email rows depend on the width. The checkbox and the message field always span
 * the full width below them, with the same side margins.
 */
@Suppress("TooManyFunctions")
@Composable
fun CommunicationFormScreen(
    communicationFormViewState: CommunicationFormViewState,
    onNameChange: (String) -> Unit,
    onEmailChange: (String) -> Unit,
    onIsSaveCheckedChange: (Boolean) -> Unit,
    onMessageChange: (String) -> Unit,
    onValidForm: () -> Unit
) {
    Column(
        modifier = Modifier
            .background(MaterialTheme.colors.background)
            .fillMaxWidth()
            .fillMaxHeight()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Read once here and handed down, so that the Next action in the name and email fields can
        // move focus through the whole column.
        val focusManager = LocalFocusManager.current

        BoxWithConstraints(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(id = R.dimen.communication_form_text_input_layout_margin),
                    end = dimensionResource(id = R.dimen.communication_form_text_input_layout_margin)
                )
        ) {
            // maxWidth is measured inside the side padding, so the two margins are already taken
            // off before the comparison. Because the test is strict, a width exactly equal to
            // maxWidthPhonePortrait gets the side-by-side layout.
            val isPhone = maxWidth < maxWidthPhonePortrait
            // The children are matched to the set through their layoutId strings, so each
            // Modifier.layoutId in CommunicationFormConstraintContent must use the same constant
            // as createRefFor.
            ConstraintLayout(
                constraintSet = communicationFormConstraintSet(
                    isPhone
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = dimensionResource(id = R.dimen.communication_form_main_margin_top)
                    )
            ) {
                CommunicationFormConstraintContent(
                    communicationFormViewState,
                    onNameChange,
                    onEmailChange,
                    focusManager
                )
            }
        }
        // Shared as the top gap above both the checkbox and the message field, so the two stay
        // evenly spaced.
        val defaultSpace = dimensionResource(id = R.dimen.size_24dp)
        CheckboxText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(id = R.dimen.communication_form_text_input_layout_margin),
                    top = defaultSpace,
                    end = dimensionResource(id = R.dimen.communication_form_text_input_layout_margin)
                ),
            checked = communicationFormViewState.saveIsChecked,
            onCheckedChange = onIsSaveCheckedChange,
            text = stringResource(id = R.string.communication_remember_hint)
        )
        // Nothing is checked here. Done only forwards to onValidForm, and any error shows up when
        // the caller sets bodyIsError in the next view state.
        val keyboardActions = KeyboardActions(onDone = {
            onValidForm()
        })
        // The outer modifier places the whole component and modifierTextField fixes only the input
        // box at 160dp. maxLines is capped at 3 inside that taller box.
        OutlinedTextFieldWithError(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(id = R.dimen.communication_form_text_input_layout_margin),
                    top = defaultSpace,
                    end = dimensionResource(id = R.dimen.communication_form_text_input_layout_margin)
                ),
            modifierTextField = Modifier.height(dimensionResource(id = R.dimen.size_160dp)),
            label = stringResource(id = R.string.communication_body_hint),
            value = communicationFormViewState.body,
            maxLines = 3,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = keyboardActions,
            onValueChanged = onMessageChange,
            isInvalidValue = communicationFormViewState.bodyIsError,
            messageError = stringResource(id = R.string.communication_body_empty_error)
        )
        // Leaves space under the message field's error text at the bottom of the scroll.
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.size_16dp)))
    }
}

/**
 * The layout ids place the views in the ConstraintSet, and the test tags are kept separate so UI
 * tests can find each field.
 */
private const val LAYOUT_ID_NAME_OUTLINED_TEXT_FIELD = "LAYOUT_ID_NAME_OUTLINED_TEXT_FIELD"
private const val TAG_NAME_OUTLINED_TEXT_FIELD = "TAG_NAME_OUTLINED_TEXT_FIELD"

private const val LAYOUT_ID_EMAIL_OUTLINED_TEXT_FIELD = "LAYOUT_ID_EMAIL_OUTLINED_TEXT_FIELD"
private const val TAG_EMAIL_OUTLINED_TEXT_FIELD = "TAG_EMAIL_OUTLINED_TEXT_FIELD"

/**
 * Returns a set for one of two layouts. The same two references get different anchors depending on
 * isPhone, and no other input changes the result.
 */
private fun communicationFormConstraintSet(
    isPhone: Boolean
): ConstraintSet =
    ConstraintSet {
        // The guideline splits the layout width in half. For a 600dp wide layout it sits at 300dp,
        // so on the wide layout the name covers 0–300dp and the email 300–600dp. On a phone the
        // guideline is created but not used.
        val centerTextFields = createGuidelineFromStart(fraction = 0.5f)

        val nameOutlinedTextField = createRefFor(LAYOUT_ID_NAME_OUTLINED_TEXT_FIELD)
        val emailOutlinedTextField = createRefFor(LAYOUT_ID_EMAIL_OUTLINED_TEXT_FIELD)

        constrain(nameOutlinedTextField) {
            communicationFormNameConstraints(isPhone, centerTextFields)
        }
        // The name reference is passed in because the phone layout hangs the email from the name's
        // bottom edge.
        constrain(emailOutlinedTextField) {
            communicationFormEmailConstraints(isPhone, nameOutlinedTextField, centerTextFields)
        }
    }

@PreviewNormal
@Composable
fun PreviewNormalCommunicationFormScreen() {
    PreviewCommunicationFormScreen()
}

@PreviewTablet
@Composable
fun PreviewTabletCommunicationFormScreen() {
    PreviewCommunicationFormScreen()
}

/**
 * Preview state has empty fields with the checkbox checked. nameIsError and emailIsError are left
 * to the constructor defaults.
 */
@Composable
private fun PreviewCommunicationFormScreen() {
    ApplicationTheme(
        {
            CommunicationFormScreen(
                communicationFormViewState = CommunicationFormViewState(
                    bodyIsError = false,
                    email = "",
                    name = "",
                    body = "",
                    saveIsChecked = true
                ),
                onNameChange = {},
                onEmailChange = {},
                onIsSaveCheckedChange = {},
                onMessageChange = {},
                onValidForm = {}
            )
        },
        false
    )
}

/**
 * The name and email fields, placed by the ConstraintSet through their layout ids; Next on the
 * keyboard moves the focus on to the following field.
 */
@Composable
private fun CommunicationFormConstraintContent(
    communicationFormViewState: CommunicationFormViewState,
    onNameChange: (String) -> Unit,
    onEmailChange: (String) -> Unit,
    focusManager: FocusManager
) {
    // One options and actions pair serves both fields. Next in the email field also moves focus
    // down, which leaves the constraint layout and goes on toward the controls below it.
    val keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
    val keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) })
    OutlinedTextFieldWithError(
        modifier = Modifier
            .layoutId(LAYOUT_ID_NAME_OUTLINED_TEXT_FIELD)
            .testTag(TAG_NAME_OUTLINED_TEXT_FIELD),
        label = stringResource(id = R.string.communication_name_hint),
        value = communicationFormViewState.name,
        maxLines = 1,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        onValueChanged = onNameChange,
        isInvalidValue = communicationFormViewState.nameIsError,
        messageError = stringResource(id = R.string.communication_name_empty_error)
    )
    OutlinedTextFieldWithError(
        modifier = Modifier
            .layoutId(LAYOUT_ID_EMAIL_OUTLINED_TEXT_FIELD)
            .testTag(TAG_EMAIL_OUTLINED_TEXT_FIELD),
        label = stringResource(id = R.string.communication_email_hint),
        value = communicationFormViewState.email,
        maxLines = 1,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        onValueChanged = onEmailChange,
        isInvalidValue = communicationFormViewState.emailIsError,
        messageError = stringResource(id = R.string.communication_email_empty_error)
    )
}

/**
 * Phone: the name takes the whole width. Wide: it takes the start half.
 */
private fun ConstrainScope.communicationFormNameConstraints(
    isPhone: Boolean,
    centerTextFields: ConstraintLayoutBaseScope.VerticalAnchor
) {
    // Both layouts pin the name to the top-start corner, so only its end anchor changes.
    top.linkTo(parent.top)
    start.linkTo(parent.start)
    if (isPhone) end.linkTo(parent.end) else end.linkTo(centerTextFields)
    // fillToConstraints makes the width span exactly from the start anchor to the end anchor. On
    // the wide layout that is half the width and not the text's own size.
    width = Dimension.fillToConstraints
}

/**
 * Phone: the email goes below the name, on the whole width. Wide: it takes the end half, beside
 * the name.
 */
private fun ConstrainScope.communicationFormEmailConstraints(
    isPhone: Boolean,
    nameOutlinedTextField: ConstrainedLayoutReference,
    centerTextFields: ConstraintLayoutBaseScope.VerticalAnchor
) {
    // On a phone the vertical link to the name is what stacks the fields. On the wide layout both
    // fields link to parent.top, so their tops line up.
    if (isPhone) {
        top.linkTo(nameOutlinedTextField.bottom)
        start.linkTo(parent.start)
    } else {
        top.linkTo(parent.top)
        start.linkTo(centerTextFields)
    }
    // The end anchor is the same for both layouts. Together with fillToConstraints, it stretches
    // the email to the right edge from whichever start anchor was chosen.
    end.linkTo(parent.end)
    width = Dimension.fillToConstraints
}
