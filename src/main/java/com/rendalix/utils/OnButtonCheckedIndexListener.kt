/*
 * Records the position in views of the last checked toggle-group button id.
 */
package com.rendalix.utils

import com.google.android.material.button.MaterialButtonToggleGroup

class OnButtonCheckedIndexListener(
	val views:Array<Int>,
):MaterialButtonToggleGroup.OnButtonCheckedListener{
	var index:Int?=null
		private set

	fun Int.getIndexOf():Int? {
		return views.indexOf(this).let{
			if(it<0) null
			else it
		}
	}
	override fun onButtonChecked(group: MaterialButtonToggleGroup?, checkedId: Int,isChecked: Boolean) {
		// Unchecks are ignored; an id not in views sets index to null.
		if(!isChecked)return
		index=checkedId.getIndexOf()

	}

}
