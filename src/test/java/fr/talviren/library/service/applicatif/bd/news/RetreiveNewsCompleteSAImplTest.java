/*
 * Plain JUnit tests, with no Android runtime, of two list steps of RetreiveNewsCompleteSAImpl:
 * fillAndShrink, which must drop an article item whose article is not found, and
 * removeNewsUneInActu, which must take out of the une list the items also present in the news
 * list. The service is built directly, and its article lookup is replaced by a JDK dynamic proxy,
 * so no database is touched.
 */
package fr.talviren.library.service.applicatif.bd.news;

import static org.junit.Assert.assertEquals;

import fr.talviren.library.donnee.constante.news.ConstanteNews;
import fr.talviren.library.donnee.dto.wsresponse.article.NewsItemDto;
import fr.talviren.library.service.applicatif.bd.article.RetrieveArticleSA;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Filling and pruning the news lists of the home screen.
 */
public class RetreiveNewsCompleteSAImplTest {

    /**
     * Builds a news item carrying only an identifier and a type; the type may be null, as in the
     * first test.
     */
    private static NewsItemDto item(String identifiant, String type) {
        NewsItemDto item = new NewsItemDto();
        item.setIdentifiant(identifiant);
        item.setType(type);
        return item;
    }

    @Test
    public void shrinkSkipsAnItemWithoutTypeAndPrunesAnArticleNotStored() {
        RetreiveNewsCompleteSAImpl service = new RetreiveNewsCompleteSAImpl();
        // No article is stored: every lookup finds nothing.
        service.retrieveArticleDetailSA = (RetrieveArticleSA) Proxy.newProxyInstance(
                RetrieveArticleSA.class.getClassLoader(), new Class<?>[] {RetrieveArticleSA.class},
                (proxy, method, args) -> new ArrayList<Object>());
        // The untyped item must survive, and the assertion compares against this very instance.
        NewsItemDto untyped = item("1", null);
        // Copied into an ArrayList because fillAndShrink changes the list in place, and a list
        // from Arrays.asList has a fixed size and rejects removal.
        List<NewsItemDto> news = new ArrayList<NewsItemDto>(Arrays.asList(untyped, item("2", ConstanteNews.ARTICLE)));

        service.fillAndShrink(news);

        assertEquals(Arrays.asList(untyped), news);
    }

    @Test
    public void anUneTwiceInTheNewsIsTheOnlyOneRemoved() {
        NewsItemDto other = item("10", ConstanteNews.ARTICLE);
        // An ArrayList because removeNewsUneInActu removes from it.
        ArrayList<NewsItemDto> unes = new ArrayList<NewsItemDto>(Arrays.asList(other, item("11", ConstanteNews.ARTICLE)));
        // Identifier 11 appears twice here, as separate objects. unes must lose its one 11 and
        // keep 10, so matching is not by instance, and a duplicate in the news list removes
        // nothing more.
        List<NewsItemDto> actualites = Arrays.asList(item("11", ConstanteNews.ARTICLE), item("11", ConstanteNews.ARTICLE));

        new RetreiveNewsCompleteSAImpl().removeNewsUneInActu(actualites, unes);

        assertEquals(Arrays.asList(other), unes);
    }
}
