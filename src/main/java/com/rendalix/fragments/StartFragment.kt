/*
 * Displays the start screen layout as a Hilt-injectable fragment with no logic of its own.
 */
package com.rendalix.fragments

import com.rendalix.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class StartFragment: Hilt_StartFragment(R.layout.fragment_start)
