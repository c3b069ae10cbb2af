/*
 * Sets SettingsActivity's injected fields through Hilt as soon as the activity has a context, and
 * sends its default ViewModel factory through Hilt as well. Both constructors register a context
 * listener that calls inject. inject takes the activity component from a lazily built
 * ActivityComponentManager and passes the instance to the component's
 * SettingsActivity_GeneratedInjector. The injected flag limits that to one run per instance.
 */
package com.talviren.radio.franceinter.android.screen.settings;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for SettingsActivity that hooks field injection into the activity lifecycle (Hilt's generated
 * base, which the first commit lacks; written in the style of the committed ones).
 */
public abstract class Hilt_SettingsActivity extends AppCompatActivity implements GeneratedComponentManager {
  /**
   * Written once while holding componentManagerLock and read without the lock afterwards; volatile
   * makes that unlocked read see a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_SettingsActivity() {
    _initHiltInternal();
  }

  Hilt_SettingsActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  /**
   * Context listeners run at the start of onCreate, so the fields are injected before any subclass
   * code that follows its super.onCreate call.
   */
  private void _initHiltInternal() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * The cast of this assumes the concrete instance is a SettingsActivity; any other subclass would
   * fail with a ClassCastException when the injector is called.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SettingsActivity_GeneratedInjector) generatedComponent()).injectSettingsActivity(UnsafeCasts.<SettingsActivity>unsafeCast(this));
    }
  }
}
