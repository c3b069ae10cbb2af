/*
 * Fills NewsItemDto objects from NewsItemActualite domain objects, copying id into idBase along
 * with identifiant, type and update date. The list method repeats the single-item mapping inline
 * rather than calling it.
 */
package fr.talviren.library.contrainte.factory.dto.news;

import fr.talviren.library.donnee.domainobject.news.NewsItemActualite;
import fr.talviren.library.donnee.dto.wsresponse.article.NewsItemDto;

import java.util.ArrayList;
import java.util.List;

public class NewsItemActualiteDtoFactoryImpl implements NewsItemActualiteDtoFactory {
	public NewsItemActualiteDtoFactoryImpl() {}

	@Override
	public NewsItemDto getInstance() {
		return new NewsItemDto();
	}

	@Override
	public NewsItemDto getInstance(NewsItemActualite pNewsItemActualite) {
		// Each call builds a new DTO. idCategory is not set here, unlike in the by-category
		// factory.
		NewsItemDto lNewsItemDto = new NewsItemDto();
		lNewsItemDto.setIdBase(pNewsItemActualite.getId());
		lNewsItemDto.setIdentifiant(pNewsItemActualite.getIdentifiant());
		lNewsItemDto.setType(pNewsItemActualite.getType());
		lNewsItemDto.setDateMiseAJour(pNewsItemActualite.getDateMiseAjour());

		return lNewsItemDto;
	}

	@Override
	public List<NewsItemDto> getInstance(List<NewsItemActualite> pListNewsItemActualite) {
		List<NewsItemDto> lListNewsItemDto = new ArrayList<>();
		// A null list throws NullPointerException here, an empty list gives an empty list, and
		// output order matches input order. Field changes must be made here and in the single-item
		// method.
		for (NewsItemActualite lNewsItemActualite : pListNewsItemActualite) {
			NewsItemDto lNewsItemDto = new NewsItemDto();
			lNewsItemDto.setIdBase(lNewsItemActualite.getId());
			lNewsItemDto.setIdentifiant(lNewsItemActualite.getIdentifiant());
			lNewsItemDto.setType(lNewsItemActualite.getType());
			lNewsItemDto.setDateMiseAJour(lNewsItemActualite.getDateMiseAjour());

			lListNewsItemDto.add(lNewsItemDto);
		}
		return lListNewsItemDto;
	}
}
