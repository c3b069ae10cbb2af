/*
 * ParametresTabletFragment_ extends ParametresTabletFragment to inject its bus context, supply its
 * root view and bind the parent's row layouts, check images and click handlers. In onCreate it
 * registers itself with its own OnViewChangedNotifier. onCreateView keeps the parent's view, or
 * inflates fragment_section_reglages when the parent returns none. onViewCreated then fires the
 * notifier, which calls onViewChanged: each field is looked up through internalFindViewById, each
 * row found gets a listener calling the matching open method, and initSettings runs last.
 * onDestroyView clears the root so later lookups yield null.
 */
package fr.talviren.franceinfo.presentation.activities.overflow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.library.donnee.dto.bus.BusContext_;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;

public final class ParametresTabletFragment_
    extends ParametresTabletFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the view returned from onCreateView; it is null before the view exists and after
     * onDestroyView, and internalFindViewById depends on that.
     */
    private View rootView;
    /**
     * One notifier per instance. It collects the listeners registered while it is current in
     * onCreate, and onViewCreated notifies them.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is made current while the bus context is injected and the parent's onCreate
        // runs, then the previous notifier is put back, so nested fragments keep their own
        // notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null rather than throwing when no view exists, which is why onViewChanged
        // null-checks each row before attaching a click listener.
        return rootView == null?null:rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's own view takes priority; the layout fallback is inflated only when the
        // parent returns null.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_section_reglages, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cleared before the parent's teardown, so any lookup made after the view is destroyed
        // finds nothing instead of a stale view.
        rootView = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        // Registration goes to whichever notifier is current, which onCreate has just set to this
        // instance's own notifier.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        busContext = BusContext_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views exist only after the parent's onViewCreated, so binding through notifyViewChanged must
        // come after it.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null when the layout has no such id, and the field then stays null;
        // check-image fields are assigned without any check.
        contactLayout = hasViews.internalFindViewById(R.id.layout_item_contact);
        alarmLayout = hasViews.internalFindViewById(R.id.layout_item_reveil);
        creditCheck = hasViews.internalFindViewById(R.id.imgCheckCredit);
        settingsLayout = hasViews.internalFindViewById(R.id.layout_item_reglage);
        parametresLayout = hasViews.internalFindViewById(R.id.layout_item_parametres);
        reviewLayout = hasViews.internalFindViewById(R.id.layout_item_rediger_avis);
        creditLayout = hasViews.internalFindViewById(R.id.layout_item_credit);
        settingsCheck = hasViews.internalFindViewById(R.id.imgCheckReglage);
        gestionAlerteLayout = hasViews.internalFindViewById(R.id.layout_item_gestion_alerte);
        alertCheck = hasViews.internalFindViewById(R.id.imgCheckAlert);
        parametresCheck = hasViews.internalFindViewById(R.id.imgCheckParam);
        // Each row gets a listener only if it exists, so a layout lacking a row simply has no
        // handler for it.
        if (parametresLayout!= null) {
            parametresLayout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    openParametres();
                }

            }
            );
        }
        if (contactLayout!= null) {
            contactLayout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    openContact();
                }

            }
            );
        }
        if (creditLayout!= null) {
            creditLayout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    openCredit();
                }

            }
            );
        }
        if (settingsLayout!= null) {
            settingsLayout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    openSettings();
                }

            }
            );
        }
        if (gestionAlerteLayout!= null) {
            gestionAlerteLayout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    openAlerts();
                }

            }
            );
        }
        if (reviewLayout!= null) {
            reviewLayout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    openReview();
                }

            }
            );
        }
        if (alarmLayout!= null) {
            alarmLayout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    openAlarm();
                }

            }
            );
        }
        // Runs last so that the parent's initSettings sees every field and listener already bound.
        initSettings();
    }

}
