/*
 * Receives the videos from the "videos" JSON key as VideoDto objects, bound by @JsonProperty on a
 * public field.
 */
package fr.talviren.library.donnee.dto.wsresponse.video;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Objet contenant les vidéos venant des WebServices
 *
 */
public class VideoListDto {

	@JsonProperty("videos")
	public List<VideoDto> listVideos;

	public List<VideoDto> getListVideos() {
		return listVideos;
	}

	public void setListVideos(List<VideoDto> listVideos) {
		this.listVideos = listVideos;
	}

}
