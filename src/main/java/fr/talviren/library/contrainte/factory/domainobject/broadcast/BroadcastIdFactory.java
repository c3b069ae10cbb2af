package fr.talviren.library.contrainte.factory.domainobject.broadcast;

import fr.talviren.library.donnee.domainobject.broadcast.BroadcastId;
import fr.talviren.library.donnee.dto.wsresponse.broadcasts.BroadcastIdDto;
import fr.talviren.library.donnee.dto.wsresponse.broadcasts.BroadcastListDto;

import java.util.List;

/**
 * Builds BroadcastId records linking a broadcast id to its program, from a single DTO or from a
 * program list response.
 */
public interface BroadcastIdFactory {
	/**
	 * Retourne une nouvelle instance de la classe
	 * {@link BroadcastId}
	 * 
	 * @return una nouvelle instance de
	 *         {@link BroadcastId}
	 */
	BroadcastId getInstance();
	
	/**
	 * Retourne une instance de la classe
	 * {@link BroadcastId} chargé par celle de
	 * l'objet dto
	 * 
	 * @param broadcastDTO
	 *            une classe recpuérée par le web service
	 * 
	 * @return une instance de
	 *         {@link BroadcastId} chargé par {@link BroadcastIdDto}
	 */
	BroadcastId getInstance(final BroadcastIdDto broadcastDTO);

	/**
	 * Retourne une liste d'instances de la classe
	 * {@link BroadcastId} chargées par
	 * l'objet dto
	 * 
	 * @param broadcastinglistDTO
	 *            une classe recpuérée par le web service
	 * 
	 * @return une liste de
	 *         {@link BroadcastId} chargés par {@link BroadcastListDto}
	 */
	List<BroadcastId> getInstance(final BroadcastListDto broadcastinglistDTO);

}
