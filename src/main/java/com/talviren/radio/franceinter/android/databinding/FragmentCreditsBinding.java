/*
 * Binds the credits layout: ten required children of a ConstraintLayout root, eight text views and
 * two image views, are found by id and kept in public final fields. Both inflate overloads route
 * through bind, which checks the ids one after another in a fixed order and throws a
 * NullPointerException naming the first one absent, so no field of a returned binding is null.
 * Adding a view to this binding means editing the field list, the constructor and bind together.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.franceinter.android.R;

public final class FragmentCreditsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView creditsEditor;

  @NonNull
  public final AppCompatTextView creditsInfosLogsApp;

  @NonNull
  public final AppCompatTextView creditsLicenses;

  @NonNull
  public final ImageView creditsLogo;

  @NonNull
  public final AppCompatTextView creditsMessage;

  @NonNull
  public final AppCompatTextView creditsPhone;

  @NonNull
  public final AppCompatTextView creditsTermsOfUse;

  @NonNull
  public final AppCompatTextView creditsTitle;

  @NonNull
  public final AppCompatTextView creditsVersion;

  /**
   * Filled from a lookup whose id name differs from this field's name, so searching the layout for
   * the field name will not find the view.
   */
  @NonNull
  public final ImageView talviRenLogo;

  /**
   * Argument order must follow bind's call exactly, since several neighbouring parameters share
   * the AppCompatTextView type and a swap would still compile.
   */
  private FragmentCreditsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView creditsEditor, @NonNull AppCompatTextView creditsInfosLogsApp,
      @NonNull AppCompatTextView creditsLicenses, @NonNull ImageView creditsLogo,
      @NonNull AppCompatTextView creditsMessage, @NonNull AppCompatTextView creditsPhone,
      @NonNull AppCompatTextView creditsTermsOfUse, @NonNull AppCompatTextView creditsTitle,
      @NonNull AppCompatTextView creditsVersion, @NonNull ImageView talviRenLogo) {
    this.rootView = rootView;
    this.creditsEditor = creditsEditor;
    this.creditsInfosLogsApp = creditsInfosLogsApp;
    this.creditsLicenses = creditsLicenses;
    this.creditsLogo = creditsLogo;
    this.creditsMessage = creditsMessage;
    this.creditsPhone = creditsPhone;
    this.creditsTermsOfUse = creditsTermsOfUse;
    this.creditsTitle = creditsTitle;
    this.creditsVersion = creditsVersion;
    this.talviRenLogo = talviRenLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreditsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so root is the layout's own root view; it is added
   * to parent only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static FragmentCreditsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_credits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreditsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the throw name the failing view; with all views
      // present except the version text, id is R.id.credits_version at the break.
      id = R.id.credits_editor;
      AppCompatTextView creditsEditor = ViewBindings.findChildViewById(rootView, id);
      if (creditsEditor == null) {
        break missingId;
      }

      id = R.id.credits_infos_logs_app;
      AppCompatTextView creditsInfosLogsApp = ViewBindings.findChildViewById(rootView, id);
      if (creditsInfosLogsApp == null) {
        break missingId;
      }

      id = R.id.credits_licenses;
      AppCompatTextView creditsLicenses = ViewBindings.findChildViewById(rootView, id);
      if (creditsLicenses == null) {
        break missingId;
      }

      id = R.id.credits_logo;
      ImageView creditsLogo = ViewBindings.findChildViewById(rootView, id);
      if (creditsLogo == null) {
        break missingId;
      }

      id = R.id.credits_message;
      AppCompatTextView creditsMessage = ViewBindings.findChildViewById(rootView, id);
      if (creditsMessage == null) {
        break missingId;
      }

      id = R.id.credits_phone;
      AppCompatTextView creditsPhone = ViewBindings.findChildViewById(rootView, id);
      if (creditsPhone == null) {
        break missingId;
      }

      id = R.id.credits_terms_of_use;
      AppCompatTextView creditsTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (creditsTermsOfUse == null) {
        break missingId;
      }

      id = R.id.credits_title;
      AppCompatTextView creditsTitle = ViewBindings.findChildViewById(rootView, id);
      if (creditsTitle == null) {
        break missingId;
      }

      id = R.id.credits_version;
      AppCompatTextView creditsVersion = ViewBindings.findChildViewById(rootView, id);
      if (creditsVersion == null) {
        break missingId;
      }

      // This is the last check, so it is reported only when all nine earlier lookups succeeded.
      id = R.id.radio_france_logo;
      ImageView talviRenLogo = ViewBindings.findChildViewById(rootView, id);
      if (talviRenLogo == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here after all lookups pass.
      return new FragmentCreditsBinding((ConstraintLayout) rootView, creditsEditor,
          creditsInfosLogsApp, creditsLicenses, creditsLogo, creditsMessage, creditsPhone,
          creditsTermsOfUse, creditsTitle, creditsVersion, talviRenLogo);
    }
    // Turns the integer id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
