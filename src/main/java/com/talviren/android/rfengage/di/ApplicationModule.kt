/*
 * Dagger module that supplies a named Gson and a named GoogleApi, and binds the two repository
 * interfaces to singleton implementations.
 */
package com.talviren.android.rfengage.di

import com.google.gson.Gson
import com.talviren.android.rfengage.data.common.google.GoogleApi
import com.talviren.android.rfengage.data.interaction.InteractionRepositoryImpl
import com.talviren.android.rfengage.data.interaction.MockInteractionRepositoryImpl
import com.talviren.android.rfengage.data.userinformation.UserInformationRepositoryImpl
import com.talviren.android.rfengage.domain.InteractionRepository
import com.talviren.android.rfengage.domain.UserInformationRepository
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
internal open class ApplicationModule {

    /**
     * This provider has no scope, so each injection point asking for this name gets a new Gson
     * instance.
     */
    @Provides
    @Named("inject.named.rfengage.gson")
    fun provideGson(): Gson = Gson()

    @Provides
    @Named("inject.named.rfengage.googleapi")
    fun provideGoogleApi(): GoogleApi = GoogleApi()

    // Unable to use @Binds as there is more than one possible implementation
    @Provides
    @Singleton
    fun provideRFEngageInteractionRepository(
        interactionRepositoryImpl: InteractionRepositoryImpl,
        @Suppress("UNUSED_PARAMETER")
        mockUserInformationRepositoryImpl: MockInteractionRepositoryImpl
    ): InteractionRepository {
        // The mock parameter is requested but ignored, and the real implementation is returned;
        // returning the other parameter instead would bind the mock.
        return interactionRepositoryImpl
    }

    /**
     * The singleton scope applies only to the interface binding; code that injects
     * UserInformationRepositoryImpl directly gets a separate instance, since the class itself has
     * no scope.
     */
    @Provides
    @Singleton
    fun provideRFEngageUserInformationRepository(
        userInformationRepositoryImpl: UserInformationRepositoryImpl
    ): UserInformationRepository {
        return userInformationRepositoryImpl
    }
}
