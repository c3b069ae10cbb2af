/*
 * Declares opening an SMS to a number with text, and clearing stored SMS drafts.
 */
package fr.talviren.library.service.technique.partage;

import android.content.Context;

public interface EnvoyerParSMSST {
    void sendSMS(Context context, String num, String texte);
    void deleteDrafts(Context context);
}
