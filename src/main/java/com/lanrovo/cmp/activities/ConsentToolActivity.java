/*
 * Builds the consent screen in code, with a title, a message and accept and refuse buttons in a
 * vertical layout, and flags the tool as shown once the content is set. Either button records the
 * choice through the shared ConsentManager. close then clears the shown flag, sets the closed flag
 * and finishes the activity. Subclasses change only the message, through getMessageResId.
 */
package com.lanrovo.cmp.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrovo.cmp.R;
import com.lanrovo.cmp.consent.ConsentManager;

/**
 * The consent tool: tells what the consent is for and lets the user accept or refuse all
 * purposes and vendors; the choice is saved by the ConsentManager and the tool closes.
 */
public class ConsentToolActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 16 dp converted to pixels. For example, at density 2.0 the padding is 32 px, and the int
        // cast truncates any fraction.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(this);
        title.setText(R.string.cmp_tool_title);
        title.setTextSize(20);
        layout.addView(title);

        TextView message = new TextView(this);
        message.setText(getMessageResId());
        message.setPadding(0, padding, 0, padding);
        layout.addView(message);

        Button accept = new Button(this);
        accept.setId(R.id.cmp_tool_accept);
        accept.setText(R.string.cmp_tool_accept);
        accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConsentManager.getSharedInstance().acceptAllConsentTool();
                close();
            }
        });
        layout.addView(accept);

        Button refuse = new Button(this);
        refuse.setId(R.id.cmp_tool_refuse);
        refuse.setText(R.string.cmp_tool_refuse);
        refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConsentManager.getSharedInstance().refuseAllConsentTool();
                close();
            }
        });
        layout.addView(refuse);

        setContentView(layout);
        // Set after setContentView on every onCreate, so a recreated activity sets it again.
        ConsentManager.getSharedInstance().setConsentToolShown(true);
    }

    /**
     * The location variant overrides this to show its own text.
     */
    protected int getMessageResId() {
        return R.string.cmp_tool_message;
    }

    private void close() {
        // The choice is saved before close runs, so both flags change only after acceptAll or
        // refuseAll has returned.
        ConsentManager.getSharedInstance().setConsentToolShown(false);
        ConsentManager.getSharedInstance().setConsentToolClosed(true);
        finish();
    }
}
