/*
 * Declares mail sending to one recipient with a subject, plus an overload that also carries body
 * text.
 */
package fr.talviren.library.service.technique.partage;

import android.content.Context;

public interface EnvoyerParMailST {
    void sendMail(Context context, String destinataire, String sujet);
    void sendMail(Context context, String destinataire, String sujet, String texte);
}
