/*
 * Supplies RedirectEventHandler instances to Dagger. get() reads a WeakReference to InitManager
 * from the stored provider and passes it to newInstance, so every call constructs a new handler.
 */
package com.solrimex.goget.handler.event.Redirect;

import com.solrimex.layerviewmodel.init.InitManager;

import dagger.internal.Factory;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public final class RedirectEventHandler_Factory implements Factory<RedirectEventHandler> {
  private final Provider<WeakReference<InitManager>> initManagerProvider;

  public RedirectEventHandler_Factory(Provider<WeakReference<InitManager>> initManagerProvider) {
    this.initManagerProvider = initManagerProvider;
  }

  @Override
  public RedirectEventHandler get() {
    return newInstance(initManagerProvider.get());
  }

  public static RedirectEventHandler_Factory create(
      Provider<WeakReference<InitManager>> initManagerProvider) {
    return new RedirectEventHandler_Factory(initManagerProvider);
  }

  /**
   * The reference is passed through as is; its target can be garbage-collected, and then calling
   * get() on the reference returns null.
   */
  public static RedirectEventHandler newInstance(WeakReference<InitManager> initManager) {
    return new RedirectEventHandler(initManager);
  }
}
