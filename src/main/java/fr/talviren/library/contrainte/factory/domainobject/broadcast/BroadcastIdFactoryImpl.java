/*
 * Produces BroadcastId pairs linking a broadcast identifier to its program, either from one
 * identifier DTO or by flattening a program list response. Objects are created through
 * getInstance().
 */
package fr.talviren.library.contrainte.factory.domainobject.broadcast;

import fr.talviren.library.donnee.domainobject.broadcast.BroadcastId;
import fr.talviren.library.donnee.dto.wsresponse.broadcasts.BroadcastIdDto;
import fr.talviren.library.donnee.dto.wsresponse.broadcasts.BroadcastListDto;
import fr.talviren.library.donnee.dto.wsresponse.broadcasts.BroadcastListElementDto;

import java.util.ArrayList;
import java.util.List;

public class BroadcastIdFactoryImpl implements BroadcastIdFactory {
	/* (non-Javadoc)
	 * @see fr.talviren.library.contrainte.factory.domainobject.broadcast.BroadcastIdFactory#getInstance()
	 */
	@Override
	public BroadcastId getInstance() {
		return new BroadcastId();
	}

	/* (non-Javadoc)
	 * @see fr.talviren.library.contrainte.factory.domainobject.broadcast.BroadcastIdFactory#getInstance(fr.talviren.library.donnee.dto.wsresponse.broadcasts.BroadcastListDto)
	 */
	@Override
	public List<BroadcastId> getInstance(final BroadcastListDto broadcastListDTO) {
		List<BroadcastId> listObjet = new ArrayList<BroadcastId>();
		// A null at any level (the DTO, its element list, or an element's attached broadcasts) is
		// skipped rather than raising, so the result may be empty but is never null.
		if(broadcastListDTO != null){
			if (broadcastListDTO.getListBroadcastListElementDtos() != null) {
				for(BroadcastListElementDto item : broadcastListDTO.getListBroadcastListElementDtos()) {
					if(item.getListAttachedBroadcasts() != null){
						// Adds one BroadcastId per attached broadcast, so an element for program P
						// with attached ["b1", "b2"] adds two entries, both carrying P. Only these
						// two fields are set here, and id and update date keep their defaults.
						for(String idbc : item.getListAttachedBroadcasts()){					
							BroadcastId oBroadcastId = getInstance();
							oBroadcastId.setIdBroadcast(idbc);
							oBroadcastId.setIdProgram(item.getIdProgram());
							listObjet.add(oBroadcastId);
						}
					}
				}
			}
		}
		return listObjet;
	}
	
	/* (non-Javadoc)
	 * @see fr.talviren.library.contrainte.factory.domainobject.broadcast.BroadcastIdFactory#getInstance(fr.talviren.library.donnee.dto.wsresponse.broadcasts.BroadcastIdDto)
	 */
	@Override
	public BroadcastId getInstance(final BroadcastIdDto broadcastDTO) {
		// Copies all four fields, unlike the list method; broadcastDTO must be non-null.
		BroadcastId oBroadcastId = getInstance();
		oBroadcastId.setIdBroadcast(broadcastDTO.getIdBroadcast());
		oBroadcastId.setIdProgram(broadcastDTO.getIdProgram());
		oBroadcastId.setId(broadcastDTO.getId());
		oBroadcastId.setDateMiseAjour(broadcastDTO.getDateMiseAJour());
		return oBroadcastId;
	}

}
