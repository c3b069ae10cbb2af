/*
 * Holds typed references to the tab header, the pager and the toolbar of the fragment_programs
 * layout. inflate creates that view tree and sends its root to bind. bind finds each child by ID,
 * in a fixed order, and passes them to the private constructor, or throws a NullPointerException
 * naming the first absent ID. All fields are final and non-null once a binding exists.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.talviren.radio.franceinter.android.R;

public final class FragmentProgramsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout programsHeader;

  @NonNull
  public final ViewPager2 programsViewPager;

  @NonNull
  public final Toolbar toolBar;

  private FragmentProgramsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout programsHeader, @NonNull ViewPager2 programsViewPager,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.programsHeader = programsHeader;
    this.programsViewPager = programsViewPager;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Gives back the root passed to bind, typed as ConstraintLayout because of the cast in bind.
    return rootView;
  }

  @NonNull
  public static FragmentProgramsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgramsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only supplies layout parameters. When attachToParent is
    // true, the addView call attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_programs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgramsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the ID just searched. For example, a missing programs_view_pager stops the search before
    // tool_bar is checked.
    missingId: {
      id = R.id.programsHeader;
      TabLayout programsHeader = ViewBindings.findChildViewById(rootView, id);
      if (programsHeader == null) {
        break missingId;
      }

      id = R.id.programs_view_pager;
      ViewPager2 programsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (programsViewPager == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The root cast happens only after all three children were found.
      return new FragmentProgramsBinding((ConstraintLayout) rootView, programsHeader,
          programsViewPager, toolBar);
    }
    // Turns the saved ID into its resource name for the missing-view exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
