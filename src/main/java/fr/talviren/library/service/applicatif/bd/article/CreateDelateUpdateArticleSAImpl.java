/*
 * Turns an ArticleDto into an ArticleDetail through the factory and hands it to the business-layer
 * service to update or delete it. create is left empty, so nothing reaches that service when
 * creating.
 */
package fr.talviren.library.service.applicatif.bd.article;

import fr.talviren.library.contrainte.factory.domainobject.article.ArticleDetailFactory;
import fr.talviren.library.donnee.domainobject.article.ArticleDetail;
import fr.talviren.library.donnee.dto.wsresponse.article.ArticleDto;
import fr.talviren.library.service.metier.article.CreateDeleteUpdateArticleSM;

public class CreateDelateUpdateArticleSAImpl implements CreateDelateUpdateArticleSA
{

    /**
     * Both fields are protected and left unset in this class, and CreateDelateUpdateArticleSAImpl_
     * assigns them in its init_. Calling update or delete before they are set throws
     * NullPointerException.
     */
    protected ArticleDetailFactory articleDetailFactory;
    protected CreateDeleteUpdateArticleSM careateDeleteUpdateArticleSM;

    @Override
    public void create(ArticleDto articleDto)
    {
        // creation is not handled here
    }

    @Override
    public void update(ArticleDto articleDto)
    {
        ArticleDetail articleDetail = articleDetailFactory.getInstance(articleDto);
        careateDeleteUpdateArticleSM.update(articleDetail);
    }

    @Override
    public void delete(ArticleDto articleDto)
    {
        ArticleDetail articleDetail = articleDetailFactory.getInstance(articleDto);
        careateDeleteUpdateArticleSM.delete(articleDetail);

    }
}
