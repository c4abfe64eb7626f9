/*
 * Resolves a fuel type's display name to a string using the given context's resources.
 */
@file:JvmName("FuelTypeKt")

package com.rendalix.test

import android.content.Context
import com.rendalix.test.form_lib.getString

fun FuelType.getDisplayText(context: Context): String {
    return this.displayName.getString(context.resources)
}
