/*
 * Dagger factory for AnsweringMachineMapper, which needs no dependencies. create hands out one
 * shared factory, and each get builds a new mapper through newInstance.
 */
package com.talviren.radio.franceinter.android.domain.communication.mapper;

import dagger.internal.Factory;

/**
 * This class manages the creation of the AnsweringMachineMapper.
 */
public final class AnsweringMachineMapper_Factory implements Factory<AnsweringMachineMapper> {
    /**
     * Holder idiom: the shared factory is created on the first call to create, and class loading
     * makes that creation thread-safe.
     */
    private static final class InstanceHolder {
        private static final AnsweringMachineMapper_Factory INSTANCE = new AnsweringMachineMapper_Factory();
    }

    public AnsweringMachineMapper_Factory() {
    }

    public static AnsweringMachineMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AnsweringMachineMapper newInstance() {
        return new AnsweringMachineMapper();
    }

    @Override
    public AnsweringMachineMapper get() {
        return newInstance();
    }
}
