package com.talviren.radio.franceinter.android.screen.extension;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

/**
 * Use SavedStateViewModelFactory to inject arguments in reliable manner
 *
 */
public interface SavedStateViewModelFactory<T extends ViewModel> {

    /**
     * Creates a new instance of the given SavedStateViewModel created by assisted injection
     *
     * @param savedStateHandle SavedStateHandle
     * @return ViewModel
     */
    T create(SavedStateHandle savedStateHandle);
}
