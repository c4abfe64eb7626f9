package com.rendalix.fragments.services.special_cleaning.accepted

import androidx.compose.ui.tooling.preview.Preview

/**
 * Multi-preview for the app's screens: a phone-sized preview on the app's white background, so a
 * screen is seen as the staff see it on their devices.
 */
@Preview(name = "AFS", showBackground = true, backgroundColor = 0xFFFFFFFF, device = "id:pixel_5")
annotation class PreviewAfs
