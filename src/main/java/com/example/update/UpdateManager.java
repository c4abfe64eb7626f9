package com.example.update;

import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;

/**
 * StateFlow always holds a current value, so collectors get one immediately.
 */
public interface UpdateManager {

  @NotNull
  StateFlow<UpdateState> getUpdateState();
}
