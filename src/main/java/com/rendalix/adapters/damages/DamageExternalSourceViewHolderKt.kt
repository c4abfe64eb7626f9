/*
 * Maps a damage type to its colour and drawable resources. CurrentPass gets wenn_new_damage and
 * mark_detected, and every other type gets the light colour and alternate mark. The properties
 * simply call the functions.
 */
@file:JvmName("DamageExternalSourceViewHolderKt")

package com.rendalix.adapters.damages

import androidx.annotation.ColorRes
import com.rendalix.R
import com.rendalix.repositories.api.wenn.WennDamage

@ColorRes
fun WennDamage.Type.getColorRes(): Int =
    if (this == WennDamage.Type.CurrentPass) R.color.wenn_new_damage else R.color.wenn_new_damage_light

@ColorRes
fun WennDamage.Type.getIconRes(): Int =
    if (this == WennDamage.Type.CurrentPass) R.drawable.mark_detected else R.drawable.mark_detected_alt

/** Property form of [getColorRes]. */
@get:ColorRes
@get:JvmName("colorResOf")
val WennDamage.Type.colorRes: Int
    get() = getColorRes()

/** Property form of [getIconRes]. */
@get:JvmName("iconResOf")
val WennDamage.Type.iconRes: Int
    get() = getIconRes()
