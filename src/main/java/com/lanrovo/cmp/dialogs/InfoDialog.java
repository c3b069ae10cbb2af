/*
 * Shows a dialog with a caller-supplied title and message and one button that closes it; the
 * button's label is read from the cached configuration and falls back to a fixed label.
 */
package com.lanrovo.cmp.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanrovo.cmp.R;
import com.lanrovo.cmp.utils.CacheManager;

public class InfoDialog extends Dialog {

    private final String mTitle;
    private final String mMessage;

    public InfoDialog(@NonNull Context context, String title, String message) {
        super(context, R.style.ConsentDialog);
        mTitle = title;
        mMessage = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_info);
        TextView title = findViewById(R.id.info_title);
        TextView message = findViewById(R.id.info_message);
        title.setText(mTitle);
        message.setText(mMessage);
        TextView ok = findViewById(R.id.info_ok);
        try {
            // getConfigByName throws when no configuration is cached or the key is missing, and
            // the cast fails if the value is not a string; in every one of these cases the catch
            // below sets the label to "OK" instead.
            String okButton = (String) CacheManager.getInstance(getContext()).getConfigByName("InfoOkButtonTitle");
            ok.setText(okButton);
        }
        catch (Exception e) {
            ok.setText("OK");
        }
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
