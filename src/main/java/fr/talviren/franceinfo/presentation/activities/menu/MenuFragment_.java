/*
 * Extends MenuFragment to supply its dependencies, its views and its click wiring through
 * AndroidAnnotations. onCreate injects the services and the bus context and registers the fragment
 * as a view-change listener. onCreateView inflates fragment_menu, and onViewCreated fires
 * onViewChanged, which binds every view by id, attaches click listeners that call the matching
 * handlers and finally runs initMenu. trackPlay is rerouted onto a background executor.
 */
package fr.talviren.franceinfo.presentation.activities.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.library.donnee.dto.bus.BusContext_;
import fr.talviren.library.service.applicatif.bd.broadcast.RetrieveBroadcastSAImpl_;
import fr.talviren.library.service.applicatif.bd.configuration.RetrieveCategorySAImpl_;
import fr.talviren.library.service.applicatif.bd.configuration.RetrieveEventConfigSAImpl_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.BackgroundExecutor;

public final class MenuFragment_ extends MenuFragment implements HasViews, OnViewChangedListener {


    private View rootView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's own notifier so that the registration in init_ goes to it. The
        // previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the services and bus are assigned before any later
        // lifecycle step uses them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView. In that case every field bound
        // in onViewChanged would be null.
        return (rootView == null)?null:rootView.findViewById(id);}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The support Fragment's onCreateView returns null, so the menu layout is inflated here
        // with attachToRoot false.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_menu, container, false);}
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Dropping the root view here means a later lookup returns null instead of finding views
        // from a destroyed hierarchy.
        rootView = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        // Registers this fragment so that onViewChanged is called when views are bound in
        // onViewCreated.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Each service and the bus context are obtained from getInstance_ with the host activity,
        // before any view or bus registration needs them.
        eventConfigService = RetrieveEventConfigSAImpl_.getInstance_(getActivity());
        broadcastService = RetrieveBroadcastSAImpl_.getInstance_(getActivity());
        categoryService = RetrieveCategorySAImpl_.getInstance_(getActivity());
        busContext = BusContext_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Calls the base implementation first, then notifies the listener. Because this runs on
        // every view creation, views are rebound and the menu is rebuilt each time.
        super.onViewCreated(view, savedInstanceState);
        // This triggers onViewChanged, which ends with initMenu, so views and menu are built on every
        // view creation.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null when the id is absent from the layout. The listener blocks below
        // check for that, but initMenu does not.
        this.layoutParentEvents = hasViews.internalFindViewById(R.id.layoutParentEvents);
        this.txtMenuMaRadio = hasViews.internalFindViewById(R.id.txtMenuMaRadio);
        this.txtMenuDirect = hasViews.internalFindViewById(R.id.txtMenuDirect);
        this.txtContact = hasViews.internalFindViewById(R.id.txtContact);
        this.layoutListEvents = hasViews.internalFindViewById(R.id.layoutListEvents);
        this.txtRedirigerAvis = hasViews.internalFindViewById(R.id.txtRedirigerAvis);
        this.txtMenuTroisMinutes = hasViews.internalFindViewById(R.id.txtMenuTroisMinutes);
        this.txtMenuReagirEnDirect = hasViews.internalFindViewById(R.id.txtMenuReagirEnDirect);
        this.txtReveil = hasViews.internalFindViewById(R.id.txtReveil);
        this.layoutMenuRubriques = hasViews.internalFindViewById(R.id.layoutMenuRubriques);
        this.layoutParametres = hasViews.internalFindViewById(R.id.layoutParametres);
        this.txtLesPlusPartage = hasViews.internalFindViewById(R.id.txtLesPlusPartage);
        this.txtMenuToutes_emissions = hasViews.internalFindViewById(R.id.txtMenuToutes_emissions);
        this.txtAccueil = hasViews.internalFindViewById(R.id.txtAccueil);
        this.txtReglage = hasViews.internalFindViewById(R.id.txtReglage);
        this.txtCredit = hasViews.internalFindViewById(R.id.txtCredit);
        this.txtLesPlusConsulte = hasViews.internalFindViewById(R.id.txtLesPlusConsulte);
        this.txtGestionAlerte = hasViews.internalFindViewById(R.id.txtGestionAlerte);
        this.txtMenuVideos = hasViews.internalFindViewById(R.id.txtMenuVideos);
        this.txtMenuVideosDirect = hasViews.internalFindViewById(R.id.txtMenuVideosDirect);
        // Each fixed entry receives a listener that calls the protected handler of the same name
        // in MenuFragment. Entries missing from the layout get no listener.
        if (txtGestionAlerte != null) {
            txtGestionAlerte.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    MenuFragment_.this.txtGestionAlerte();
                }
            });
        }
        if (txtContact != null) {
            txtContact.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    MenuFragment_.this.txtContact();
                }
            });
        }
        if (txtReveil != null) {
            txtReveil.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    MenuFragment_.this.txtReveil();
                }
            });
        }
        if (txtMenuVideos != null) {
            txtMenuVideos.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    MenuFragment_.this.txtMenuVideos();
                }
            });
        }
        if (txtRedirigerAvis != null) {
            txtRedirigerAvis.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    MenuFragment_.this.txtRedirigerAvis();
                }
            });
        }
        if (txtMenuDirect != null) {
            txtMenuDirect.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    MenuFragment_.this.txtMenuDirect();
                }
            });
        }
        if (txtMenuToutes_emissions != null) {
            txtMenuToutes_emissions.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    MenuFragment_.this.txtMenuToutes_emissions();
                }
            });
        }
        if (txtMenuTroisMinutes != null) {
            txtMenuTroisMinutes.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    MenuFragment_.this.txtMenuTroisMinutes();
                }
            });
        }
        if (txtMenuVideosDirect != null) {
            txtMenuVideosDirect.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    MenuFragment_.this.txtMenuVideosDirect();
                }
            });
        }
        if (txtLesPlusConsulte != null) {
            txtLesPlusConsulte.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    MenuFragment_.this.txtLesPlusConsulte();
                }
            });
        }
        if (txtMenuReagirEnDirect != null) {
            txtMenuReagirEnDirect.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    MenuFragment_.this.txtMenuReagirEnDirect();
                }
            });
        }
        if (txtMenuMaRadio != null) {
            txtMenuMaRadio.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    MenuFragment_.this.txtMenuMaRadio();
                }
            });
        }
        if (txtReglage != null) {
            txtReglage.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    MenuFragment_.this.txtReglage();
                }
            });
        }
        if (txtAccueil != null) {
            txtAccueil.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    MenuFragment_.this.txtAccueil();
                }
            });
        }
        if (txtCredit != null) {
            txtCredit.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    MenuFragment_.this.txtCredit();
                }
            });
        }
        if (txtLesPlusPartage != null) {
            txtLesPlusPartage.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    MenuFragment_.this.txtLesPlusPartage();
                }
            });
        }
        // Runs last, after every field is bound, because initMenu fills layoutMenuRubriques,
        // layoutListEvents and layoutParametres and collects the fixed entries.
        initMenu();
    }

    @Override
    public void trackPlay(final String name, final String chapter, final String audioDuration, final boolean isLive) {
        // Sends analytics through BackgroundExecutor instead of the caller's thread. Failures go to the
        // default uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    // Calls the base implementation, which sends the hit only if tracker has
                    // already been created by initMenu.
                    MenuFragment_.super.trackPlay(name, chapter, audioDuration, isLive);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }});
    }

}
