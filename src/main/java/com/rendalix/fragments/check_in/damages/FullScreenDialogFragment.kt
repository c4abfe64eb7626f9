package com.rendalix.fragments.check_in.damages

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import com.rendalix.R

open class FullScreenDialogFragment : DialogFragment {
  constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)
  /**
   * Fragments are recreated on restore through a no-argument constructor.
   */
  constructor()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // setStyle only takes effect before the dialog is created.
    setStyle(STYLE_NORMAL, R.style.DialogTheme)
  }
}
