/*
 * Turns web-service video DTOs into Video domain objects, one at a time or as a whole list,
 * copying id, title, publication time, source type, url and thumbnail path into a fresh Video from
 * getInstance().
 */
package fr.talviren.library.contrainte.factory.domainobject.video;

import fr.talviren.library.donnee.domainobject.video.Video;
import fr.talviren.library.donnee.dto.wsresponse.video.VideoDto;
import fr.talviren.library.donnee.dto.wsresponse.video.VideoListDto;

import java.util.ArrayList;
import java.util.List;

public class VideoFactoryImpl implements VideoFactory {

	@Override
	public Video getInstance() {
		return new Video();
	}

	/**
	 * The DTO id is written to identifiantVideo, and a null videoDto throws NullPointerException.
	 */
	@Override
	public Video getInstance(VideoDto videoDto) {
		Video video = getInstance();
		video.setIdentifiantVideo(videoDto.getId());
		video.setTitle(videoDto.getTitle());
		video.setPublicationTime(videoDto.getPublicationTime());
		video.setSourceType(videoDto.getSourceType());
		video.setUrl(videoDto.getUrl());
		video.setThumbnailPath(videoDto.getThumbnailPath());
		return video;
	}

	/**
	 * Repeats the single-item copy for each DTO in list order, making a fresh Video each time so
	 * entries stay distinct. An empty list gives an empty ArrayList, and a null list from
	 * getListVideos throws.
	 */
	@Override
	public List<Video> getInstance(VideoListDto videoListDto) {
		List<VideoDto> videos = videoListDto.getListVideos();
		List<Video> result = new ArrayList<Video>();
		Video dtoVideo = null;

		for (VideoDto videoDto : videos) {
			dtoVideo = getInstance();
			dtoVideo.setIdentifiantVideo(videoDto.getId());
			dtoVideo.setTitle(videoDto.getTitle());
			dtoVideo.setPublicationTime(videoDto.getPublicationTime());
			dtoVideo.setSourceType(videoDto.getSourceType());
			dtoVideo.setUrl(videoDto.getUrl());
			dtoVideo.setThumbnailPath(videoDto.getThumbnailPath());
			result.add(dtoVideo);
		}
		return result;
	}

}
