/*
 * Maps NewsItemUne domain objects to NewsItemDto, one DTO per item, copying id into idBase along
 * with identifiant, type and update date.
 */
package fr.talviren.library.contrainte.factory.dto.news;

import fr.talviren.library.donnee.domainobject.news.NewsItemUne;
import fr.talviren.library.donnee.dto.wsresponse.article.NewsItemDto;

import java.util.ArrayList;
import java.util.List;

public class NewsItemUneDtoFactoryImpl implements NewsItemUneDtoFactory {
	public NewsItemUneDtoFactoryImpl() {}

	@Override
	public NewsItemDto getInstance() {
		return new NewsItemDto();
	}

	@Override
	public NewsItemDto getInstance(NewsItemUne pNewsItemUne) {
		// Creates a new DTO on each call, and idCategory is not set.
		NewsItemDto lNewsItemDto = new NewsItemDto();
		lNewsItemDto.setIdBase(pNewsItemUne.getId());
		lNewsItemDto.setIdentifiant(pNewsItemUne.getIdentifiant());
		lNewsItemDto.setType(pNewsItemUne.getType());
		lNewsItemDto.setDateMiseAJour(pNewsItemUne.getDateMiseAjour());

		return lNewsItemDto;
	}

	@Override
	public List<NewsItemDto> getInstance(List<NewsItemUne> pListNewsItemUne) {
		List<NewsItemDto> lListNewsItemUneDto = new ArrayList<>();
		// Holds an inline copy of the single-item mapping that must be kept in step by hand. For
		// three items the result has three DTOs in input order. An empty list gives an empty list
		// and a null list throws NullPointerException.
		for (NewsItemUne lNewsItemUne : pListNewsItemUne) {
			NewsItemDto lNewsItemUneDto = new NewsItemDto();
			lNewsItemUneDto.setIdBase(lNewsItemUne.getId());
			lNewsItemUneDto.setIdentifiant(lNewsItemUne.getIdentifiant());
			lNewsItemUneDto.setType(lNewsItemUne.getType());
			lNewsItemUneDto.setDateMiseAJour(lNewsItemUne.getDateMiseAjour());

			lListNewsItemUneDto.add(lNewsItemUneDto);
		}
		return lListNewsItemUneDto;
	}
}
