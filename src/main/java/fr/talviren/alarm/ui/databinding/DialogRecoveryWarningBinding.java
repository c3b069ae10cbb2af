/*
 * Binds the dialog_recovery_warning layout, rooted in a NestedScrollView, to typed references to
 * its image, message and title views. Inflating goes through bind, which finds the three children
 * by id and constructs the binding only when each is present. Otherwise it throws with the missing
 * view's resource name. As with the battery dialog binding, resources come from
 * fr.talviren.alarm.ui.R.
 */
package fr.talviren.alarm.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.talviren.alarm.ui.R;

public final class DialogRecoveryWarningBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView dialogRecoveryImageview;

  @NonNull
  public final TextView dialogRecoveryMessageTextview;

  @NonNull
  public final TextView dialogRecoveryTitleTextview;

  private DialogRecoveryWarningBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView dialogRecoveryImageview,
      @NonNull TextView dialogRecoveryMessageTextview,
      @NonNull TextView dialogRecoveryTitleTextview) {
    this.rootView = rootView;
    this.dialogRecoveryImageview = dialogRecoveryImageview;
    this.dialogRecoveryMessageTextview = dialogRecoveryMessageTextview;
    this.dialogRecoveryTitleTextview = dialogRecoveryTitleTextview;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecoveryWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so the parent only supplies layout parameters; with attachToParent
   * true, a non-null parent is required for addView.
   */
  @NonNull
  public static DialogRecoveryWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_recovery_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecoveryWarningBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means a break leaves the id of the first absent view, checked
    // in image, message, title order.
    missingId: {
      id = R.id.dialog_recovery_imageview;
      ImageView dialogRecoveryImageview = ViewBindings.findChildViewById(rootView, id);
      if (dialogRecoveryImageview == null) {
        break missingId;
      }

      id = R.id.dialog_recovery_message_textview;
      TextView dialogRecoveryMessageTextview = ViewBindings.findChildViewById(rootView, id);
      if (dialogRecoveryMessageTextview == null) {
        break missingId;
      }

      id = R.id.dialog_recovery_title_textview;
      TextView dialogRecoveryTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (dialogRecoveryTitleTextview == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the root is not a NestedScrollView.
      return new DialogRecoveryWarningBinding((NestedScrollView) rootView, dialogRecoveryImageview,
          dialogRecoveryMessageTextview, dialogRecoveryTitleTextview);
    }
    // Only reached through a break; the recorded id becomes a resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
