/*
 * Replaces the inherited inject(), so the injection call made during attach fills this subclass's
 * members through its own injector. It uses the component that the parent's componentManager()
 * already manages.
 */
package com.rendalix.fragments.ocr.camera;

/**
 * Base for ManualTextInputBottomSheetDialogFragment. The Hilt component is held by its parent class; this level only
 * swaps the injection for the subclass's own injector.
 */
public abstract class Hilt_ManualTextInputBottomSheetDialogFragment extends FullScreenBottomSheetDialogFragment {
  /**
   * Checked only by this override. Once it is set, later attach calls skip injection.
   */
  public boolean injected = false;

  public Hilt_ManualTextInputBottomSheetDialogFragment() {
    super();
  }

  public Hilt_ManualTextInputBottomSheetDialogFragment(int i) {
    super(i);
  }

  /**
   * The parent's onAttach calls this override; the flag turns a repeated call into a no-op.
   */
  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((ManualTextInputBottomSheetDialogFragment_GeneratedInjector) generatedComponent()).injectManualTextInputBottomSheetDialogFragment((ManualTextInputBottomSheetDialogFragment) this);
    }
  }
}
