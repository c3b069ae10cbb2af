/*
 * Copies a BroadcastId's id, broadcast id, program id and update date into a new BroadcastIdDto.
 */
package fr.talviren.library.contrainte.factory.dto.broadcast;

import fr.talviren.library.donnee.domainobject.broadcast.BroadcastId;
import fr.talviren.library.donnee.dto.wsresponse.broadcasts.BroadcastIdDto;

public class BroadcastIdDtoFactoryImpl implements BroadcastIdDtoFactory {

	@Override
	public BroadcastIdDto getInstance() {
		return new BroadcastIdDto();
	}

	/**
	 * The update date is read with getDateMiseAjour and written with setDateMiseAJour; a null
	 * broadcastId throws NullPointerException.
	 */
	@Override
	public BroadcastIdDto getInstance(BroadcastId broadcastId) {
		BroadcastIdDto broadcastIdDto = this.getInstance();
		broadcastIdDto.setId(broadcastId.getId());
		broadcastIdDto.setIdBroadcast(broadcastId.getIdBroadcast());
		broadcastIdDto.setIdProgram(broadcastId.getIdProgram());
		broadcastIdDto.setDateMiseAJour(broadcastId.getDateMiseAjour());
		return broadcastIdDto;
	}

}
