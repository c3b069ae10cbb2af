/*
 * Declares create, delete and update operations on objects of type C.
 */
package fr.talviren.library.service.applicatif.commun;

public interface CreateUpdateDeleteSA<C> {

    void create(final C object);

    void delete(final C object);

    void update(final C object);
}
