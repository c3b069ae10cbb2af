/*
 * Converts a BroadcastDetail into a BroadcastDto, copying its fields into a new DTO and turning
 * the identifier and duration into text.
 */
package fr.talviren.library.contrainte.factory.dto.broadcast;

import fr.talviren.library.donnee.domainobject.broadcast.BroadcastDetail;
import fr.talviren.library.donnee.dto.wsresponse.broadcasts.BroadcastDto;

public class BroadcastDtoFactoryImpl implements BroadcastDtoFactory {

	@Override
	public BroadcastDto getInstance() {
		return new BroadcastDto();
	}

	@Override
	public BroadcastDto getInstance(BroadcastDetail broadcast) {

		BroadcastDto broadcastDto = this.getInstance();
		broadcastDto.setIdBase(broadcast.getId());
		// String.valueOf makes the identifier a string; a null reference here would become the
		// text "null".
		broadcastDto.setIdentifiant(String.valueOf(broadcast.getIdentifiant()));
		broadcastDto.setProgramId((broadcast.getProgramId()));
		broadcastDto.setModifcationTime(broadcast.getModifcationTime());
		broadcastDto.setTitle(broadcast.getTitle());
		broadcastDto.setDescription(broadcast.getDescription());
		broadcastDto.setWebUrl(broadcast.getWebUrl());
		broadcastDto.setAudioUrl(broadcast.getAudioUrl());
		broadcastDto.setStartTime(broadcast.getStartTime());
		// Duration is set only when present and non-zero, so 3600 becomes "3600" while null or 0
		// leaves the DTO's default duration.
		if(broadcast.getDuration() != null && broadcast.getDuration() != 0){
			broadcastDto.setDuration(broadcast.getDuration().toString());
		}
		broadcastDto.setImagePath(broadcast.getImagePath());
		broadcastDto.setPlay(broadcast.getPlay());

		return broadcastDto;
	}
}
