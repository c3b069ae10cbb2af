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

import unnamed.InjectionState;
import unnamed.InjectionTarget;
import unnamed.ViewFinder;

/**
 * Subclass that wires services and views into SettingInterFragment and inflates
 * fragment_inter_setting when the parent gives no view.
 */
public final class SettingInterFragment_
    extends SettingInterFragment
    implements ViewFinder, InjectionTarget
{

    private View rootView_;
    private final InjectionState viewHelper_ = new InjectionState();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's InjectionState around the injections and super.onCreate, then
        // restores the previous state so nested fragments are not affected.
        InjectionState viewHelperInjection = InjectionState.replaceCurrent(viewHelper_);
        this.initInjections(savedInstanceState);
        super.onCreate(savedInstanceState);
        InjectionState.replaceCurrent(viewHelperInjection);
    }

    @Override
    public View findViewById(int id) {
        if (rootView_ == null) {
            return null;
        } else {
            return rootView_.findViewById(id);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView_ == null) {
            rootView_ = inflater.inflate(R.layout.fragment_inter_setting, container, false);
        }
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        // Cleared before super so that later lookups get null instead of views from a destroyed
        // hierarchy.
        rootView_ = null;
        super.onDestroyView();
    }

    private void initInjections(Bundle savedInstanceState) {
        // The services come from getInstance_ with the activity. That makes them available before
        // super.onCreate runs.
        InjectionState.register(this);
        sendMessageService = SendMessageSAImpl_.getInstance_(getActivity());
        busContext = BusContext_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens after the view exists. It triggers inject with this fragment as the view
        // finder.
        viewHelper_.bind(this);
    }

    @Override
    public void inject(ViewFinder viewFinder) {
        // Fields whose id is absent from the layout become null. Click listeners are attached only
        // when their view is found.
        this.buttonText = (TextView) viewFinder.findViewById(R.id.txtButton);
        this.infoLayout = ((RelativeLayout) viewFinder.findViewById(R.id.layoutInfo));
        this.bottomLayout = ((RelativeLayout) viewFinder.findViewById(R.id.layoutBottom));
        this.objectEdit = ((EditText) viewFinder.findViewById(R.id.editObjectMess));
        this.twitterEdit = ((EditText) viewFinder.findViewById(R.id.editTwitter));
        this.mailEdit = ((EditText) viewFinder.findViewById(R.id.editMail));
        this.trunkEdit = ((EditText) viewFinder.findViewById(R.id.editTrunkMess));
        this.stepText = ((TextView) viewFinder.findViewById(R.id.txtStep));
        this.hdCheckLayout = ((RelativeLayout) viewFinder.findViewById(R.id.layoutCheckHD));
        this.nameEdit = ((EditText) viewFinder.findViewById(R.id.editName));
        this.titleText = ((TextView) viewFinder.findViewById(R.id.txtTitle));
        this.stepContentLayout = ((RelativeLayout) viewFinder.findViewById(R.id.layoutContentStep));
        this.okContentLayout = ((RelativeLayout) viewFinder.findViewById(R.id.layoutContentOK));
        this.sendInfoLayout = ((RelativeLayout) viewFinder.findViewById(R.id.layoutInfoSend));
        this.sdCheckLayout = ((RelativeLayout) viewFinder.findViewById(R.id.layoutCheckSD));
        this.okText = ((TextView) viewFinder.findViewById(R.id.txtOK));
        this.infoText = ((TextView) viewFinder.findViewById(R.id.txtInfo));
        this.sendContentLayout = ((RelativeLayout) viewFinder.findViewById(R.id.layoutContentSend));
        View btnSD = viewFinder.findViewById(R.id.layout_item_sd);
        if (btnSD != null) {
            btnSD.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    selectSd();
                }
            });
        }
        View btnHD = viewFinder.findViewById(R.id.layout_item_hd);
        if (btnHD != null) {
            btnHD.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    selectHd();
                }
            });
        }
        View layoutButton = viewFinder.findViewById(R.id.layoutButton);
        if (layoutButton != null) {
            layoutButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    submit();
                }
            });
        }
        // Filling the form must come after every field is assigned, because fillUserForm uses them
        // directly.
        fillUserForm();
    }

}
