/*
 * Stand-in for the old support library's appcompat-v7 (android.support.v7): appcompat-v7 is
 * served, but its resources cannot share one resource table with AndroidX appcompat's (attributes
 * of the same names with other formats), so the few classes the second program uses stand here,
 * on the framework's own action bar. Only the members the program calls.
 */
package android.support.v7.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A search field: the query text box carries the id search_src_text (as in the library); the query
 * listener hears a submitted and a changed query, the close listener the field's closing.
 */
public class SearchView extends LinearLayout {

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public interface OnCloseListener {
        boolean onClose();
    }

    private final EditText queryText;
    private OnQueryTextListener queryListener;
    private OnCloseListener closeListener;
    private OnClickListener searchClickListener;
    /**
     * Starts false, so the first setIconified(true) clears the query and calls the close listener;
     * the library's field starts iconified by default.
     */
    private boolean iconified;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        queryText = new EditText(context);
        queryText.setId(context.getResources().getIdentifier("search_src_text", "id", context.getPackageName()));
        queryText.setSingleLine(true);
        queryText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        addView(queryText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        queryText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (queryListener != null) {
                    queryListener.onQueryTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        queryText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return queryListener != null && queryListener.onQueryTextSubmit(queryText.getText().toString());
            }
        });
        queryText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs on every focus gain in this stub; the library calls the search click
                // listener only when the collapsed search icon is clicked.
                if (hasFocus && searchClickListener != null) {
                    searchClickListener.onClick(SearchView.this);
                }
            }
        });
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        queryListener = listener;
    }

    public void setOnCloseListener(OnCloseListener listener) {
        closeListener = listener;
    }

    public void setOnSearchClickListener(OnClickListener listener) {
        searchClickListener = listener;
    }

    public void setQuery(CharSequence query, boolean submit) {
        queryText.setText(query);
        // Submits an empty query too; the library submits only text that is not blank after
        // trimming.
        if (submit && queryListener != null) {
            queryListener.onQueryTextSubmit(query.toString());
        }
    }

    /** Iconifying clears the query and tells the close listener. */
    public void setIconified(boolean iconify) {
        if (iconify && !iconified) {
            queryText.setText("");
            if (closeListener != null) {
                closeListener.onClose();
            }
        }
        iconified = iconify;
    }

    @Override
    public void clearFocus() {
        super.clearFocus();
        queryText.clearFocus();
    }
}
