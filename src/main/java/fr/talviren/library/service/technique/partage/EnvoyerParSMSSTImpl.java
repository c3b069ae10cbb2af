/*
 * Hands SMS work to the platform. sendSMS opens the user's messaging app with a prefilled
 * recipient and body, and deleteDrafts removes stored drafts through the SMS content provider.
 * Neither method sends a message itself.
 */
package fr.talviren.library.service.technique.partage;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.widget.Toast;

public class EnvoyerParSMSSTImpl implements EnvoyerParSMSST{
    /**
     * Envoie par sms
     */
    @Override
    public void sendSMS(Context context, String num, String texte) {
        try{
            // Example: num "123" gives "smsto:123"; ACTION_SENDTO with this scheme targets
            // messaging apps, and "sms_body" prefills the text.
            Uri uri = Uri.parse("smsto:" + num);
            Intent i = new Intent(Intent.ACTION_SENDTO, uri);
            i.putExtra("sms_body", texte);
            context.startActivity(i);
        }catch (ActivityNotFoundException e) {
            //Activité non trouvé
            Toast.makeText(context, "Application sms non présente", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void deleteDrafts(Context context) {
        try {
            final Uri SMS_DRAFT = Uri.parse("content://sms/draft");
            Cursor c = context.getContentResolver().query(SMS_DRAFT, 
                    new String[] {"_id","thread_id","address","person","date","body"}, 
                    null, 
                    null, 
                    null);

            if (c != null && c.moveToFirst()) {
                do {
                    long id = c.getLong(0);

                    context.getContentResolver().delete(Uri.parse("content://sms/"+id), null, null);

                } while (c.moveToNext());
            }
        } catch(Exception e) {
        }
    }

}
