package fr.talviren.library.contrainte.factory.domainobject.commun;

import fr.talviren.library.donnee.domainobject.media.Content;
import fr.talviren.library.donnee.domainobject.media.Media;
import fr.talviren.library.donnee.dto.wsresponse.commun.ContentDto;

import java.util.ArrayList;
import java.util.List;

/**
 * Classe Content pour habiller les conversions de DTO
 */
public class ContentFactoryImpl implements ContentFactory
{

    @Override
    public Content getInstance()
    {
        return new Content();
    }

    /**
     * Always returns a list of exactly one Content; a null dto throws NullPointerException at the
     * first getter.
     */
    @Override
    public List<Content> getInstance(ContentDto dto)
    {
        List<Content> listContent = new ArrayList<Content>();
        Content       content     = getInstance();
        content.setHeight(dto.getHeight());
        content.setWidth(dto.getWidth());
        content.setSrc(dto.getSrc());
        content.setType(dto.getType());
        content.setTitle(dto.getTitle());
        content.setCopyright(dto.getCopyright());
        listContent.add(content);
        return listContent;
    }

    @Override
    public List<Content> getInstance(List<ContentDto> listDto, Media media)
    {
        List<Content> listContent = new ArrayList<Content>();
        // A null list gives an empty list rather than null; a list of three DTOs gives three
        // Contents sharing the one media reference.
        if (listDto != null)
        {
            for (ContentDto dto : listDto)
            {
                Content content = getInstance();
                content.setHeight(dto.getHeight());
                content.setWidth(dto.getWidth());
                content.setSrc(dto.getSrc());
                content.setType(dto.getType());
                content.setTitle(dto.getTitle());
                content.setCopyright(dto.getCopyright());
                content.setMedia(media);
                listContent.add(content);
            }
        }
        return listContent;
    }

}
