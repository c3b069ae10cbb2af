/*
 * Runs a live-reaction screen that moves through three steps: an identity form, a message form and
 * a confirmation. initScreen picks the first step from the saved user info, and onNextClicked acts
 * according to the current step. validateAddress and submitMessage fill the shared MessageUserDto
 * in two stages, then sendMessage posts it to the service and hands the outcome to showSendResult,
 * which moves to SEND_OK on the UI thread. Every setState call here is followed by updateStepView,
 * because setState only records the step and never touches the views. The view fields and
 * messageService must be assigned before initScreen runs.
 */
package fr.talviren.franceinfo.presentation.activities.react;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.library.commun.utils.ConnexionUtities;
import fr.talviren.library.donnee.dto.message.MessageDto;
import fr.talviren.library.donnee.dto.message.MessageUserDto;
import fr.talviren.library.donnee.dto.message.UserDto;
import fr.talviren.library.service.applicatif.message.SendMessageSA;

import java.util.Map;

import unnamed.StatsTracker;
import unnamed.AppPreferences;

/**
 * Écran d'envoi d'un message en direct, en deux étapes : identité puis message
 */
public class DirectReactActivity extends ActionBarActivity {

    /**
     * Steps of the screen: updateStepView shows one content layout for each, and the back mask and
     * next button both branch on it.
     */
    public enum Step
    {
        EDIT_ADDRESS, EDIT_MESSAGE, SEND_OK,
    }

    protected RelativeLayout stepContentLayout;

    protected RelativeLayout sendContentLayout;

    protected RelativeLayout okContentLayout;

    protected RelativeLayout bottomLayout;

    protected TextView titleText;

    protected TextView stepText;

    protected TextView infoText;

    protected TextView okText;

    protected RelativeLayout infoLayout;

    protected RelativeLayout sendInfoLayout;

    protected EditText nameEdit;

    protected EditText mailEdit;

    protected EditText twitterEdit;

    protected TextView buttonText;

    protected EditText subjectEdit;

    protected EditText bodyEdit;

    protected SendMessageSA messageService;

    /**
     * Null until initScreen sets it, so any branch on it before then finds no step.
     */
    private Step state;
    /**
     * Filled in two stages: the user part comes from initScreen or validateAddress, and the
     * subject and body from submitMessage. sendMessage then posts the whole object.
     */
    private MessageUserDto message;
    private AppPreferences userPrefs;

    /**
     * Méthode de post-constructeur permettant d'initialiser les composants
     */
    void initScreen() {
        // Must exist before getUserInfo below, and validateAddress later uses it to save the
        // identity.
        userPrefs = new AppPreferences(this);
        initActionBar();
        infoLayout.setVisibility(View.GONE);
        sendInfoLayout.setVisibility(View.GONE);
        message = new MessageUserDto();
        // A null map means no saved identity, so the screen starts on the identity form. Otherwise
        // the fields are pre-filled, the user is built from the saved values and the identity step
        // is skipped.
        Map<String, String> userInfos = userPrefs.getUserInfo();
        if (userInfos != null) {
            // Records whether a saved identity existed: true on this branch, false on the other.
            StatsTracker.getInstance().trackAppInfo(getResources().getString(R.string.cp_appinfo_key_identifier_reagir), true);
            String userName = userInfos.get("user_name");
            String userEmail = userInfos.get("user_email");
            String userTwitter = userInfos.get("user_twitter");
            nameEdit.setText(userName);
            mailEdit.setText(userEmail);
            twitterEdit.setText(userTwitter);
            UserDto user = new UserDto();
            user.setEmail(userEmail);
            user.setName(userName);
            user.setTwitterName(userTwitter);
            message.setUser(user);
            setState(Step.EDIT_MESSAGE);
        }
        else {
            StatsTracker.getInstance().trackAppInfo(getResources().getString(R.string.cp_appinfo_key_identifier_reagir), false);
            setState(Step.EDIT_ADDRESS);
        }

        // Needed because setState only stored the step; without it no content layout would be made
        // visible.
        updateStepView();
    }

