/*
 * Subclass that binds SettingInterFragment to the fragment_inter_setting layout using
 * AndroidAnnotations view notifiers. onCreate injects the message service and bus context and
 * registers this fragment as a view listener. onCreateView inflates and keeps the root view.
 * onViewCreated then fires onViewChanged, which looks up every view by id, attaches the quality
 * and submit click handlers and calls fillUserForm. The stored root is cleared in onDestroyView,
 * so every lookup afterwards returns null.
 */
package fr.talviren.franceinfo.presentation.activities.overflow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.library.donnee.dto.bus.BusContext_;
import fr.talviren.library.service.applicatif.message.SendMessageSAImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;

public final class SettingInterFragment_
    extends SettingInterFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Root used for every id lookup; null before onCreateView and after onDestroyView.
     */
    private View rootView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's OnViewChangedNotifier around the injections and super.onCreate, then
        // restores the previous notifier so nested fragments are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        this.init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before the view exists every lookup yields null, and each bound field would be null too.
        if (rootView_ == null) {
            return null;
        } else {
            return rootView_.findViewById(id);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation happens only when the parent returns no view. Passing false leaves attaching
        // to the fragment manager.
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView_ == null) {
            rootView_ = inflater.inflate(R.layout.fragment_inter_setting, container, false);
        }
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        // Cleared before super so later lookups cannot reach the torn-down view.
        rootView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Injected before super.onCreate runs, so busContext is ready when onStart registers on
        // the radio bus.
        sendMessageService = SendMessageSAImpl_.getInstance_(getActivity());
        busContext = BusContext_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens after the view exists. It triggers onViewChanged with this fragment as the
        // HasViews.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each id fills an inherited field; an id missing from the layout leaves its field null.
        this.buttonText = hasViews.internalFindViewById(R.id.txtButton);
        this.infoLayout = hasViews.internalFindViewById(R.id.layoutInfo);
        this.bottomLayout = hasViews.internalFindViewById(R.id.layoutBottom);
        this.objectEdit = hasViews.internalFindViewById(R.id.editObjectMess);
        this.twitterEdit = hasViews.internalFindViewById(R.id.editTwitter);
        this.mailEdit = hasViews.internalFindViewById(R.id.editMail);
        this.trunkEdit = hasViews.internalFindViewById(R.id.editTrunkMess);
        this.stepText = hasViews.internalFindViewById(R.id.txtStep);
        this.hdCheckLayout = hasViews.internalFindViewById(R.id.layoutCheckHD);
        this.nameEdit = hasViews.internalFindViewById(R.id.editName);
        this.titleText = hasViews.internalFindViewById(R.id.txtTitle);
        this.stepContentLayout = hasViews.internalFindViewById(R.id.layoutContentStep);
        this.okContentLayout = hasViews.internalFindViewById(R.id.layoutContentOK);
        this.sendInfoLayout = hasViews.internalFindViewById(R.id.layoutInfoSend);
        this.sdCheckLayout = hasViews.internalFindViewById(R.id.layoutCheckSD);
        this.okText = hasViews.internalFindViewById(R.id.txtOK);
        this.infoText = hasViews.internalFindViewById(R.id.txtInfo);
        this.sendContentLayout = hasViews.internalFindViewById(R.id.layoutContentSend);
        // The clickable rows are not kept in fields. A listener is attached only when the view is
        // found.
        View btnSD = hasViews.internalFindViewById(R.id.layout_item_sd);
        if (btnSD != null) {
            btnSD.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    selectSd();
                }
            });
        }
        View btnHD = hasViews.internalFindViewById(R.id.layout_item_hd);
        if (btnHD != null) {
            btnHD.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    selectHd();
                }
            });
        }
        View layoutButton = hasViews.internalFindViewById(R.id.layoutButton);
        if (layoutButton != null) {
            layoutButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    submit();
                }
            });
        }
        // Runs last because it writes into the edit texts and layouts bound above.
        fillUserForm();
    }

}
