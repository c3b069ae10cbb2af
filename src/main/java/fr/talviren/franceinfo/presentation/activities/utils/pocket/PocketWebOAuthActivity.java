/*
 * Web-view activity whose only addition to the inherited setup is keeping the application object,
 * cast to TalviRenApplication, in a field during onCreate; onStart only calls the superclass.
 */
package fr.talviren.franceinfo.presentation.activities.utils.pocket;

import android.os.Bundle;

import fr.talviren.franceinfo.presentation.activities.TalviRenApplication;
import fr.talviren.franceinfo.presentation.activities.utils.AbstractWebViewActivity;

public class PocketWebOAuthActivity extends AbstractWebViewActivity {

    private TalviRenApplication application;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Throws ClassCastException unless the app's application class is TalviRenApplication.
        application = (TalviRenApplication) getApplicationContext();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

}
