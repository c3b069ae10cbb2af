/*
 * SettingFragment_ extends SettingFragment to inject busContext, provide the root view and bind
 * the five check layouts plus the five clickable option rows. onCreate registers this instance on
 * its own notifier before the parent's onCreate reads the arguments, so busContext is already set
 * when the parent's onStart registers on the radio bus. After the view is created, the notifier
 * calls onViewChanged, which fills the check fields, connects each row found to its select method,
 * and finally calls initSettings.
 */
package fr.talviren.franceinfo.presentation.activities.overflow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.library.donnee.dto.bus.BusContext_;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;

public final class SettingFragment_
    extends SettingFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * The view from onCreateView, read by internalFindViewById; it is null outside the view's
     * lifetime.
     */
    private View rootView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is made current for injection and the parent's onCreate, then the previous
        // notifier is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // A null root gives null lookups, which onViewChanged tolerates for the clickable rows.
        return rootView == null?null:rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // The parent already inflates reglage_layout, so this fallback uses the same layout.
            rootView = inflater.inflate(R.layout.reglage_layout, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cleared before the parent's teardown so no lookup reaches a destroyed view.
        rootView = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        // Goes to this fragment's notifier, because onCreate made it current just before.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        busContext = BusContext_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must follow the parent's onViewCreated, because only then is the root view in
        // place for lookups.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The check layouts are assigned without null checks, and the parent's setSelectedLayout
        // calls equals on each, so the layout must contain all five ids.
        smallSizeLayout = hasViews.internalFindViewById(R.id.layoutCheck);
        normalSizeLayout = hasViews.internalFindViewById(R.id.layoutCheckNormal);
        sdLayout = hasViews.internalFindViewById(R.id.layoutCheckSD);
        hdLayout = hasViews.internalFindViewById(R.id.layoutCheckHD);
        largeSizeLayout = hasViews.internalFindViewById(R.id.layoutCheckGrand);
        // One variable is reused for each clickable row, since only the listener needs the row.
        View v;
        v = hasViews.internalFindViewById(R.id.layout_item_sd);
        if (v!= null) {
            v.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    selectSd();
                }

            }
            );
        }
        v = hasViews.internalFindViewById(R.id.layout_item_taillenormale);
        if (v!= null) {
            v.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    selectNormalSize();
                }

            }
            );
        }
        v = hasViews.internalFindViewById(R.id.layout_item_petitetaille);
        if (v!= null) {
            v.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    selectSmallSize();
                }

            }
            );
        }
        v = hasViews.internalFindViewById(R.id.layout_item_taillegrande);
        if (v!= null) {
            v.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    selectLargeSize();
                }

            }
            );
        }
        v = hasViews.internalFindViewById(R.id.layout_item_hd);
        if (v!= null) {
            v.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    selectHd();
                }

            }
            );
        }
        // Called after all fields are bound, because initSettings immediately shows or hides the
        // check layouts.
        initSettings();
    }

}
