/*
 * Dagger factory for ContactMapper, which has no dependencies. create returns one shared factory,
 * and each get returns a new mapper.
 */
package com.talviren.radio.franceinter.android.domain.communication.mapper;

import dagger.internal.Factory;

/**
 * This class manages the creation of the ContactMapper.
 */
public final class ContactMapper_Factory implements Factory<ContactMapper> {
    /**
     * The shared factory is built lazily on the first call to create, made thread-safe by class
     * loading.
     */
    private static final class InstanceHolder {
        private static final ContactMapper_Factory INSTANCE = new ContactMapper_Factory();
    }

    public ContactMapper_Factory() {
    }

    public static ContactMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ContactMapper newInstance() {
        return new ContactMapper();
    }

    @Override
    public ContactMapper get() {
        return newInstance();
    }
}
