/*
 * Writes Video changes through the repository, running update and delete each inside a database
 * transaction on the repository's connection source. Each hands the repository call to ORMLite's
 * TransactionManager as a Callable, which commits on return and rolls back on a throw. Any
 * SQLException that results is rethrown as TechnicalException, which must be unchecked because the
 * methods declare nothing.
 */
package fr.talviren.library.service.metier.video;

import com.j256.ormlite.misc.TransactionManager;

import fr.talviren.library.commun.exception.TechnicalException;
import fr.talviren.library.donnee.domainobject.video.Video;
import fr.talviren.library.repository.video.VideoRepository;

import java.sql.SQLException;
import java.util.concurrent.Callable;

public class CreateDeleteUpdateVideoSMImpl
  implements CreateDeleteUpdateVideoSM {

    /**
     * Must be assigned before update or delete runs; CreateDeleteUpdateVideoSMImpl_ fills it in
     * init_.
     */
    protected VideoRepository videoRepository;

    @Override
    public void create(final Video video) {
        
    }

    @Override
    public void update(final Video video) {
        
        try {
            TransactionManager.callInTransaction(videoRepository.getConnectionSource(),
                    new Callable<Void>() {
                        @Override
                        public Void call() throws Exception {
                            videoRepository.update(video);

                            return null;
                        }
                    });
        } catch (SQLException e) {
            throw new TechnicalException(e);
        }
    }



    @Override
    public void delete(final Video video) {
        try {
            TransactionManager.callInTransaction(videoRepository.getConnectionSource(),
                    new Callable<Void>() {
                        @Override
                        public Void call() throws Exception {
                            // Deletes by identifier, so only getId() of the passed Video matters,
                            // and video must not be null.
                            videoRepository.delete(video.getId());

                            return null;
                        }
                    });
        } catch (SQLException e) {
            throw new TechnicalException(e);
        }
    }
}
