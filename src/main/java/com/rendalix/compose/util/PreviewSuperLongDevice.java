/*
 * Single-device preview annotation that uses the tall custom spec from PreviewCustomDevices.
 */
package com.rendalix.compose.util;

import androidx.compose.ui.tooling.preview.Preview;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SUPER_LONG must stay a compile-time constant, since annotation attributes accept only constants.
 */
@Preview(device = PreviewCustomDevices.SUPER_LONG, group = "Device Group", name = "_Phone super_long", showSystemUi = true)
@Retention(RetentionPolicy.RUNTIME)
public @interface PreviewSuperLongDevice {
}
