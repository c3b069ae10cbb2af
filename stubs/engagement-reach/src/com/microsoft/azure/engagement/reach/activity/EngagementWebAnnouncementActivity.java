/*
 * Stand-in for the mobile engagement SDK's reach module (in-app announcements and polls): only
 * the members the second program calls. No engagement service is contacted, so no announcement or
 * poll ever arrives; notifiers are only kept.
 */
package com.microsoft.azure.engagement.reach.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

/**
 * Shows the layout the subclass names; with no engagement service no content is ever handed in,
 * so the screen closes at once.
 */
public abstract class EngagementWebAnnouncementActivity extends Activity {

    protected abstract String getLayoutName();

    protected abstract int getLayoutId(String name);

    protected abstract View getView(String name);

    protected void executeActionURL(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId(getLayoutName()));
        finish();
    }
}
