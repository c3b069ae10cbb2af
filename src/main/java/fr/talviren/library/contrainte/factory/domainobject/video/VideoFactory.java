package fr.talviren.library.contrainte.factory.domainobject.video;

import fr.talviren.library.donnee.domainobject.video.Video;
import fr.talviren.library.donnee.dto.wsresponse.video.VideoDto;
import fr.talviren.library.donnee.dto.wsresponse.video.VideoListDto;

import java.util.List;

/**
 * Interface en charge de générer des objets métiers Video.
 * 
 */
public interface VideoFactory {

	/**
	 * Fournit un objet video.
	 * 
	 * @return l'objet video
	 */
	Video getInstance();

	/**
	 * Fournit un objet video remplis avec les données en entrée.
	 * 
	 * @param videoDto
	 *            Objet dto
	 * @return un objet métier Video
	 */
	Video getInstance(VideoDto videoDto);

	/**
	 * Génère une liste de videos à partir d'un objet dto.
	 * 
	 * @param videoListDto
	 *            Objet dto
	 * @return la liste des videos remplies
	 */
	List<Video> getInstance(VideoListDto videoListDto);

}
