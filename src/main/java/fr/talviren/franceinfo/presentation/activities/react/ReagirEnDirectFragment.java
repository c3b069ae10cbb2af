package fr.talviren.franceinfo.presentation.activities.react;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.AppEventsLogger;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.library.commun.utils.ConnexionUtities;
import fr.talviren.library.donnee.dto.message.MessageDto;
import fr.talviren.library.donnee.dto.message.MessageUserDto;
import fr.talviren.library.donnee.dto.message.UserDto;
import fr.talviren.library.service.applicatif.message.SendMessageSA;

import java.util.Map;

import unnamed.AppPreferences;

/**
 * Single-form variant: identity and message are entered together and sent in one action.
 */
public class ReagirEnDirectFragment extends Fragment {

    protected RelativeLayout stepContentLayout;

    protected RelativeLayout sendContentLayout;

    protected LinearLayout formLayout;

    protected RelativeLayout okContentLayout;

    protected TextView infoText;

    protected TextView okText;

    protected RelativeLayout infoLayout;

    protected EditText nameEdit;

    protected EditText mailEdit;

    protected EditText twitterEdit;

    protected TextView buttonText;

    protected EditText subjectEdit;

    protected EditText bodyEdit;

    protected SendMessageSA messageService;

    private MessageUserDto message;
    private AppPreferences userPrefs;
    /**
     * Blocks new sends while one is running. It is cleared on the UI thread before sendMessage is
     * called and set back at its end.
     */
    boolean canSend = true;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * Méthode de post-constructeur permettant d'initialiser les composants
     */
    void initForm() {
        // Called from the subclass's onViewChanged once the views are bound. Saved identity values
        // only prefill the fields.
        infoLayout.setVisibility(View.GONE);
        message = new MessageUserDto();
        userPrefs = new AppPreferences(getActivity());
        Map<String, String> userInfos = userPrefs.getUserInfo();
        if (userInfos != null) {
            String userName = userInfos.get("user_name");
            String userEmail = userInfos.get("user_email");
            String userTwitter = userInfos.get("user_twitter");
            nameEdit.setText(userName);
            mailEdit.setText(userEmail);
            twitterEdit.setText(userTwitter);
        }
    }

    @Override
    public void onResume() {
        AppEventsLogger.activateApp(getActivity(), getString(R.string.facebook_app_id));
        super.onResume();
    }

    /**
     * Action du bouton suivant
     */
    protected void onNextClicked() {
        // Offline, the settings dialog is shown. Online, a click while canSend is false does
        // nothing.
        if (ConnexionUtities.isConnected(getActivity())) {
            if (canSend) {
                validateAndSend();
            }
        }
        else {
            showSettingsDialog();
        }
    }

    /**
     * Méthode de vérification de validité d'email
     *
     * @param target chaîne de caractères
     * @return true si l'adresse email de la chaîne est valide, false sinon
     */
    boolean isValidEmail(CharSequence target) {
        return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Validation du formulaire
     */
    private void validateAndSend() {
        String name = nameEdit.getText().toString();
        String mail = mailEdit.getText().toString();
        String twitter = twitterEdit.getText().toString();
        String subject = subjectEdit.getText().toString();
        String body = bodyEdit.getText().toString();
        if (twitter.equals(null)) {
            twitter = "";
        }

        // Every field except twitter is required.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(mail) ||
            TextUtils.isEmpty(subject) || TextUtils.isEmpty(body)){
            infoText.setText(R.string.react_info);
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

                infoLayout.setVisibility(View.GONE);
                MessageDto msg = new MessageDto();
                msg.setSubject(subject);
                msg.setBody(body);
                message.setMessage(msg);
                // The identity is saved before sending, whatever the send result.
                userPrefs.saveUserInfo(name, mail, twitter);
                canSend = false;
                sendMessage();
            } else {
                infoText.setText(R.string.react_info_mail);
                infoLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Envoi du message
     */
    protected void sendMessage() {
        // This runs on the BackgroundExecutor thread in the subclass, so canSend is changed off the UI
        // thread.
        canSend = false;
        String urlSend = getString(R.string.url_react);
        String key = getString(R.string.auth_scheme_react) + "\"" + getString(R.string.react_api_key) + "\"";
        try {
            Boolean sent = messageService.sendMessageUser(urlSend, key, message);
            if (sent != null && sent) {
                Log.i("SEND_MESSAGE", "OK");
                // Only a true result shows the success view. A false result or an exception leaves
                // the form as it is, under a line that tells the message was not sent.
                showSuccess();
            }
            else {
                Log.i("SEND_MESSAGE", "ERROR");
                showFailure();
            }
        }
        catch(Exception e)
        {
            Log.e("SEND_MESSAGE", String.valueOf(e.getLocalizedMessage()), e);
            showFailure();
        }
        canSend = true;
    }

    /**
     * Affiche le formulaire de succès
     */
    protected void showSuccess() {
        // Shows the confirmation and hides the form.
        okContentLayout.setVisibility(View.VISIBLE);
        formLayout.setVisibility(View.GONE);
    }

    /**
     * Tells the user that the message was not delivered; the form stays for another try.
     */
    protected void showFailure() {
        infoText.setText(R.string.react_info_send);
        infoLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Affiche une popup de réglages si pas de connexion
     */
    private void showSettingsDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setCancelable(false);
        dialog.setMessage(getString(R.string.information_msg));

        dialog.setNegativeButton(R.string.annuler, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        dialog.setPositiveButton(R.string.acceder_reglages, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(Settings.ACTION_SETTINGS));
            }
        });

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
        super.onStop();
    }

}
