package com.rendalix.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

public class ErrorEmitterImpl<T> : ErrorEmitter<T> {
  /**
   * There is no replay, so an error sent with no subscriber is lost.
   */
  private val _errorEvents = MutableSharedFlow<T>(extraBufferCapacity = 1)
  public override val errorEvents: Flow<T>
    get() = _errorEvents.asSharedFlow()

  public override suspend fun emitError(error: T) {
    _errorEvents.emit(error)
  }

  /**
   * The result is ignored, so the error is dropped whenever the buffer is full.
   */
  public override fun tryEmitError(error: T) {
    _errorEvents.tryEmit(error)
  }
}
