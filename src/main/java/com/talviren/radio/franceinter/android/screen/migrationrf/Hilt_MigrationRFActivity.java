/*
 * Base activity for the migration screen that injects its dependencies once the activity's Context
 * becomes available. It lazily creates one ActivityComponentManager per instance, takes the
 * component from it, casts that component to MigrationRFActivity_GeneratedInjector and lets it
 * fill the MigrationRFActivity's members. The default ViewModel factory is also routed through
 * DefaultViewModelFactories.
 */
package com.talviren.radio.franceinter.android.screen.migrationrf;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MigrationRFActivity extends AppCompatActivity implements GeneratedComponentManager {
  /**
   * Marked volatile so that the double-checked lock in componentManager() publishes a fully built
   * manager to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Keeps inject() to at most one injection per instance, however often it is called.
   */
  private boolean injected = false;

  Hilt_MigrationRFActivity() {
    _initHiltInternal();
  }

  Hilt_MigrationRFActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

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
        // This second check inside the lock is needed because another thread may have created the
        // manager while this one waited.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public GeneratedComponentManager componentManager_2() {
    return componentManager();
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

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a re-entrant call returns early; unsafeCast assumes
      // this instance is a MigrationRFActivity.
      injected = true;
      ((MigrationRFActivity_GeneratedInjector) generatedComponent()).injectMigrationRFActivity(UnsafeCasts.unsafeCast(this));
    }
  }
}
