/*
 * Writes Media objects through a MediaRepository that a subclass assigns to the protected field.
 * create wraps the insert in an ORMLite transaction on that repository's connection source.
 */
package fr.talviren.library.service.metier.media;

import com.j256.ormlite.misc.TransactionManager;

import fr.talviren.library.commun.exception.TechnicalException;
import fr.talviren.library.donnee.domainobject.media.Media;
import fr.talviren.library.repository.media.MediaRepository;

import java.sql.SQLException;
import java.util.concurrent.Callable;

public class CreateDeleteUpdateMediaSMImpl
    implements CreateDeleteUpdateMediaSM
{

    protected MediaRepository mediaRepository;

    @Override
    public void create(final Media media) {
    	
    	 // If the insert throws, the transaction is rolled back and the SQLException is rethrown
    	 // as an unchecked TechnicalException, so callers need no checked handling.
    	 try {
			TransactionManager.callInTransaction(this.mediaRepository.getConnectionSource(),
			new Callable<Void>() {
			  @Override
			  public Void call() throws Exception {
				  
			    mediaRepository.insert(media);
			    
			    return null;
			  }
			});
    	 } catch (SQLException e) {
				throw new TechnicalException(e);
		}
    }

    @Override
    public void update(Media media) {
    }

    @Override
    public void delete(Media media) {
    }

}
