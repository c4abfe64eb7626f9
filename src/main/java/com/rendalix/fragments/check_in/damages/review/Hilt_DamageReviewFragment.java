/*
 * Sets up Hilt field injection for DamageReviewFragment, the subclass this base is cast to. Either
 * onAttach overload lets the superclass attach, builds one context wrapper from the attached
 * context and runs inject(). inject() takes the generated component from a lazily created
 * component manager and passes this fragment to its generated injector. getContext returns that
 * wrapper and the inflater is cloned around a new one, so the fragment and its inflated views
 * reach Hilt through this fragment.
 */
package com.rendalix.fragments.check_in.damages.review;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.rendalix.fragments.check_in.damages.FullScreenDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/**
 * Base for DamageReviewFragment that wraps its context and injects fields when it attaches.
 */
public abstract class Hilt_DamageReviewFragment extends FullScreenDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Null until initializeComponentContext first runs; afterwards it is what getContext returns,
   * and its activity is what a later Activity attach is checked against.
   */
  public ContextWrapper componentContext;

  /**
   * Written only next to componentContext; while false, getContext returns null whenever the
   * superclass reports no context.
   */
  public boolean disableGetContextFix;

  /**
   * Null until componentManager() first runs; generatedComponent, and through it inject, read it
   * only through that method.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Never reset, so a fragment that detaches and later re-attaches to the same activity keeps the
   * objects injected the first time.
   */
  public boolean injected = false;

  public Hilt_DamageReviewFragment() {
  }

  /**
   * Forwards the int argument unchanged to the matching FullScreenDialogFragment constructor.
   */
  public Hilt_DamageReviewFragment(int i) {
    super(i);
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(@NonNull Activity activity) {
    // The superclass attaches first so that super.getContext() already holds the activity when
    // initializeComponentContext wraps it.
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A second attach must come from the same activity. Retaining the fragment across activities
    // would leave the wrapped context and injected objects tied to the old one.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Both onAttach overloads can run for a single attach, so setup and injection are idempotent.
    initializeComponentContext();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(@NonNull Context context) {
    // Same order as the Activity overload, without the activity check: inject comes last because
    // building the component needs an attached fragment.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      // Built once from the first attached context. Later calls keep this wrapper, so the
      // component context never changes for the fragment's lifetime.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read only at the same time the wrapper is built, so the flag reflects the first attached
      // context.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Not attached yet: report no context unless the get-context fix is disabled
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // When the fix is disabled, this can build the wrapper before attach, around a null base
    // context.
    initializeComponentContext();
    return componentContext;
  }

  @Override
  @NonNull
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    // Each call builds a fresh wrapper around the inflater, separate from componentContext.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context that leads back to this fragment, so views with their own Hilt
    // component can reach it.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Creates the FragmentComponentManager which provides the Hilt components.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    // Creates the manager on first use; inject() casts the result to this fragment's generated
    // injector interface.
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field makes a manager built under the lock visible to
    // other threads. That way only one manager is ever created.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    // The cast below throws ClassCastException unless this is a DamageReviewFragment and the
    // component implements its generated injector.
    if (!injected) {
      // Set before injecting, so a repeated onAttach never injects twice.
      injected = true;
      ((DamageReviewFragment_GeneratedInjector) generatedComponent()).injectDamageReviewFragment((DamageReviewFragment) this);
    }
  }

  @Override
  @NonNull
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // @HiltViewModel classes are created through Hilt. Other view models fall back to the default
    // factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
