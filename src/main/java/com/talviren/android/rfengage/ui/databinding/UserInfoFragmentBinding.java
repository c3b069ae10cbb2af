/*
 * Binds the user info form layout to typed fields: six TextInputLayout and six TextInputEditText
 * views, a consent group with a checkbox, label and error label, a SwitchCompat, a question text
 * and a next-button text. bind looks up all nineteen child views by id in one fixed order. It
 * returns a binding only when every lookup succeeds; otherwise it throws a NullPointerException
 * naming the first missing id. The inflate overloads create the view tree and hand its root to
 * bind, and bind can also be called on an existing view.
 */
package com.talviren.android.rfengage.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talviren.android.rfengage.ui.R;

public final class UserInfoFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btNext;

  /**
   * Unlike the content fields of the state bindings, which are their own root, consent is a
   * separate ConstraintLayout found by id below the root.
   */
  @NonNull
  public final ConstraintLayout consent;

  @NonNull
  public final CheckBox consentCheckBox;

  @NonNull
  public final AppCompatTextView consentLabel;

  @NonNull
  public final AppCompatTextView consentLabelError;

  /**
   * The et and il fields are looked up independently by their own ids. bind does not check how
   * they are nested, only that each id resolves to a view of the declared type.
   */
  @NonNull
  public final TextInputEditText etAge;

  @NonNull
  public final TextInputEditText etCity;

  @NonNull
  public final TextInputEditText etMail;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etNickname;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputLayout ilAge;

  @NonNull
  public final TextInputLayout ilCity;

  @NonNull
  public final TextInputLayout ilMail;

  @NonNull
  public final TextInputLayout ilName;

  @NonNull
  public final TextInputLayout ilNickname;

  @NonNull
  public final TextInputLayout ilPhone;

  @NonNull
  public final SwitchCompat switchPersistent;

  @NonNull
  public final AppCompatTextView tvQuestion;

  /**
   * Private, so the only caller is bind, after every argument has passed its null check.
   */
  private UserInfoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btNext, @NonNull ConstraintLayout consent,
      @NonNull CheckBox consentCheckBox, @NonNull AppCompatTextView consentLabel,
      @NonNull AppCompatTextView consentLabelError, @NonNull TextInputEditText etAge,
      @NonNull TextInputEditText etCity, @NonNull TextInputEditText etMail,
      @NonNull TextInputEditText etName, @NonNull TextInputEditText etNickname,
      @NonNull TextInputEditText etPhone, @NonNull TextInputLayout ilAge,
      @NonNull TextInputLayout ilCity, @NonNull TextInputLayout ilMail,
      @NonNull TextInputLayout ilName, @NonNull TextInputLayout ilNickname,
      @NonNull TextInputLayout ilPhone, @NonNull SwitchCompat switchPersistent,
      @NonNull AppCompatTextView tvQuestion) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.consent = consent;
    this.consentCheckBox = consentCheckBox;
    this.consentLabel = consentLabel;
    this.consentLabelError = consentLabelError;
    this.etAge = etAge;
    this.etCity = etCity;
    this.etMail = etMail;
    this.etName = etName;
    this.etNickname = etNickname;
    this.etPhone = etPhone;
    this.ilAge = ilAge;
    this.ilCity = ilCity;
    this.ilMail = ilMail;
    this.ilName = ilName;
    this.ilNickname = ilNickname;
    this.ilPhone = ilPhone;
    this.switchPersistent = switchPersistent;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself, while a non-null
    // parent still supplies its layout params. Attaching happens by hand below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.user_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoFragmentBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view that was not found.
    int id;
    // The checks follow the order of the id assignments below, so the reported id is the first
    // absent one. With both et_age and tv_question missing, the message names et_age, and
    // tv_question is never looked up.
    missingId: {
      id = R.id.bt_next;
      // findChildViewById searches the views below rootView, not rootView itself. Its result is
      // cast to the declared type, so a view of another type under this id throws
      // ClassCastException rather than the missing-view exception.
      AppCompatTextView btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.consent;
      ConstraintLayout consent = ViewBindings.findChildViewById(rootView, id);
      if (consent == null) {
        break missingId;
      }

      id = R.id.consent_checkBox;
      CheckBox consentCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (consentCheckBox == null) {
        break missingId;
      }

      id = R.id.consent_label;
      AppCompatTextView consentLabel = ViewBindings.findChildViewById(rootView, id);
      if (consentLabel == null) {
        break missingId;
      }

      id = R.id.consent_label_error;
      AppCompatTextView consentLabelError = ViewBindings.findChildViewById(rootView, id);
      if (consentLabelError == null) {
        break missingId;
      }

      id = R.id.et_age;
      TextInputEditText etAge = ViewBindings.findChildViewById(rootView, id);
      if (etAge == null) {
        break missingId;
      }

      id = R.id.et_city;
      TextInputEditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_mail;
      TextInputEditText etMail = ViewBindings.findChildViewById(rootView, id);
      if (etMail == null) {
        break missingId;
      }

      id = R.id.et_name;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      TextInputEditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.et_phone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.il_age;
      TextInputLayout ilAge = ViewBindings.findChildViewById(rootView, id);
      if (ilAge == null) {
        break missingId;
      }

      id = R.id.il_city;
      TextInputLayout ilCity = ViewBindings.findChildViewById(rootView, id);
      if (ilCity == null) {
        break missingId;
      }

      id = R.id.il_mail;
      TextInputLayout ilMail = ViewBindings.findChildViewById(rootView, id);
      if (ilMail == null) {
        break missingId;
      }

      id = R.id.il_name;
      TextInputLayout ilName = ViewBindings.findChildViewById(rootView, id);
      if (ilName == null) {
        break missingId;
      }

      id = R.id.il_nickname;
      TextInputLayout ilNickname = ViewBindings.findChildViewById(rootView, id);
      if (ilNickname == null) {
        break missingId;
      }

      id = R.id.il_phone;
      TextInputLayout ilPhone = ViewBindings.findChildViewById(rootView, id);
      if (ilPhone == null) {
        break missingId;
      }

      // The view under this id must be a SwitchCompat. A platform Switch is not a subclass of
      // SwitchCompat and would fail the cast.
      id = R.id.switchPersistent;
      SwitchCompat switchPersistent = ViewBindings.findChildViewById(rootView, id);
      if (switchPersistent == null) {
        break missingId;
      }

      id = R.id.tv_question;
      AppCompatTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout. The
      // arguments must follow the constructor's parameter order exactly, because many parameters
      // share a type and a swapped pair would still compile.
      return new UserInfoFragmentBinding((ConstraintLayout) rootView, btNext, consent,
          consentCheckBox, consentLabel, consentLabelError, etAge, etCity, etMail, etName,
          etNickname, etPhone, ilAge, ilCity, ilMail, ilName, ilNickname, ilPhone, switchPersistent,
          tvQuestion);
    }
    // getResourceName turns the numeric id into its package:id/entry name. For example, a missing
    // phone field yields a message ending in id/et_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