    /**
     * Initialisation de l'ActionBar
     */
    private void initActionBar() {
        ActionBar mActionBar = getSupportActionBar();

        LayoutInflater inflater = LayoutInflater.from(this);
        // The custom bar view replaces the standard title, so the screen title is set on its own
        // text view below.
        View mCustomView = inflater.inflate(R.layout.view_react_bar, null);

        mActionBar.setDisplayShowCustomEnabled(true);
        // Passing only DISPLAY_SHOW_CUSTOM as the full options value clears the other display
        // flags, such as the default title.
        mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        mActionBar.setCustomView(mCustomView);

        TextView title = (TextView) mCustomView.findViewById(R.id.appbar_title);
        title.setText(R.string.react_title);

        RelativeLayout leftLayout = (RelativeLayout) mCustomView.findViewById(R.id.layout_back_mask);
        // On the message step, back returns to the identity form with its fields still filled. The
        // other steps leave through onBackPressed.
        leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (state)
                {
                    case EDIT_ADDRESS:
                        onBackPressed();
                        break;
                    case EDIT_MESSAGE:
                        setState(Step.EDIT_ADDRESS);
                        updateStepView();
                        break;
                    case SEND_OK:
                        onBackPressed();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Action du bouton suivant
     */
    protected void onNextClicked() {
        // On the identity step, only the form is checked. On the message step, connectivity is
        // checked first, and without it the settings dialog appears instead of a send.
        switch (state)
        {
            case EDIT_ADDRESS:
                validateAddress();
                break;
            case EDIT_MESSAGE:
                if (ConnexionUtities.isConnected(this)) {
                    submitMessage();
                }
                else {
                    showSettingsDialog();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Changement de l'interface en fonction de l'état de l'étape en cours
     */
    private void updateStepView() {
        // Each case makes exactly one of the three content layouts visible and tracks its own
        // screen or event key.
        switch (state)
        {
            case EDIT_ADDRESS:
                StatsTracker.getInstance().trackScreen(this, getResources().getString(R.string.cp_activity_key_reagir_en_direct_identite));

                stepContentLayout.setVisibility(View.VISIBLE);
                sendContentLayout.setVisibility(View.INVISIBLE);
                okContentLayout.setVisibility(View.INVISIBLE);
                // The same bottom button reads next on the identity step and send on the message
                // step.
                buttonText.setText(R.string.react_next);
                break;
            case EDIT_MESSAGE:
                StatsTracker.getInstance().trackScreen(this, getResources().getString(R.string.cp_activity_key_reagir_en_direct_message));

                stepContentLayout.setVisibility(View.INVISIBLE);
                sendContentLayout.setVisibility(View.VISIBLE);
                okContentLayout.setVisibility(View.INVISIBLE);
                buttonText.setText(R.string.react_send);
                break;
            case SEND_OK:
                // The sent-message event is tracked each time the confirmation view is shown.
                StatsTracker.getInstance().trackEvent(getResources().getString(R.string.cp_event_key_reagir_en_direct_message_envoye), null, null, null, null, null, null);

                stepContentLayout.setVisibility(View.INVISIBLE);
                sendContentLayout.setVisibility(View.INVISIBLE);
                okContentLayout.setVisibility(View.VISIBLE);
                // Hiding the bottom bar removes the next button, so nothing more can be sent from
                // this screen.
                bottomLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * @param Step next step
     */
    public void setState(Step Step) {
         this.state = Step;
    }

    /**
     * Validation du formulaire d'identité
     */
    private void validateAddress() {
        // Checks run in order: empty name or mail first, then the mail pattern. For example, an
        // empty name shows react_info_empty and the step stays the same.
        String name = nameEdit.getText().toString();
        String mail = mailEdit.getText().toString();
        String twitter = twitterEdit.getText().toString();
        if (twitter.equals(null)) {
            twitter = "";
        }

        // The Twitter name may be empty. Only name and mail are required, and a value of a single
        // space is not empty and passes.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(mail)) {
            infoText.setText(R.string.react_info_empty);
            infoLayout.setVisibility(View.VISIBLE);
        }
        else {
            if (isValidEmail(mail)) {
                infoLayout.setVisibility(View.GONE);
                UserDto user = new UserDto();
                user.setEmail(mail);
                user.setName(name);
                user.setTwitterName(twitter);
                message.setUser(user);
                // Saving the identity makes the next initScreen start directly on the message step
                // with these values.
                userPrefs.saveUserInfo(name, mail, twitter);
                setState(Step.EDIT_MESSAGE);
                updateStepView();
            }
            else {
                infoText.setText(R.string.react_info_mail);
                infoLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Méthode de vérification de validité d'email
     *
     * @param target chaîne de caractères
     * @return true si l'adresse email de la chaîne est valide, false sinon
     */
    boolean isValidEmail(CharSequence target) {
        // matches() requires the whole string to fit the pattern, not just a part of it.
        return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Validation du formulaire de message
     */
    private void submitMessage() {
        String subject = subjectEdit.getText().toString();
        String body = bodyEdit.getText().toString();

        // Both subject and body are required. The send info layout only becomes visible here and
        // keeps its text.
        if (TextUtils.isEmpty(subject) || TextUtils.isEmpty(body)) {
            sendInfoLayout.setVisibility(View.VISIBLE);
        }
        else {
            sendInfoLayout.setVisibility(View.GONE);
            MessageDto msg = new MessageDto();
            msg.setSubject(subject);
            msg.setBody(body);
            // The message now holds both the user set earlier and this subject and body.
            message.setMessage(msg);
            //Appel au service applicatif
            sendMessage();
        }
    }

    /**
     * Envoi du message
     */
    protected void sendMessage() {
        String urlSend = getString(R.string.url_react);
        // The header value is the auth scheme string followed by the API key in double quotes.
        String key = getString(R.string.auth_scheme_react) + "\"" + getString(R.string.react_api_key) + "\"";
        try {
            // A null or false result counts as a failure, the same as an exception.
            Boolean sent = messageService.sendMessageUser(urlSend, key, message);
            if (sent != null && sent) {
                Log.i("SEND_MESSAGE", "OK");
                showSendResult(true);
            }
            else {
                Log.i("SEND_MESSAGE", "ERROR");
                showSendResult(false);
            }
        }
        catch(Exception e)
        {
            // String.valueOf turns a null exception message into the text "null", so the log call
            // gets a non-null message.
            Log.e("SEND_MESSAGE", String.valueOf(e.getLocalizedMessage()), e);
            showSendResult(false);
        }
    }

    /**
     * Only a delivered message shows the confirmation. Otherwise the error line tells the user, and
     * the message step and its send button stay for another try.
     */
    private void showSendResult(final boolean sent) {
        // Posted to the UI thread because sendMessage may run on a background thread, and the
        // views below must only change on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (sent) {
                    // Clears any earlier error line before the confirmation is shown.
                    infoLayout.setVisibility(View.GONE);
                    setState(Step.SEND_OK);
                    updateStepView();
                }
                else {
                    infoText.setText(R.string.react_info_send);
                    infoLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Affiche une popup de réglages si pas de connexion
     */
    private void showSettingsDialog() {
        // The first button label and listener go to the negative button, which closes the dialog.
        // The second go to the positive button, which opens the system settings.
        showMessageDialog(R.string.information_msg, R.string.annuler, R.string.acceder_reglages, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(Settings.ACTION_SETTINGS));
            }
        });
    }

    /**
     * Builder d'une boite de dialogue standard
     *
     * @param message int ressource id du message à afficher
     * @param okButton ressource id du libellé du bouton négatif
     * @param cancelButton ressource id du libellé du bouton positif
     * @param okListener listener du bouton négatif
     * @param cancelListener listener du bouton positif
     */
    private void showMessageDialog(int message, int okButton, int cancelButton, DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(DirectReactActivity.this);
        // Not cancelable, so only one of the two buttons closes the dialog.
        dialog.setCancelable(false);
        dialog.setMessage(message);
        // A null listener leaves its button out of the dialog.
        if (okListener != null) {
            dialog.setNegativeButton(okButton, okListener);
        }
        if (cancelListener != null) {
            dialog.setPositiveButton(cancelButton, cancelListener);
        }
        dialog.create().show();
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    @Override
    public void onStop()
    {
        // Ends the screen tracking started by trackScreen in updateStepView, before the activity
        // stops.
        StatsTracker.getInstance().endScreen(this);
        super.onStop();
    }
}
