/*
 * Base class through which the button view receives its dependencies while it is being
 * constructed. Each constructor calls inject(), which casts the component obtained through a
 * lazily created ViewComponentManager to the injector interface and fills this view's fields. The
 * injected flag limits this to once per instance. Because it runs inside the constructor chain,
 * injected fields are set before the subclass's own field initializers and constructor bodies run.
 */
package com.talviren.radio.franceinter.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.talviren.progresscirclebutton.ProgressCircleButton;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_DynamicProgressCircleButtonView extends ProgressCircleButton implements GeneratedComponentManager {
  private ViewComponentManager componentManager;

  private boolean injected = false;

  Hilt_DynamicProgressCircleButtonView(Context context) {
    super(context);
    inject();
  }

  Hilt_DynamicProgressCircleButtonView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  Hilt_DynamicProgressCircleButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  public final ViewComponentManager componentManager() {
    // Created on first use and then reused, so every generatedComponent call goes through one
    // manager.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((DynamicProgressCircleButtonView_GeneratedInjector) generatedComponent()).injectDynamicProgressCircleButtonView(UnsafeCasts.<DynamicProgressCircleButtonView>unsafeCast(this));
    }
  }
}
