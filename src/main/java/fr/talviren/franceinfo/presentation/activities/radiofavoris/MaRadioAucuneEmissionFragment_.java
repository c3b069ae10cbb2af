package fr.talviren.franceinfo.presentation.activities.radiofavoris;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import fr.talviren.franceinfo.presentation.R;

import unnamed.ViewFinder;
import unnamed.InjectionTarget;
import unnamed.InjectionState;

/**
 * Binds addButton after the view is created, then wires its click through setupButton.
 */
public final class MaRadioAucuneEmissionFragment_ extends MaRadioAucuneEmissionFragment
  implements ViewFinder, InjectionTarget
{

  private View rootView;
  private final InjectionState viewNotifier = new InjectionState();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Swaps in this fragment's notifier so its registration is kept apart, then restores the
    // previous one.
    InjectionState previousViewNotifier = InjectionState.replace(viewNotifier);
    injectServices(savedInstanceState);
    super.onCreate(savedInstanceState);
    InjectionState.replace(previousViewNotifier);
  }

  @Override
  public View findViewById(int id) {
    // Returns null while no view exists.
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
    // Clears the root so lookups return null once the view is destroyed.
    rootView = null;
    super.onDestroyView();
  }

  private void injectServices(Bundle savedInstanceState) {
    InjectionState.register(this);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Triggers injectViews, so addButton is bound only after onCreateView.
    viewNotifier.notifyViews(this);
  }

  @Override
  public void injectViews(ViewFinder finder) {
    addButton = (Button) finder.findViewById(R.id.btnAjout);
    // Must follow the assignment above, since setupButton dereferences addButton.
    setupButton();
  }

}
