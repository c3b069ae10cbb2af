package fr.talviren.library.contrainte.factory.domainobject.broadcast;

import fr.talviren.library.donnee.domainobject.broadcast.BroadcastDetail;
import fr.talviren.library.donnee.dto.wsresponse.broadcasts.BroadcastDetailListDto;
import fr.talviren.library.donnee.dto.wsresponse.broadcasts.BroadcastDto;

import java.util.List;

/**
 * Builds BroadcastDetail domain objects from the web service DTOs, one at a time or from a whole
 * list response.
 */
public interface BroadcastDetailFactory {

	/**
	 * Retourne une nouvelle instance de la classe {@link BroadcastDetail}
	 * 
	 * @return una nouvelle instance de {@link BroadcastDetail}
	 */
	BroadcastDetail getInstance();

	/**
	 * Retourne une liste d'instances de la classe {@link BroadcastDetail} chargées par
	 * l'objet dto
	 * 
	 * @param broadcastDetailListDto une classe recpuérée par {@link BroadcastDetailListDto}
	 * 
	 * @return une liste de {@link BroadcastDetail} chargés par {@link BroadcastDto}
	 */
	List<BroadcastDetail> getInstance(final BroadcastDetailListDto broadcastDetailListDto);

	/**
	 * Retourne une instance de la classe {@link BroadcastDetail} chargé par celle de
	 * l'objet dto
	 * 
	 * @param broadcastDto une classe recpuérée par {@link BroadcastDto}
	 * 
	 * @return une instance de {@link BroadcastDetail} chargé par {@link BroadcastDto}
	 */
	BroadcastDetail getInstance(final BroadcastDto broadcastDto);
}
