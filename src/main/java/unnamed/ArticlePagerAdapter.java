/*
 * Holds two parallel lists, article ids and page titles, filled by either setter and read by
 * position; one shared title is passed to every page. Each setter replaces the whole content and
 * calls notifyDataSetChanged, and getItemPosition then makes the pager rebuild every page.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import fr.talviren.franceinfo.presentation.activities.actualite.InfoArticleFragment_;
import fr.talviren.library.donnee.dto.wsresponse.article.ArticleDto;
import fr.talviren.library.donnee.dto.wsresponse.article.NewsItemDto;

import java.util.ArrayList;
import java.util.List;

/**
 * One article page per article: each page is an article screen given the article's identifier
 * (IDARTICLE) and the list's title (TITLE). News items without an article are left out.
 */
public class ArticlePagerAdapter extends FragmentStatePagerAdapter {

    private final List<Long> articleIds = new ArrayList<Long>();
    private final List<String> titles = new ArrayList<String>();
    /**
     * Read only when getItem creates a page, so a change reaches only the pages created
     * afterwards.
     */
    private String title;

    public ArticlePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setNewsItems(List<NewsItemDto> newsItems) {
        articleIds.clear();
        titles.clear();
        for (NewsItemDto item : newsItems) {
            ArticleDto article = item.getArticleDto();
            // Items without an article or id are skipped, so positions count only the kept
            // articles: three items with one lacking an article give two pages.
            if (article != null && article.getIdentifiant() != null) {
                articleIds.add(article.getIdentifiant());
                titles.add(article.getTitle());
            }
        }
        notifyDataSetChanged();
    }

    public void setArticles(List<ArticleDto> articles) {
        articleIds.clear();
        titles.clear();
        for (ArticleDto article : articles) {
            if (article.getIdentifiant() != null) {
                articleIds.add(article.getIdentifiant());
                titles.add(article.getTitle());
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        InfoArticleFragment_ fragment = new InfoArticleFragment_();
        Bundle args = new Bundle();
        // The Long id is unboxed here; the null checks in the setters keep this from failing.
        args.putLong("IDARTICLE", articleIds.get(position));
        args.putString("TITLE", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getCount() {
        return articleIds.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells FragmentStatePagerAdapter that no old page keeps its place, so all
        // pages are recreated after a data change.
        return POSITION_NONE;
    }
}
