/*
 * Converts broadcast DTOs from the web service into BroadcastDetail domain objects, singly or for
 * a whole list response. Both mapping paths copy the same twelve fields. They turn the identifier
 * into a Long and pass the textual duration through parseDuration.
 */
package fr.talviren.library.contrainte.factory.domainobject.broadcast;

import fr.talviren.library.donnee.domainobject.broadcast.BroadcastDetail;
import fr.talviren.library.donnee.dto.wsresponse.broadcasts.BroadcastDetailListDto;
import fr.talviren.library.donnee.dto.wsresponse.broadcasts.BroadcastDto;

import java.util.ArrayList;
import java.util.List;

public class BroadcastDetailFactoryImpl  implements BroadcastDetailFactory {


	/* (non-Javadoc)
	 * @see fr.talviren.library.contrainte.factory.domainobject.broadcast.BroadcastDetailFactory#getInstance()
	 */
	@Override
	public BroadcastDetail getInstance() {
		return new BroadcastDetail();
	}
	
	/* (non-Javadoc)
	 * @see fr.talviren.library.contrainte.factory.domainobject.broadcast.BroadcastDetailFactory#getInstance(fr.talviren.library.donnee.dto.wsresponse.broadcasts.BroadcastDetailListDto)
	 */
	@Override
	public List<BroadcastDetail> getInstance(BroadcastDetailListDto broadcastDetailListDto) {
		// The broadcast list must be non-null; results keep its order, and an empty list gives an
		// empty result.
		List<BroadcastDto> ListDto = broadcastDetailListDto.getBroadcastDetailList();
		List<BroadcastDetail> listObjet = new ArrayList<BroadcastDetail>();

		for(BroadcastDto item : ListDto){
			// Built via getInstance(), whereas the single-DTO method calls the constructor
			// directly, so overriding getInstance() affects only this path.
			BroadcastDetail aPopulate = this.getInstance();
			aPopulate.setId(item.getIdBase());
			aPopulate.setIdentifiant(Long.valueOf(item.getIdentifiant()));
			aPopulate.setProgramId(item.getProgramId());
			aPopulate.setModificationTime(item.getModifcationTime());
			aPopulate.setTitle(item.getTitle());
			aPopulate.setDescription(item.getDescription());
			aPopulate.setWebUrl(item.getWebUrl());
			aPopulate.setAudioUrl(item.getAudioUrl());
			aPopulate.setStartTime(item.getStartTime());
			aPopulate.setDuration(parseDuration(item.getDuration()));
			aPopulate.setImagePath(item.getImagePath());
			aPopulate.setPlay(item.getPlay());
			listObjet.add(aPopulate);
		}

		return listObjet;	
	}

	/* (non-Javadoc)
	 * @see fr.talviren.library.contrainte.factory.domainobject.broadcast.BroadcastDetailFactory#getInstance(fr.talviren.library.donnee.dto.wsresponse.broadcasts.BroadcastDto)
	 */
	@Override
	public BroadcastDetail getInstance(BroadcastDto broadcastDetailDto) {
		BroadcastDetail aPopulate = new BroadcastDetail();
		aPopulate.setId(broadcastDetailDto.getIdBase());
		aPopulate.setIdentifiant(Long.valueOf(broadcastDetailDto.getIdentifiant()));
		aPopulate.setProgramId(broadcastDetailDto.getProgramId());
		aPopulate.setModificationTime(broadcastDetailDto.getModifcationTime());;
		aPopulate.setTitle(broadcastDetailDto.getTitle());
		aPopulate.setDescription(broadcastDetailDto.getDescription());
		aPopulate.setWebUrl(broadcastDetailDto.getWebUrl());
		aPopulate.setAudioUrl(broadcastDetailDto.getAudioUrl());
		aPopulate.setStartTime(broadcastDetailDto.getStartTime());
		// A duration that cannot be parsed leaves the BroadcastDetail's duration null instead of
		// failing the whole conversion.
		aPopulate.setDuration(parseDuration(broadcastDetailDto.getDuration()));
		aPopulate.setImagePath(broadcastDetailDto.getImagePath());
		aPopulate.setPlay(broadcastDetailDto.getPlay());
		return aPopulate;
	}

	/**
	 * Convertit la durée reçue en nombre, ou null si elle n'est pas numérique
	 */
	private static Long parseDuration(String duration) {
		// Long.valueOf throws NumberFormatException for null, empty, decimal or otherwise
		// non-numeric text, and all of these map to null; "3600" gives 3600, while "1h" or "12.5"
		// gives null.
		try {
			return Long.valueOf(duration);
		} catch (NumberFormatException e) {
			return null;
		}
	}

}
