/*
 * Shows a section heading as bold h1 text in the primaryOnSurface colour, with a top gap so
 * consecutive titles stay apart. A preview stacks two titles in a column under the application
 * theme.
 */
package com.talviren.radio.franceinter.android.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight

import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.theme.ApplicationTheme

@TalviRenAllDevicesMultiPreviewTheme
@Composable
fun PreviewContactTitle() {
    ApplicationTheme(
        {
            Column {
                SectionTitle("Titre 1")
                SectionTitle("Titre 2")
            }
        },
        false
    )
}

/**
 * Display a big bold title
 * @param title text of the title
 */
@Composable
fun SectionTitle(title: String) {
    // Only top padding is applied, so horizontal placement and the space below the title come from
    // the parent layout.
    Text(
        text = title,
        modifier = Modifier.padding(top = dimensionResource(id = R.dimen.size_24dp)),
        color = colorResource(id = R.color.primaryOnSurface),
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.h1
    )
}
