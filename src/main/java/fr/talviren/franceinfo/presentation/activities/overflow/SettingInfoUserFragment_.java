/*
 * SettingInfoUserFragment_ extends SettingInfoUserFragment to inject busContext, supply the form's
 * root view and bind its three edits, two quality checks and three clickable rows. onCreate
 * registers this instance on its own notifier, and onCreateView keeps the parent's view or
 * inflates fragment_setting_info_user. Once the view exists, onViewCreated notifies, and
 * onViewChanged binds the fields, wires the submit, HD and SD rows, and calls fillFields last.
 */
package fr.talviren.franceinfo.presentation.activities.overflow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.library.donnee.dto.bus.BusContext_;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;

public final class SettingInfoUserFragment_
    extends SettingInfoUserFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Set in onCreateView and cleared in onDestroyView; internalFindViewById reads it.
     */
    private View rootView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is current only during injection and the parent's onCreate, then the previous
        // notifier is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return rootView == null?null:rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // Used when the parent returns null from onCreateView; the parent class shown here
            // does not override onCreateView.
            rootView = inflater.inflate(R.layout.fragment_setting_info_user, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cleared before the parent's teardown so lookups after destruction return null.
        rootView = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        // Lands on this instance's notifier, which onCreate made current just before.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        busContext = BusContext_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding waits until the parent's onViewCreated has run, when the root view is available.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The edits and check layouts are assigned without null checks, and fillFields writes to
        // the edits directly, so the layout must contain these ids.
        nameEdit = hasViews.internalFindViewById(R.id.editName);
        sdLayout = hasViews.internalFindViewById(R.id.layoutCheckSD);
        emailEdit = hasViews.internalFindViewById(R.id.editMail);
        hdLayout = hasViews.internalFindViewById(R.id.layoutCheckHD);
        twitterEdit = hasViews.internalFindViewById(R.id.editTwitter);
        View v;
        // The layoutButton row submits the form; rows missing from the layout get no listener.
        v = hasViews.internalFindViewById(R.id.layoutButton);
        if (v!= null) {
            v.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    submitForm();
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
        // Runs after every field is bound, because fillFields sets the edit texts and the quality
        // checks immediately.
        fillFields();
    }

}
