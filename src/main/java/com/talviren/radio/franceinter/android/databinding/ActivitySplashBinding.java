/*
 * Binds the activity_splash layout, whose root is itself a SplashContentView with no bound
 * children. inflate passes the inflated root to bind, which only checks it for null and casts it.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talviren.radio.franceinter.android.R;
import com.talviren.radio.franceinter.android.ui.view.SplashContentView;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final SplashContentView rootView;

  @NonNull
  public final SplashContentView splashContentView;

  private ActivitySplashBinding(@NonNull SplashContentView rootView,
      @NonNull SplashContentView splashContentView) {
    this.rootView = rootView;
    this.splashContentView = splashContentView;
  }

  @Override
  @NonNull
  public SplashContentView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // No child lookup happens, so the only failure here is a null root, and the message is the
    // parameter name rather than a resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and the splashContentView field refer to the same object, so getRoot and the field
    // are interchangeable.
    SplashContentView splashContentView = (SplashContentView) rootView;

    return new ActivitySplashBinding((SplashContentView) rootView, splashContentView);
  }
}
