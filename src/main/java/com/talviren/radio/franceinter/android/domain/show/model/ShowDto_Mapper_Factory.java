/*
 * Supplies ShowDto.Mapper objects built from an Android Context and a PersonalityDto.Mapper. The
 * static create method only stores the two providers. Each later get() pulls a value from both and
 * passes them through newInstance, which calls the Mapper constructor. No mapper is cached here,
 * so every get() yields a new one.
 */
package com.talviren.radio.franceinter.android.domain.show.model;

import android.content.Context;

import com.talviren.radio.franceinter.android.domain.personality.PersonalityDto;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} for creating {@link ShowDto.Mapper} instances.
 */
public final class ShowDto_Mapper_Factory implements Factory<ShowDto.Mapper> {
    private final Provider<Context> contextProvider;

    private final Provider<PersonalityDto.Mapper> personalityDtoMapperProvider;

    public ShowDto_Mapper_Factory(Provider<Context> contextProvider,
                                  Provider<PersonalityDto.Mapper> personalityDtoMapperProvider) {
        this.contextProvider = contextProvider;
        this.personalityDtoMapperProvider = personalityDtoMapperProvider;
    }

    @Override
    public ShowDto.Mapper get() {
        // The Context comes first and the personality mapper second, the order the ShowDto.Mapper
        // constructor takes them.
        return newInstance(contextProvider.get(), personalityDtoMapperProvider.get());
    }

    public static ShowDto_Mapper_Factory create(Provider<Context> contextProvider,
                                                Provider<PersonalityDto.Mapper> personalityDtoMapperProvider) {
        return new ShowDto_Mapper_Factory(contextProvider, personalityDtoMapperProvider);
    }

    public static ShowDto.Mapper newInstance(Context context,
                                             PersonalityDto.Mapper personalityDtoMapper) {
        return new ShowDto.Mapper(context, personalityDtoMapper);
    }
}
