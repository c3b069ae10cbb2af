/*
 * Wraps a layout whose root view is itself a WebView and gives typed access to it. Both inflate
 * overloads read R.layout.activity_web_view and pass the result to bind, which checks that root
 * and casts it.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talviren.radio.franceinter.android.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView webView;

  private ActivityWebViewBinding(@NonNull WebView rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. It is added below only when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the WebView, so getRoot() and webView return the same object.
    WebView webView = (WebView) rootView;

    return new ActivityWebViewBinding((WebView) rootView, webView);
  }
}
