/*
 * Wraps a Parcelable in a new Bundle under the given key.
 */
package com.rendalix.utils

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf

fun Parcelable.toBundle(key: String) = bundleOf(key to this)
