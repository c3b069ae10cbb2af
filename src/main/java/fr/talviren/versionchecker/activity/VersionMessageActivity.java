/*
 * Shows a full-screen message about a newer version of an application and offers an update button
 * or a link. onCreate reads an ApplicationInfo and two flags from the launching intent.
 * showVersionMessage then picks either the changelog or the not-updatable text of the latest
 * version, binds the button, fills the description and styles the toolbar. The static back
 * listener, set before launch, is told when the user leaves with the back key or the up arrow. The
 * activity closes itself when the extras, the latest version or a required not-updatable block are
 * absent.
 */
package fr.talviren.versionchecker.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import fr.talviren.versionchecker.R;
import fr.talviren.versionchecker.model.ApplicationInfo;
import fr.talviren.versionchecker.model.Button;
import fr.talviren.versionchecker.model.ChangeLog;
import fr.talviren.versionchecker.model.NotUpdatable;
import fr.talviren.versionchecker.model.Version;

import unnamed.UpdateLauncher;
import unnamed.VersionChecker;

public class VersionMessageActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private AppCompatButton updateButton;
    private TextView descriptionView;

    /**
     * Held statically, so one listener serves every instance and stays set until replaced;
     * setBackListener has to be called before the screen is shown for onBack to fire.
     */
    private static VersionChecker.OnBackListener backListener;

    public static void setBackListener(VersionChecker.OnBackListener backListener) {
        VersionMessageActivity.backListener = backListener;
    }

    /**
     * The up arrow (android.R.id.home) notifies the back listener and closes the screen;
     * styleToolbar only enables it for non-mandatory versions. Other items fall through to the
     * default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean eventConsumed;
        switch (item.getItemId()) {
            case android.R.id.home:
                if (backListener != null) {
                    backListener.onBack();
                }
                VersionMessageActivity.this.finish();
                eventConsumed = true;
                break;
            default:
                eventConsumed = super.onOptionsItemSelected(item);
        }
        return eventConsumed;
    }

    /**
     * Notifies the listener before the default back handling finishes the activity.
     */
    @Override
    public void onBackPressed() {
        if (backListener != null) {
            backListener.onBack();
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The result starts as RESULT_OK, so the two early exits below, for missing extras or a
        // missing ApplicationInfo, report OK to the caller.
        setResult(RESULT_OK);

        final Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
            return;
        }

        final ApplicationInfo applicationInfo = extras.getParcelable("VersionCheckerApplicationInfo");
        if (applicationInfo == null) {
            finish();
            return;
        }

        // Missing flags default to an optional update (mandatory false) that can be installed
        // (updatable true).
        final boolean mandatoryVersion = extras.getBoolean("VersionCheckerIsMandatoryVersion", false);
        final boolean updatableVersion = extras.getBoolean("VersionCheckerIsUpdatableVersion", true);

        // Once valid data is present the result becomes RESULT_CANCELED; nothing here sets it back
        // to OK. Later exits, including the finish calls in showVersionMessage and leaving with
        // back, therefore report CANCELED.
        setResult(RESULT_CANCELED);
        setContentView(R.layout.activity_version_message);

        // Views are looked up first because showVersionMessage styles them straight away.
        initViews();
        showVersionMessage(applicationInfo, mandatoryVersion, updatableVersion);
    }

    private void initViews() {
        toolbar = (Toolbar) findViewById(R.id.actionbar);
        setSupportActionBar(toolbar);
        descriptionView = (TextView) findViewById(R.id.textview_versionmessage_description);
        updateButton = (AppCompatButton) findViewById(R.id.button_versionmessage_update);
    }

    private void showVersionMessage(final ApplicationInfo applicationInfo, final boolean mandatoryVersion, final boolean updatableVersion) {
        // Runs before bindButton: it installs the update click listener, which bindButton replaces
        // with a link opener when the button carries a link. Reversing the order would drop the
        // link.
        styleUpdateButton(applicationInfo);

        final Version activeVersion = applicationInfo.getLatestVersion();
        final String message;
        // No latest version leaves nothing to show, so the screen closes; finish does not stop
        // this method, hence the return.
        if (activeVersion == null) {
            finish();
            return;
        } else {
            final Button button;
            // Not updatable: the text and button come from the not-updatable block, and without
            // that block the screen closes.
            if (!updatableVersion) {
                final NotUpdatable notUpdatable = activeVersion.getNotUpdatable();
                if (notUpdatable == null) {
                    finish();
                    return;
                }
                message = notUpdatable.getMessage();
                button = notUpdatable.getButton();
            } else {
                final ChangeLog changeLog = activeVersion.getChangeLog();
                // No changelog gives an empty description and a null button, which bindButton
                // hides.
                if (changeLog == null) {
                    message = "";
                    button = null;
                } else {
                    message = changeLog.getMessage();
                    Button changeLogButton = changeLog.getButton();
                    // A changelog without a button still gets one. When neither label is set, both
                    // are filled with default "Update" texts: the English one as a literal and the
                    // French one from resources.
                    if (changeLogButton == null) {
                        changeLogButton = new Button();
                    }
                    if (TextUtils.isEmpty(changeLogButton.getEnglish()) && TextUtils.isEmpty(changeLogButton.getFrench())) {
                        changeLogButton.setEnglish("Update");
                        changeLogButton.setFrench(getString(R.string.version_checker_update));
                    }
                    button = changeLogButton;
                }
            }
            bindButton(button);
        }

        setDescription(message);

        styleToolbar(applicationInfo, mandatoryVersion, updatableVersion);
    }

    /**
     * Subtitle by case: mandatory and updatable gives the mandatory-update text, and not updatable
     * gives the not-updatable text whether mandatory or not. Any other case gives the
     * normal-update text. Colours and title come from applicationInfo.
     */
    private void styleToolbar(final ApplicationInfo applicationInfo, final boolean mandatoryVersion, final boolean updatableVersion) {
        toolbar.setBackgroundColor(applicationInfo.getColorBgHeader());
        toolbar.setTitleTextColor(applicationInfo.getColorTextHeader());
        toolbar.setSubtitleTextColor(applicationInfo.getColorTextHeader());
        toolbar.setTitle(applicationInfo.getName());
        int subtitle;
        if (mandatoryVersion) {
            if (updatableVersion) {
                subtitle = R.string.version_checker_version_message_mandatory_update;
            } else {
                subtitle = R.string.version_checker_version_message_not_updatable_version;
            }
            // Mandatory versions get no up arrow, so the toolbar offers no way out; instead its
            // content insets are set to 32 pixels on both sides.
            toolbar.setContentInsetsRelative(32, 32);
            toolbar.setContentInsetsAbsolute(32, 32);
        } else {
            // getSupportActionBar can return null, hence the check; enabling the up arrow makes
            // android.R.id.home reach onOptionsItemSelected.
            final ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
            if (updatableVersion) {
                subtitle = R.string.version_checker_version_message_normal_update;
            } else {
                subtitle = R.string.version_checker_version_message_not_updatable_version;
            }
        }
        toolbar.setSubtitle(subtitle);
    }

    /**
     * The message is parsed as HTML, and LinkMovementMethod makes the links inside it tappable.
     */
    private void setDescription(final String message) {
        descriptionView.setText(Html.fromHtml(message));
        descriptionView.setClickable(true);
        descriptionView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The tint list has one entry with an empty state set, which matches every state, so the
     * background colour stays the same when the button is pressed or disabled. MULTIPLY blends
     * that colour with the button drawable. The click listener starts the update for this
     * application's id.
     */
    private void styleUpdateButton(final ApplicationInfo applicationInfo) {
        updateButton.setTextColor(applicationInfo.getColorTextButton());
        updateButton.setSupportBackgroundTintMode(PorterDuff.Mode.MULTIPLY);
        final ColorStateList colorStateList = new ColorStateList(new int[][]{new int[0]}, new int[]{applicationInfo.getColorBgButton()});
        updateButton.setSupportBackgroundTintList(colorStateList);
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                startUpdate(applicationInfo);
            }
        });
    }

    /**
     * Hides the button when there is no Button or its message is empty. Otherwise it shows the
     * message and, when a link is present, replaces the update listener with one that opens the
     * link through ACTION_VIEW. Without a link, the update listener set in styleUpdateButton
     * stays.
     */
    private void bindButton(final Button button) {
        if (button == null) {
            updateButton.setVisibility(View.GONE);
        } else {
            final String buttonMessage = button.getMessage();
            final String link = button.getLink();

            if (TextUtils.isEmpty(buttonMessage)) {
                updateButton.setVisibility(View.GONE);
            } else {
                updateButton.setText(buttonMessage);
                if (!TextUtils.isEmpty(link)) {
                    updateButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View view) {
                            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                            startActivity(intent);
                        }
                    });
                }
            }
        }
    }

    /**
     * Hands the application id to UpdateLauncher, with this activity as the starting context.
     */
    private void startUpdate(final ApplicationInfo applicationInfo) {
        UpdateLauncher.launchUpdate(VersionMessageActivity.this, applicationInfo.getId());
    }
}
