/*
 * Pager adapter that builds one plain TextView page per news item, headed by an optional section
 * title from a parallel list, and reports taps on a page to a listener with that page's item.
 * Pages are views, not fragments, so the adapter adds them to and removes them from the pager's
 * container itself.
 */
package unnamed;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import fr.talviren.library.donnee.dto.wsresponse.article.NewsItemDto;

import java.util.ArrayList;
import java.util.List;

/**
 * The headline gallery: one page per headline, showing its section title (when given) and its
 * title; a tap tells the listener.
 */
public class NewsPagerAdapter extends PagerAdapter {

    /** Told when a headline is chosen. */
    public interface NewsPagerListener {
        /**
         * Does nothing by default, so an implementer overrides it only when it cares about taps.
         */
        default void onNewsClick(NewsItemDto newsItem) {
        }
    }

    private final Context context;
    private final List<NewsItemDto> newsItems;
    private final NewsPagerListener listener;
    private final List<String> titles;

    public NewsPagerAdapter(Context context, List<NewsItemDto> newsItems, NewsPagerListener listener, List<String> titles) {
        this.context = context;
        // Copies the items so the page count stays fixed even if the caller's list changes later.
        this.newsItems = new ArrayList<NewsItemDto>(newsItems);
        this.listener = listener;
        // A null titles list is treated as empty, so every page then shows only its news title.
        this.titles = titles == null ? new ArrayList<String>() : titles;
    }

    @Override
    public int getCount() {
        return newsItems.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view itself is the key returned by instantiateItem, hence the identity test.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final NewsItemDto item = newsItems.get(position);
        TextView page = new TextView(context);
        // Section titles are matched by position: with titles ["Sport"], page 0 shows "Sport", a
        // line break and its title, while page 1 shows only its title; an empty section string
        // counts as none.
        String section = position < titles.size() ? titles.get(position) : null;
        String title = NewsListHelper.titleOf(item);
        page.setText(section != null && section.length() > 0 ? section + "\n" + title : title);
        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onNewsClick(item);
                }
            }
        });
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
