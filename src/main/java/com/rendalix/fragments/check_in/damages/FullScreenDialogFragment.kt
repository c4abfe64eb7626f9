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

  /**
   * Public-API form of DialogFragment's private dismissInternal: closes the dialog and removes this
   * fragment, with state loss allowed or not, or at once when [immediate] (which never allows it). When [fromOnDismiss] is
   * true the call comes from the dialog's own onDismiss, where DialogFragment has already removed
   * the fragment, so nothing is left to do.
   */
  fun dismissInternal(allowStateLoss: Boolean, fromOnDismiss: Boolean, immediate: Boolean) {
    if (fromOnDismiss) return
    when {
      immediate -> dismissNow()
      allowStateLoss -> dismissAllowingStateLoss()
      else -> dismiss()
    }
  }
}
