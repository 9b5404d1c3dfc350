/*
 * Builds ImageAdapter instances from two providers, one supplying a Context and one an
 * ImageAdapter.Callback. create only wraps the providers. Each call to get pulls a fresh value
 * from both providers and passes them to newInstance, which calls the constructor directly, so
 * every get returns a new adapter.
 */
package com.solrimex.modulebase.camera;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageAdapter_Factory implements Factory<ImageAdapter> {
    private final Provider<Context> contextProvider;

    private final Provider<ImageAdapter.Callback> callbackProvider;

    public ImageAdapter_Factory(Provider<Context> contextProvider,
                                Provider<ImageAdapter.Callback> callbackProvider) {
        this.contextProvider = contextProvider;
        this.callbackProvider = callbackProvider;
    }

    @Override
    public ImageAdapter get() {
        // Nothing is cached here, so whether two adapters share a context or callback depends only
        // on what the providers return.
        return newInstance(contextProvider.get(), callbackProvider.get());
    }

    public static ImageAdapter_Factory create(Provider<Context> contextProvider,
                                              Provider<ImageAdapter.Callback> callbackProvider) {
        return new ImageAdapter_Factory(contextProvider, callbackProvider);
    }

    public static ImageAdapter newInstance(Context context, ImageAdapter.Callback callback) {
        return new ImageAdapter(context, callback);
    }
}
