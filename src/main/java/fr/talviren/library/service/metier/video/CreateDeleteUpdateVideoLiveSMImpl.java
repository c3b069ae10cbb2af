/*
 * Binds the generic create, update and delete service contract to VideoLive, so implementations
 * take VideoLive instances.
 */
package fr.talviren.library.service.metier.video;

import com.j256.ormlite.misc.TransactionManager;

import fr.talviren.library.commun.exception.TechnicalException;
import fr.talviren.library.donnee.domainobject.video.VideoLive;
import fr.talviren.library.repository.video.VideoLiveRepository;

import java.sql.SQLException;
import java.util.concurrent.Callable;

public class CreateDeleteUpdateVideoLiveSMImpl
  implements CreateDeleteUpdateVideoLiveSM {

    /**
     * Must be set before update or delete runs, since both dereference it.
     * CreateDeleteUpdateVideoLiveSMImpl_ assigns it in init_ before handing out its instance.
     */
    protected VideoLiveRepository videoLiveRepository;

    @Override
    public void create(final VideoLive videoLive) {
        
    }

    @Override
    public void update(final VideoLive videoLive) {
        
        try {
            TransactionManager.callInTransaction(videoLiveRepository.getConnectionSource(),
                    new Callable<Void>() {
                        @Override
                        public Void call() throws Exception {
                            // The returned null only satisfies Callable<Void>; callers learn of
                            // failure solely through the exception path.
                            videoLiveRepository.update(videoLive);

                            return null;
                        }
                    });
        } catch (SQLException e) {
            throw new TechnicalException(e);
        }
    }



    @Override
    public void delete(final VideoLive videoLive) {
        try {
            TransactionManager.callInTransaction(videoLiveRepository.getConnectionSource(),
                    new Callable<Void>() {
                        @Override
                        public Void call() throws Exception {
                            // Deletes by identifier, so only getId() of the passed VideoLive is
                            // used, and videoLive must not be null.
                            videoLiveRepository.delete(videoLive.getId());

                            return null;
                        }
                    });
        } catch (SQLException e) {
            throw new TechnicalException(e);
        }
    }
}
