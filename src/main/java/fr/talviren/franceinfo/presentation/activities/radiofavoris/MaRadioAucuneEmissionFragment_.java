/*
 * Binds btnAjout into addButton once the fragment's view exists and then wires its click handler.
 * onCreate registers this fragment on its own notifier, onViewCreated fires it, and onViewChanged
 * looks views up through internalFindViewById, which reads the root view stored by onCreateView.
 */
package fr.talviren.franceinfo.presentation.activities.radiofavoris;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import fr.talviren.franceinfo.presentation.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MaRadioAucuneEmissionFragment_ extends MaRadioAucuneEmissionFragment
  implements HasViews, OnViewChangedListener
{

  private View rootView;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Swaps in this fragment's notifier during init_ and onCreate so the registration in init_
    // lands on it; the previous notifier is put back afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Returns null before the view exists and after onDestroyView.
    return (rootView == null)? null:rootView.findViewById(id);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    this.rootView = super.onCreateView(inflater, container, savedInstanceState);
    return rootView;
  }

  @Override
  public void onDestroyView() {
    // Cleared so lookups after the view is destroyed return null instead of reaching a detached
    // view.
    rootView = null;
    super.onDestroyView();
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Triggers onViewChanged, so addButton is bound only after onCreateView.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // addButton must be bound before setupButton attaches its click listener.
    addButton = hasViews.internalFindViewById(R.id.btnAjout);
    setupButton();
  }

}
