/*
 * Keeps its own copy of the categories given to setCategories and shows each one as a plain
 * TextView with its label; positions double as item ids.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import fr.talviren.library.donnee.dto.wsresponse.configuration.CategoryDto;

import java.util.ArrayList;
import java.util.List;

/**
 * The categories of the programme filter, one label each.
 */
public class CategoryListAdapter extends BaseAdapter {

    private final Context context;
    private final List<CategoryDto> categories = new ArrayList<CategoryDto>();

    public CategoryListAdapter(Context context) {
        this.context = context;
    }

    public void setCategories(List<CategoryDto> newCategories) {
        categories.clear();
        // Copies the elements, so later changes to the caller's list stay unseen until the next
        // call.
        categories.addAll(newCategories);
        notifyDataSetChanged();
    }

    /** The category at the position, or null past the end. */
    public CategoryDto getCategory(int position) {
        // Unlike getItem, which throws past the end, this returns null for a negative or too large
        // position.
        return position >= 0 && position < categories.size() ? categories.get(position) : null;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public CategoryDto getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only if it is a TextView. Its text is set every time, replacing
        // the earlier label.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setText(categories.get(position).getLabel());
        return view;
    }
}
