/*
 * Logs when a ViewModel is created and cleared, using one shared tag.
 */
package com.rendalix.utils

import androidx.lifecycle.ViewModel
import timber.log.Timber

fun ViewModel.logInitAndClose(){
	val tag = "ViewModel[${javaClass.name}]{${hashCode()}}"
	Timber.d("Init $tag")
	addCloseable{
		Timber.d("Close $tag")
	}
}
