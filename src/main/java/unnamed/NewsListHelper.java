/*
 * Builds news list rows from news items, pairing each item with the title its row shows, and
 * offers a redraw helper for list views. titleOf is also used by the headline pager and the
 * section list adapter, so all of them pick titles the same way.
 */
package unnamed;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import fr.talviren.library.donnee.dto.wsresponse.article.NewsItemDto;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns news items into the rows of a news list: each row holds its item and the title shown,
 * the article's or the broadcast's.
 */
public class NewsListHelper {

    /** A row of a news list. */
    public static class Item {
        private final NewsItemDto newsItem;
        private final String title;

        public Item(NewsItemDto newsItem, String title) {
            this.newsItem = newsItem;
            this.title = title;
        }

        public NewsItemDto getNewsItem() {
            return newsItem;
        }

        public String getTitle() {
            return title;
        }
    }

    /** Told when a row of the list is chosen. */
    public interface ItemClickListener {
        void onItemClick(NewsItemDto newsItem);
    }

    private Context context;

    public void init(Context context) {
        this.context = context;
    }

    /**
     * The article's title wins, then the broadcast's; an item with neither, or with both titles
     * null, gets an empty title.
     */
    static String titleOf(NewsItemDto item) {
        if (item.getArticleDto() != null && item.getArticleDto().getTitle() != null) {
            return item.getArticleDto().getTitle();
        }
        if (item.getBroadcastDto() != null && item.getBroadcastDto().getTitle() != null) {
            return item.getBroadcastDto().getTitle();
        }
        return "";
    }

    /** One row a news item, in the same order. */
    public List<Item> toItems(List<NewsItemDto> newsItems) {
        // The list must not be null; an empty one gives no rows.
        List<Item> items = new ArrayList<Item>();
        for (NewsItemDto newsItem : newsItems) {
            items.add(new Item(newsItem, titleOf(newsItem)));
        }
        return items;
    }

    /** Redraws the list's rows after its items changed. */
    public static void updateList(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        // Only a BaseAdapter is told its data changed; other adapters are left alone, but
        // invalidateViews below redraws the visible rows in every case.
        if (adapter instanceof BaseAdapter) {
            ((BaseAdapter) adapter).notifyDataSetChanged();
        }
        listView.invalidateViews();
    }
}
