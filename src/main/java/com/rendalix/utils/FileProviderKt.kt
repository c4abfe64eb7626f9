/*
 * The receiver is unused, and every call returns the same fixed authority.
 */
package com.rendalix.utils

import androidx.core.content.FileProvider

public fun FileProvider.getDefaultAuthority(): String {
  return "com.rendalix.go.provider"
}
