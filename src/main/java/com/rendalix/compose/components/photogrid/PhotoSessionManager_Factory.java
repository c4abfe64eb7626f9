/*
 * Supplies PhotoSessionManager instances through Dagger's Factory interface; get() delegates to
 * newInstance(), and create() returns one shared factory.
 */
package com.rendalix.compose.components.photogrid;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PhotoSessionManager_Factory implements Factory<PhotoSessionManager> {
  @Override
  public PhotoSessionManager get() {
    // Builds a new manager on every call, because this factory keeps no cached instance.
    return newInstance();
  }

  public PhotoSessionManager_Factory() {}

  public PhotoSessionManager_Factory(int i) {}

  public static PhotoSessionManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PhotoSessionManager newInstance() {
    return new PhotoSessionManager();
  }

  public static final class InstanceHolder {
    /**
     * Java initializes this holder on the first call to create(), so later calls get this same
     * factory.
     */
    public static final PhotoSessionManager_Factory INSTANCE = new PhotoSessionManager_Factory(0);
  }
}
