/*
 * Opens a mail app on a new message through an ACTION_SENDTO intent with a mailto address, adding
 * the subject and, when given, a body. The three-argument form passes a null body. When no app
 * handles the intent, a long toast is shown instead.
 */
package fr.talviren.library.service.technique.partage;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * Implementation of {@link EnvoyerParMailST}: opens the user's mail app on a new message to the
 * recipient, with the subject and, when given, the text.
 */
public class EnvoyerParMailSTImpl implements EnvoyerParMailST {

    @Override
    public void sendMail(Context context, String destinataire, String sujet) {
        sendMail(context, destinataire, sujet, null);
    }

    @Override
    public void sendMail(Context context, String destinataire, String sujet, String texte) {
        try {
            // The mailto scheme with ACTION_SENDTO opens only mail apps.
            Intent i = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + Uri.encode(destinataire)));
            i.putExtra(Intent.EXTRA_SUBJECT, sujet);
            // A null body adds no EXTRA_TEXT at all, rather than an empty one.
            if (texte != null) {
                i.putExtra(Intent.EXTRA_TEXT, texte);
            }
            context.startActivity(i);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "Application mail non présente", Toast.LENGTH_LONG).show();
        }
    }
}
