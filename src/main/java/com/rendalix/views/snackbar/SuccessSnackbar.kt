package com.rendalix.views.snackbar

import com.rendalix.R

/**
 * Fixed colour pair: green100 background, white text.
 */
public object SuccessSnackbar : PredefinedSnackbarResImpl(R.color.green100, R.color.white)
