/*
 * SettingInfoUserFragment is a form holding the user's name, email and Twitter handle together
 * with the audio quality choice. A subclass binds the protected fields and busContext, then calls
 * fillFields, which creates the preferences, loads stored user info into the edits and marks the
 * stored quality. submitForm requires a name and a valid email before saving all three values and
 * confirming with a dialog. Quality selection follows the same path as SettingFragment: persist
 * the choice, then replace the live stream only if the radio is playing a live track, which is
 * tracked from the arguments and then from radio bus events.
 */
package fr.talviren.franceinfo.presentation.activities.overflow;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.franceinfo.presentation.activities.TalviRenApplication;
import fr.talviren.library.donnee.constante.radio.RadioState;
import fr.talviren.library.donnee.dto.bus.BusContext;
import fr.talviren.library.donnee.dto.bus.event.RadioServiceEventDto;
import fr.talviren.library.service.applicatif.direct.DirectInfoHelper;
import fr.talviren.library.service.technique.radio.RadioHelper;
import fr.talviren.library.service.technique.radio.RadioTrack;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.AppPreferences;
import unnamed.PlayerLauncher;

public class SettingInfoUserFragment
        extends Fragment
{

    public static String TAG = "SettingInfoUserFragment";
    protected EditText nameEdit;
    protected EditText emailEdit;
    protected EditText twitterEdit;
    protected RelativeLayout hdLayout;
    protected RelativeLayout sdLayout;
    protected BusContext busContext;
    /**
     * Created in fillFields, so submitForm, selectHd and selectSd all require fillFields to have
     * run.
     */
    private AppPreferences settings;
    private boolean isPlaying;
    private boolean isLive;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isLive = getArguments().getBoolean("setting_info.is_live");
            // A missing state key reads as 0 and is passed to RadioState.valueAt unchanged.
            isPlaying = isPlayingState(RadioState.valueAt(getArguments().getInt("setting_info.radio_state")));
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so play-state updates arrive only while started.
        busContext.getRadioBus().register(this);

    }

    @Override
    public void onStop() {
        busContext.getRadioBus().unregister(this);
        super.onStop();
    }

    public void onEventMainThread(RadioServiceEventDto event) {
        // A current track that stops on pause is treated as live, matching the tracks
        // playLiveStream creates.
        isLive = event.getCurrentTrack().isStopOnPause();
        isPlaying = isPlayingState(event.getRadioStat());
    }

    private boolean isPlayingState(RadioState state) {
        return state == RadioState.RESUMED || state == RadioState.INITIALIZING || state == RadioState.INITIALIZED
                || state == RadioState.PLAYING;
    }


    public void fillFields() {

        settings = new AppPreferences(getActivity());
        Map<String, String> userInfo = settings.getUserInfo();

        // With no stored info the edits keep their current text, but the quality check below is
        // still updated.
        if (userInfo != null) {

            // Values are read under the keys user_name, user_email and user_twitter; a missing key
            // yields null for that edit.
            String userName = userInfo.get("user_name");
            String email = userInfo.get("user_email");
            String twitterAccount = userInfo.get("user_twitter");

            nameEdit.setText(userName);
            emailEdit.setText(email);
            twitterEdit.setText(twitterAccount);
        }

        // gestion de la qualité sonore
        updateQualityCheck();
    }

    /**
     * Check si ce qui a été fourni par l'utilisateur est valide.
     */
    protected void submitForm() {

        String nameInput = nameEdit.getText().toString();
        String emailInput = emailEdit.getText().toString();
        String twitterInput = twitterEdit.getText().toString();

        if (twitterInput.equals(null)) {
            twitterInput = "";
        }

        // Name and email are required; an empty Twitter field is still accepted and saved as
        // empty.
        if (!TextUtils.isEmpty(nameInput) && !TextUtils.isEmpty(emailInput)) {
            // Saving and the confirmation happen only when the email matches
            // Patterns.EMAIL_ADDRESS; otherwise the method returns without further action.
            if (isValidEmail(emailInput)) {
                settings.saveUserInfo(nameInput, emailInput, twitterInput);
                // Passing a null negative listener means only the OK button is added, and its
                // empty listener just lets the button close the dialog.
                showDialog(R.string.react_register_ok, 0, android.R.string.ok, null,
                        new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
            }
        } else {
            showDialog(R.string.react_info_empty, 0, android.R.string.ok, null,
                    new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
        }
    }

    protected void selectHd() {
        setSelectedLayout(hdLayout, qualityLayouts());
        // Stored before playLiveStream, which reads quality back from a fresh preferences object.
        settings.setHighQuality(true);
        playLiveStream();
    }

    protected void selectSd() {
        setSelectedLayout(sdLayout, qualityLayouts());
        settings.setHighQuality(false);
        playLiveStream();
    }

    /**
     * A new list in fixed order, HD then SD, for setSelectedLayout to show one and hide the other.
     */
    private List<RelativeLayout> qualityLayouts() {
        List<RelativeLayout> sizesLayouts = new ArrayList<>();
        sizesLayouts.add(hdLayout);
        sizesLayouts.add(sdLayout);
        return sizesLayouts;
    }

    private void updateQualityCheck() {
        if (settings.isHighQuality()) {
            setSelectedLayout(hdLayout, qualityLayouts());
        } else {
            setSelectedLayout(sdLayout, qualityLayouts());
        }
    }

    private void showDialog(int message, int negativeMessageId, int positiveMessageId,
            DialogInterface.OnClickListener negativeListener, DialogInterface.OnClickListener positiveListener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The dialog cannot be cancelled, so the back key leaves it open and only a button
        // dismisses it.
        builder.setCancelable(false);
        builder.setMessage(message);
        // A button is added only when its listener is non-null; for example, negative id 0 with a
        // null listener adds no negative button, so that id is never used.
        if (negativeListener != null) {
            builder.setNegativeButton(negativeMessageId, negativeListener);
        }
        if (positiveListener != null) {
            builder.setPositiveButton(positiveMessageId, positiveListener);
        }
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    boolean isValidEmail(CharSequence target) {
        // The whole input must match the pattern, not just part of it; empty input has already
        // been rejected by the caller.
        return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * @param selectedLayout layout à monter en visibility
     * @param allLayouts     layouts à masquer
     */
    private void setSelectedLayout(RelativeLayout selectedLayout, List<RelativeLayout> allLayouts) {
        // Matching uses equals, and the others become INVISIBLE so they keep their space; each
        // entry must be non-null.
        for (RelativeLayout l : allLayouts) {
            if (l.equals(selectedLayout)) {
                l.setVisibility(View.VISIBLE);
            } else {
                l.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void playLiveStream() {
        TalviRenApplication app = (TalviRenApplication) getActivity().getApplicationContext();
        app.getConfigTalviRen();

        AppPreferences prefs = new AppPreferences(getActivity());
        String url;
        // High quality picks the liveHardCodedUrl128kbits resource; otherwise the
        // liveHardCodedUrl32kbits resource is used.
        if (prefs.isHighQuality()) {
            url = getResources().getString(R.string.liveHardCodedUrl128kbits);
        } else {
            url = getResources().getString(R.string.liveHardCodedUrl32kbits);
        }
        if (url == null) {
            // Quelque chose s'est mal passé sur la récupération des url
            // On passe en haute qualité par defaut, et on prévient l'utilisateur
            prefs.setHighQuality(true);
            url = getString(R.string.url_direct_default);
            updateQualityCheck();
            Toast.makeText(getActivity(), R.string.radio_live_unavailable_message, Toast.LENGTH_SHORT).show();
        }

        RadioTrack radioTrack = new RadioTrack();
        radioTrack.setUrl(url);
        radioTrack.setTitle(getString(R.string.ecoutez_direct));
        radioTrack.setDetail(getString(R.string.ecoute_cours));
        radioTrack.setStopOnPause(true);
        radioTrack.setLowLevelMp3(true);

        // The stream is replaced only when the radio is both playing and live; it is stopped
        // first, then the new track is launched.
        if (isPlaying && isLive) {
            RadioHelper.stopRadio(getActivity());
            PlayerLauncher.play(getActivity(), radioTrack);

            // When the flag resource read here equals "1", the current program is also requested
            // after playback starts.
            if (getString(R.string.is_france_inter).equals("1")) {
                // Si on est sur france inter, on lance la récupération des infos en direct
                DirectInfoHelper.askCurrentProgram(getActivity());
            }
        }
    }
}
