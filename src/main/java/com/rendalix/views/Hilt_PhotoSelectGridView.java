/*
 * FrameLayout base that injects its PhotoSelectGridView subclass from every constructor. It does
 * this through a lazily created ViewComponentManager whose component is cast to
 * PhotoSelectGridView_GeneratedInjector. Injection therefore finishes before the subclass
 * constructor body runs.
 */
package com.rendalix.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_PhotoSelectGridView extends FrameLayout implements GeneratedComponentManagerHolder {
  /**
   * Built on the first componentManager() call, which happens during construction through
   * inject().
   */
  public ViewComponentManager componentManager;

  public boolean injected;

  public Hilt_PhotoSelectGridView(Context context) {
    super(context);
    inject();
  }

  public Hilt_PhotoSelectGridView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_PhotoSelectGridView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @TargetApi(21)
  public Hilt_PhotoSelectGridView(Context context, @Nullable AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    // Annotated for API 21 because the four-argument FrameLayout constructor exists only from that
    // level on.
    inject();
  }

  @Override
  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so any later call returns at once.
      injected = true;
      ((PhotoSelectGridView_GeneratedInjector) generatedComponent()).injectPhotoSelectGridView((PhotoSelectGridView) this);
    }
  }
}
