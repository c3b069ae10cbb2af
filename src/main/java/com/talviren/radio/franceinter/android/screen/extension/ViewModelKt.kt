package com.talviren.radio.franceinter.android.screen.extension

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Launches [block] in the ViewModel scope on the given dispatcher.
 */
fun ViewModel.launchOn(ioDispatcher: CoroutineDispatcher, block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch(ioDispatcher, block = block)
