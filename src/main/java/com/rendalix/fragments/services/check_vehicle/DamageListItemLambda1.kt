/*
 * Stacks two DamageListItem rows in a top-aligned, start-aligned column with sample text: the
 * first has no click handler and eight badges, the second is clickable with a single badge.
 */
package com.rendalix.fragments.services.check_vehicle

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.rendalix.views.damages.MarkerType

@Composable
internal fun DamageListItemLambda1() {
    Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        DamageListItem(
            date = "asdas d",
            header = "Damageeee e e e  ",
            markerType = MarkerType.Added,
            onClick = null,
            modifier = Modifier.padding(16.dp),
            badges = listOf("1 photos", "Note", "Note", "Note", "Note", "Note", "Note", "Note"),
        )
        // remember keeps the same empty lambda across recompositions, so the second item gets a
        // stable onClick instead of a new instance each time.
        val onClick = remember { {} }
        DamageListItem(
            date = "asdas d",
            header = "Damageeee e e e  ",
            markerType = MarkerType.Added,
            onClick = onClick,
            modifier = Modifier.padding(16.dp),
            badges = listOf("1 photos"),
        )
    }
}
