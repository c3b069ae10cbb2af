/*
 * Builds NewsItemDto objects from NewsItemMostRead domain objects, copying id into idBase along
 * with identifiant, type and update date.
 */
package fr.talviren.library.contrainte.factory.dto.news;

import fr.talviren.library.donnee.domainobject.news.NewsItemMostRead;
import fr.talviren.library.donnee.dto.wsresponse.article.NewsItemDto;

import java.util.ArrayList;
import java.util.List;

public class NewsItemMostReadDtoFactoryImpl implements NewsItemMostReadDtoFactory {
	public NewsItemMostReadDtoFactoryImpl() {}

	@Override
	public NewsItemDto getInstance() {
		return new NewsItemDto();
	}

	@Override
	public NewsItemDto getInstance(NewsItemMostRead pNewsItemMostRead) {
		// Copies the same fields as the Actualite, MostCommented and Une factories, and idCategory
		// stays unset.
		NewsItemDto lNewsItemDto = new NewsItemDto();
		lNewsItemDto.setIdBase(pNewsItemMostRead.getId());
		lNewsItemDto.setIdentifiant(pNewsItemMostRead.getIdentifiant());
		lNewsItemDto.setType(pNewsItemMostRead.getType());
		lNewsItemDto.setDateMiseAJour(pNewsItemMostRead.getDateMiseAjour());

		return lNewsItemDto;
	}

	@Override
	public List<NewsItemDto> getInstance(List<NewsItemMostRead> pListNewsItemMostRead) {
		List<NewsItemDto> lListNewsItemDto = new ArrayList<>();
		// The loop repeats the single-item mapping instead of calling it, so edits must go to
		// both. Output keeps input order, an empty list returns an empty list, and a null list
		// throws NullPointerException.
		for (NewsItemMostRead lNewsItemMostRead : pListNewsItemMostRead) {
			NewsItemDto lNewsItemDto = new NewsItemDto();
			lNewsItemDto.setIdBase(lNewsItemMostRead.getId());
			lNewsItemDto.setIdentifiant(lNewsItemMostRead.getIdentifiant());
			lNewsItemDto.setType(lNewsItemMostRead.getType());
			lNewsItemDto.setDateMiseAJour(lNewsItemMostRead.getDateMiseAjour());

			lListNewsItemDto.add(lNewsItemDto);
		}
		return lListNewsItemDto;
	}
}
