/*
 * Selects one manifestation from a list, either for streaming or for download, by matching fixed
 * type, media type, flag and duration criteria. Boolean wrappers sit over the two pickers. It also
 * flattens a diffusion's authors into names and classifies integer play states. Every method is
 * static and keeps no state.
 */
package com.talviren.android.cruiserapi.ws.utils;

import com.talviren.android.cruiserapi.model.Diffusion;
import com.talviren.android.cruiserapi.model.Manifestation;

import java.util.ArrayList;
import java.util.List;

public abstract class DiffusionUtils {


	private static final String MANIFESTATION_FILTER_TYPE = "complet";
	private static final String MANIFESTATION_FILTER_MEDIA_TYPE = "mp3";

	/**
	 * The filter flags are boxed and compared as constant.equals(getter()), so a null flag on a
	 * manifestation fails the filter instead of throwing.
	 */
	private static final Boolean MANIFESTATION_FILTER_PRINCIPAL = true;
	private static final Boolean MANIFESTATION_FILTER_IS_DELETED = false;
	private static final Boolean MANIFESTATION_FILTER_IS_STREAMABLE = true;

	private static final String DOWNLOAD_MANIFESTATION_FILTER_MEDIA_TYPE = "mp3";
	private static final String DOWNLOAD_MANIFESTATION_FILTER_TYPE = "complet";
	private static final Boolean DOWNLOAD_MANIFESTATION_FILTER_IS_MAIN_PODCAST = true;
	private static final Boolean DOWNLOAD_MANIFESTATION_FILTER_IS_DELETED = false;
	private static final Boolean DOWNLOAD_MANIFESTATION_FILTER_IS_DOWNLOADABLE = true;

	/**
	 * Return a playable diffusion manifestation
	 */
	public static Manifestation getStreamableManifestation(List<Manifestation> manifestations) {
		Manifestation out = null;
		// A null or empty list yields null. Otherwise the first element, in list order, that
		// passes every check wins, with no other ranking. A null element would throw at getUrl().
		if (manifestations != null && manifestations.isEmpty() == false) {
			for (Manifestation i : manifestations) {
				// All conditions must hold: a non-empty URL, principal, "complet" type, "mp3"
				// media type, not deleted, streamable, and a non-null duration above zero, so
				// zero-length entries are excluded.
				if (TextUtils.isEmpty(i.getUrl()) == false
						&& MANIFESTATION_FILTER_PRINCIPAL.equals(i.getPrincipal())
						&& MANIFESTATION_FILTER_TYPE.equals(i.getType())
						&& MANIFESTATION_FILTER_MEDIA_TYPE.equals(i.getMediaType())
						&& MANIFESTATION_FILTER_IS_DELETED.equals(i.isDeleted())
						&& MANIFESTATION_FILTER_IS_STREAMABLE.equals(i.isStreamable())
						&& (i.getDuration() != null && i.getDuration() > 0)
					) {
					out = i;
					break;
				}
			}
		}
		return out;
	}

	/**
	 * Return a downloadable diffusion manifestation, preferring the main podcast
	 */
	public static Manifestation getDownloadableManifestation(List<Manifestation> manifestations) {
		Manifestation out = null;
		if (manifestations != null && !manifestations.isEmpty()) {
			for (Manifestation i : manifestations) {
				// Unlike streaming, principal is not checked here. Downloadable is required
				// instead of streamable.
				if (!TextUtils.isEmpty(i.getUrl())
						&& DOWNLOAD_MANIFESTATION_FILTER_TYPE.equals(i.getType())
						&& DOWNLOAD_MANIFESTATION_FILTER_MEDIA_TYPE.equals(i.getMediaType())
						&& DOWNLOAD_MANIFESTATION_FILTER_IS_DELETED.equals(i.isDeleted())
						&& DOWNLOAD_MANIFESTATION_FILTER_IS_DOWNLOADABLE.equals(i.isDownloadable())
						&& i.getDuration() != null && i.getDuration() > 0) {
					// A passing manifestation flagged as main podcast wins at once. Given [A
					// passing but not main, B passing and main], the result is B.
					if (DOWNLOAD_MANIFESTATION_FILTER_IS_MAIN_PODCAST.equals(i.isMainPodcast())) {
						out = i;
						break;
					} else if (out == null) {
						out = i;
					}
				}
			}
		}
		return out;
	}



	/**
	 * Return true if an manifestation playable is available
	 */
	public static boolean hasStreamableManifestationAvailable(List<Manifestation> manifestations) {
		// Runs the full scan, so calling this and then getStreamableManifestation scans twice.
		return getStreamableManifestation(manifestations) != null;
	}

	/**
	 * Return true if an manifestation downloadable is available
	 */

	public static boolean hasDownloadableManifestationAvailable(List<Manifestation> manifestations) {
		// Same as above, but through the download rules with their main-podcast preference.
		return getDownloadableManifestation(manifestations) != null;
	}





	/**
	 * Convert a list of Personality into a list of String
	 */
	public static List<String> getDiffusionAuthors(Diffusion diffusion){

		// Never returns null. The list is empty when the diffusion or its author list is null, and
		// author names are added as they are, null included.
		List<String> list = new ArrayList<>();
		if(diffusion != null && diffusion.getAuthors() != null){				
			for(int i=0; i<diffusion.getAuthors().size(); i++){
				list.add(diffusion.getAuthors().get(i).getName());
			}			
		}		
		return list;	
	}

    // Playback states: 6 = buffering, 8 = connecting, 3 = playing
    public static boolean isDiffusionPlaying(int playState) {
        return (playState == 6) ||
                (playState == 8) ||
                (playState == 3);
    }
}
