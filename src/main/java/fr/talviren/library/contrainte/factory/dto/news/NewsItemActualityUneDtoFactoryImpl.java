/*
 * Wraps NewsItemDto objects in NewsItemActualityUneDto and attaches the given newsUne flag. The
 * list method passes each element to the single-item method, which itself starts from the
 * no-argument one.
 */
package fr.talviren.library.contrainte.factory.dto.news;

import fr.talviren.library.donnee.dto.news.NewsItemActualityUneDto;
import fr.talviren.library.donnee.dto.wsresponse.article.NewsItemDto;

import java.util.ArrayList;
import java.util.List;

public class NewsItemActualityUneDtoFactoryImpl implements NewsItemActualityUneDtoFactory {
	public NewsItemActualityUneDtoFactoryImpl() {}

	@Override
	public NewsItemActualityUneDto getInstance() {
		return new NewsItemActualityUneDto();
	}

	@Override
	public NewsItemActualityUneDto getInstance(NewsItemDto pNewsItemDto, boolean pNewsUne) {
		NewsItemActualityUneDto lActualityDto = getInstance();
		lActualityDto.setmNewsItemDto(pNewsItemDto);
		lActualityDto.setNewsUne(pNewsUne);
		return lActualityDto;
	}

	@Override
	public List<NewsItemActualityUneDto> getInstance(List<NewsItemDto> pListNewsItemDto, boolean pNewsUne) {
		List<NewsItemActualityUneDto> lListNewsItemActualityUneDto = new ArrayList<>();

		// A null list yields an empty list instead of an exception. Given three DTOs and true, the
		// result holds three wrappers in the same order, each flagged true.
		if (pListNewsItemDto != null) {
			for (NewsItemDto lNewsItemDto : pListNewsItemDto) {
				lListNewsItemActualityUneDto.add(getInstance(lNewsItemDto, pNewsUne));
			}
		}
		return lListNewsItemActualityUneDto;
	}
}
