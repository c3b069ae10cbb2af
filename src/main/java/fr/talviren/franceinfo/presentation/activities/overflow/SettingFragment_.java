package fr.talviren.franceinfo.presentation.activities.overflow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.library.donnee.dto.bus.BusContext_;

import unnamed.InjectionState;
import unnamed.InjectionTarget;
import unnamed.ViewFinder;

/**
 * Subclass that wires the bus context and the views of SettingFragment; reglage_layout is inflated
 * here only when the parent's onCreateView returns null.
 */
public final class SettingFragment_
    extends SettingFragment
    implements ViewFinder, InjectionTarget
{

    private View rootView;
    private final InjectionState helper = new InjectionState();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The helper is made current for injection and the parent's onCreate, then the previous
        // state is restored.
        InjectionState state = InjectionState.swap(helper);
        injectBusContext(savedInstanceState);
        super.onCreate(savedInstanceState);
        InjectionState.swap(state);
    }

    @Override
    public View findViewById(int id) {
        return rootView == null?null:rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.reglage_layout, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        rootView = null;
        super.onDestroyView();
    }

    private void injectBusContext(Bundle savedInstanceState) {
        // busContext is set before the parent's onCreate, and before onStart registers it on the
        // radio bus.
        InjectionState.register(this);
        busContext = BusContext_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to follow the parent's onViewCreated, once the root view exists.
        helper.inject(this);
    }

    @Override
    public void bindViews(ViewFinder finder) {
        // The size and quality fields must all be assigned before initSettings, whose loops call
        // equals on each of them.
        smallSizeLayout = ((RelativeLayout) finder.findViewById(R.id.layoutCheck));
        normalSizeLayout = ((RelativeLayout) finder.findViewById(R.id.layoutCheckNormal));
        sdLayout = ((RelativeLayout) finder.findViewById(R.id.layoutCheckSD));
        hdLayout = ((RelativeLayout) finder.findViewById(R.id.layoutCheckHD));
        largeSizeLayout = ((RelativeLayout) finder.findViewById(R.id.layoutCheckGrand));
        View v;
        v = finder.findViewById(R.id.layout_item_sd);
        if (v!= null) {
            v.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    selectSd();
                }

            }
            );
        }
        v = finder.findViewById(R.id.layout_item_taillenormale);
        if (v!= null) {
            v.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    selectNormalSize();
                }

            }
            );
        }
        v = finder.findViewById(R.id.layout_item_petitetaille);
        if (v!= null) {
            v.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    selectSmallSize();
                }

            }
            );
        }
        v = finder.findViewById(R.id.layout_item_taillegrande);
        if (v!= null) {
            v.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    selectLargeSize();
                }

            }
            );
        }
        v = finder.findViewById(R.id.layout_item_hd);
        if (v!= null) {
            v.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    selectHd();
                }

            }
            );
        }
        // Called only after every field and listener is bound.
        initSettings();
    }

}
