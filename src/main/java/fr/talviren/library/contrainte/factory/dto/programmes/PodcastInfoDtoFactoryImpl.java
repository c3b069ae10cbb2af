/*
 * Converts PodcastInfo domain objects into PodcastInfoDto objects by copying five fields, with no
 * shared state between calls.
 */
package fr.talviren.library.contrainte.factory.dto.programmes;

import fr.talviren.library.donnee.domainobject.programmes.PodcastInfo;
import fr.talviren.library.donnee.dto.wsresponse.programmes.PodcastInfoDto;

public class PodcastInfoDtoFactoryImpl implements PodcastInfoDtoFactory {

    @Override
    public PodcastInfoDto getInstance() {
        return new PodcastInfoDto();
    }

    @Override
    public PodcastInfoDto getInstance(PodcastInfo podcastInfo) {

        // A fresh DTO is made on each call; a null podcastInfo throws NullPointerException at the
        // first getter.
        PodcastInfoDto podcastInfoDto = new PodcastInfoDto();

        // The four platform getters feed setters whose names end in Url; identifiant_programme is
        // copied under the same name.
        podcastInfoDto.setAndroidGenUrl(podcastInfo.getAndroidGen());
        podcastInfoDto.setAndroidRfUrl(podcastInfo.getAndroidRf());
        podcastInfoDto.setIosRfUrl(podcastInfo.getIosRf());
        podcastInfoDto.setIosAppleUrl(podcastInfo.getIosApple());
        podcastInfoDto.setIdentifiant_programme(podcastInfo.getIdentifiant_programme());

        return podcastInfoDto;
    }
}
