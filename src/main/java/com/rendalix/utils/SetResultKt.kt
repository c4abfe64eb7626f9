/*
 * Stores a Bundle under the key for the previous back-stack entry, if one exists.
 */
package com.rendalix.utils

import android.os.Bundle
import androidx.navigation.NavController

fun NavController.setResult(requestKey: String, bundleOf: Bundle) {
    previousBackStackEntry?.savedStateHandle?.set(requestKey, bundleOf)
}
