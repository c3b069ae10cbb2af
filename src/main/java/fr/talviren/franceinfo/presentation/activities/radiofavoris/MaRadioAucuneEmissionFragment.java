/*
 * Shows the empty-state screen with an add button that posts a section-change event on the default
 * EventBus. The section id is 3 when the is_france_inter resource equals "1" and 4 otherwise, read
 * when the button is set up; setupButton needs addButton bound, so it runs only after the view
 * exists.
 */
package fr.talviren.franceinfo.presentation.activities.radiofavoris;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import fr.talviren.franceinfo.presentation.R;

import de.greenrobot.event.EventBus;
import unnamed.AudioPlaybackHost;
import unnamed.SectionChangeEvent;

public class MaRadioAucuneEmissionFragment extends Fragment {

    /**
     * Set only when the attaching activity implements AudioPlaybackHost; otherwise it stays null.
     */
    private AudioPlaybackHost host;

    protected Button addButton;
    private String franceInterFlag = "";

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof AudioPlaybackHost) {
            this.host = (AudioPlaybackHost) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_maradio_aucune_emission, container, false);
        return rootView;
    }

    /**
     * Needs addButton to be bound already, which is why it is called from onViewChanged.
     */
    void setupButton() {
        franceInterFlag = getActivity().getResources().getString(R.string.is_france_inter);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Any value other than "1" sends section id 4.
                if (franceInterFlag.equals("1")) {
                    sendPlayRequest(3);
                } else {
                    sendPlayRequest(4);
                }
            }

        });
    }

    private void sendPlayRequest(int radioId) {
        // Posts on the default EventBus; a subscriber to SectionChangeEvent handles the switch,
        // not this fragment.
        EventBus.getDefault().post(new SectionChangeEvent(radioId));
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

}
