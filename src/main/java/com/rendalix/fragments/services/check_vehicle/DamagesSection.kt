/*
 * Adds the check-vehicle damage rows to a lazy list. damagesSection emits a label item from
 * sectionHeaderItem and then one row per damage from damagesItems. Both get the same horizontal
 * padding so the header and rows line up, and each row reports clicks with its own state object.
 */
package com.rendalix.fragments.services.check_vehicle

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.rendalix.compose.components.SectionLabel
import com.rendalix.test.form_lib.DisplayText
import com.rendalix.test.form_lib.getString

/**
 * Keys default to each damage's id, and Compose requires lazy keys to be unique, so two damages
 * with the same id fail at layout. Passing null for key leaves the rows keyed by position.
 */
internal fun LazyListScope.damagesItems(
    damages: List<DamageListItemState>,
    key: ((DamageListItemState) -> Any)? = { it.id },
    contentType: (DamageListItemState) -> Any = { "DamageListItem" },
    horizontalPadding: Dp = 0.dp,
    onDamageClick: (DamageListItemState) -> Unit,
) {
    items(
        count = damages.size,
        key = key?.let { { index: Int -> key(damages[index]) } },
        contentType = { index: Int -> contentType(damages[index]) },
        itemContent = { index: Int ->
            val damage = damages[index]
            DamageListItem(
                state = damage,
                onClick = { onDamageClick(damage) },
                modifier = Modifier
                    .padding(bottom = 4.dp)
                    .padding(horizontal = horizontalPadding),
            )
        },
    )
}

internal fun LazyListScope.damagesSection(
    damages: List<DamageListItemState>,
    onDamageClick: (DamageListItemState) -> Unit,
    label: DisplayText,
    key: ((DamageListItemState) -> Any)? = { it.id },
    contentType: (DamageListItemState) -> Any = { "DamageListItem" },
    horizontalPadding: Dp = 0.dp,
) {
    // The header is emitted first so it sits above the rows; swapping these calls would put the
    // label at the end.
    sectionHeaderItem(
        label = label,
        horizontalPadding = horizontalPadding,
    )
    damagesItems(
        damages = damages,
        key = key,
        contentType = contentType,
        horizontalPadding = horizontalPadding,
        onDamageClick = onDamageClick,
    )
}

internal fun LazyListScope.sectionHeaderItem(
    label: DisplayText,
    horizontalPadding: Dp = 0.dp,
) {
    // The header has no key, so its identity is positional, and its fixed content type lets it
    // reuse compositions only from other section labels.
    item(
        contentType = { "SectionLabel" },
    ) {
        SectionLabel(
            text = label.getString(),
            modifier = Modifier.padding(horizontal = horizontalPadding),
        )
    }
}
