/*
 * Meta-annotation that previews the annotated composable on two phones, a Pixel 4A and a Nexus 5,
 * both with system UI shown.
 */
package com.rendalix.compose.util;

import androidx.compose.ui.tooling.preview.Preview;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Both entries share the group used by PreviewSuperLongDevice, so filtering on that group shows
 * all three devices together.
 */
@Preview.Container({@Preview(device = "id:pixel_4a", group = "Device Group", name = "Phone 1. Pixel 4A", showSystemUi = true), @Preview(device = "id:Nexus 5", group = "Device Group", name = "Phone 2. Nexus 5", showSystemUi = true)})
@Retention(RetentionPolicy.RUNTIME)
public @interface MultiDevicePreview {
}
