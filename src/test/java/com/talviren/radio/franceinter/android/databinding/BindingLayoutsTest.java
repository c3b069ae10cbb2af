/*
 * Robolectric tests that inflate the app's generated view bindings and check how they map views.
 * Included layouts get their own nested bindings, and a merge-rooted layout attaches its views to
 * the parent it is given. Binding a view tree that lacks the layout's ids fails. Each test builds
 * its bindings from one inflater, taken from the application context; the tests share no other
 * state.
 */
package com.talviren.radio.franceinter.android.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import com.talviren.radio.franceinter.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The view bindings inflate the packed layouts: plain roots, included layouts and merge roots. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

  /**
   * The inflater on the next line depends on this context, so the field order matters: both are
   * set per test instance before any test method runs.
   */
  private final Context context = ApplicationProvider.getApplicationContext();
  private final LayoutInflater inflater = LayoutInflater.from(context);

  @Test
  public void includedLayoutsAreBoundThroughTheirOwnBindings() {
    ViewLoaderLastDiffusionsBinding binding = ViewLoaderLastDiffusionsBinding.inflate(inflater);
    // the include's id replaces the included root's, and each include is a separate copy
    assertEquals(R.id.skeleton_diffusion1, binding.skeletonDiffusion1.getRoot().getId());
    assertEquals(R.id.skeleton_diffusion8, binding.skeletonDiffusion8.getRoot().getId());
    assertNotSame(binding.skeletonDiffusion1.getRoot(), binding.skeletonDiffusion2.getRoot());
    // the root is bound under its own id as well
    assertSame(binding.getRoot(), binding.skeletonLastDiffusions);
  }

  @Test
  public void mergeLayoutAddsItsViewsToTheParent() {
    FrameLayout parent = new FrameLayout(context);
    // A merge layout has no root of its own, so inflate needs the parent, and getRoot answers that
    // same parent.
    ViewFavouriteCardBinding binding = ViewFavouriteCardBinding.inflate(inflater, parent);
    assertSame(parent, binding.getRoot());
    assertTrue(parent.getChildCount() > 0);
    assertSame(parent, binding.showFavouriteConstraintLayout.getParent());
  }

  @Test
  public void bindingAViewWithoutTheLayoutNamesTheFirstMissingId() {
    try {
      // The empty FrameLayout holds none of the layout's ids, so bind stops at its first lookup;
      // the NullPointerException's message ends with that missing view's resource name.
      FragmentCreditsBinding.bind(new FrameLayout(context));
      fail("bind must refuse a view without the layout's views");
    } catch (NullPointerException e) {
      assertTrue(e.getMessage(), e.getMessage().endsWith("id/credits_editor"));
    }
  }
}
