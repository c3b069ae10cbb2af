/*
 * Binds the fragment_alarms layout, rooted in a ConstraintLayout, to typed references for its app
 * bar, toolbar, recycler view, create button and next-alarm label. It also holds the no-content
 * image, title and message plus their Group. Either inflate overload produces the root and passes
 * it to bind. bind searches the hierarchy for each of the nine children by id and only then calls
 * the private constructor, so all fields are non-null. Any absent child stops the search and
 * raises a NullPointerException naming it.
 */
package fr.talviren.alarm.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import fr.talviren.alarm.ui.R;

public final class FragmentAlarmsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout alarmsAppbar;

  @NonNull
  public final FloatingActionButton alarmsCreateAlarmButton;

  @NonNull
  public final AppCompatTextView alarmsNextAlarmLabelTextview;

  @NonNull
  public final AppCompatImageView alarmsNoContentImage;

  @NonNull
  public final AppCompatTextView alarmsNoContentMessage;

  @NonNull
  public final AppCompatTextView alarmsNoContentTitle;

  /**
   * A ConstraintLayout Group is a helper view; here it is found by id like the other children.
   */
  @NonNull
  public final Group alarmsPlaceHolderGroups;

  @NonNull
  public final RecyclerView alarmsRecyclerview;

  @NonNull
  public final Toolbar alarmsToolbar;

  /**
   * Private so instances only come from bind, once all nine lookups have succeeded.
   */
  private FragmentAlarmsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout alarmsAppbar,
      @NonNull FloatingActionButton alarmsCreateAlarmButton,
      @NonNull AppCompatTextView alarmsNextAlarmLabelTextview,
      @NonNull AppCompatImageView alarmsNoContentImage,
      @NonNull AppCompatTextView alarmsNoContentMessage,
      @NonNull AppCompatTextView alarmsNoContentTitle, @NonNull Group alarmsPlaceHolderGroups,
      @NonNull RecyclerView alarmsRecyclerview, @NonNull Toolbar alarmsToolbar) {
    this.rootView = rootView;
    this.alarmsAppbar = alarmsAppbar;
    this.alarmsCreateAlarmButton = alarmsCreateAlarmButton;
    this.alarmsNextAlarmLabelTextview = alarmsNextAlarmLabelTextview;
    this.alarmsNoContentImage = alarmsNoContentImage;
    this.alarmsNoContentMessage = alarmsNoContentMessage;
    this.alarmsNoContentTitle = alarmsNoContentTitle;
    this.alarmsPlaceHolderGroups = alarmsPlaceHolderGroups;
    this.alarmsRecyclerview = alarmsRecyclerview;
    this.alarmsToolbar = alarmsToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlarmsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters because inflation never attaches. Attaching happens
   * afterwards through addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FragmentAlarmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_alarms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlarmsBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a null result can break out of this labeled block with
    // id naming that view; the first missing view in this order is reported. Example: if
    // alarms_recyclerview is absent, the seven earlier lookups succeed and id becomes
    // R.id.alarms_recyclerview. The break then skips alarms_toolbar and the return, and the
    // message names the recycler view.
    missingId: {
      id = R.id.alarms_appbar;
      AppBarLayout alarmsAppbar = ViewBindings.findChildViewById(rootView, id);
      if (alarmsAppbar == null) {
        break missingId;
      }

      id = R.id.alarms_create_alarm_button;
      FloatingActionButton alarmsCreateAlarmButton = ViewBindings.findChildViewById(rootView, id);
      if (alarmsCreateAlarmButton == null) {
        break missingId;
      }

      id = R.id.alarms_next_alarm_label_textview;
      AppCompatTextView alarmsNextAlarmLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (alarmsNextAlarmLabelTextview == null) {
        break missingId;
      }

      id = R.id.alarms_no_content_image;
      AppCompatImageView alarmsNoContentImage = ViewBindings.findChildViewById(rootView, id);
      if (alarmsNoContentImage == null) {
        break missingId;
      }

      id = R.id.alarms_no_content_message;
      AppCompatTextView alarmsNoContentMessage = ViewBindings.findChildViewById(rootView, id);
      if (alarmsNoContentMessage == null) {
        break missingId;
      }

      id = R.id.alarms_no_content_title;
      AppCompatTextView alarmsNoContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (alarmsNoContentTitle == null) {
        break missingId;
      }

      id = R.id.alarms_place_holder_groups;
      Group alarmsPlaceHolderGroups = ViewBindings.findChildViewById(rootView, id);
      if (alarmsPlaceHolderGroups == null) {
        break missingId;
      }

      id = R.id.alarms_recyclerview;
      RecyclerView alarmsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (alarmsRecyclerview == null) {
        break missingId;
      }

      id = R.id.alarms_toolbar;
      Toolbar alarmsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (alarmsToolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentAlarmsBinding((ConstraintLayout) rootView, alarmsAppbar,
          alarmsCreateAlarmButton, alarmsNextAlarmLabelTextview, alarmsNoContentImage,
          alarmsNoContentMessage, alarmsNoContentTitle, alarmsPlaceHolderGroups, alarmsRecyclerview,
          alarmsToolbar);
    }
    // getResourceName turns the id left by the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
