package com.tr.melvilin.tnrd2022.app.classes;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide's annotation processor builds the generated API from this class; an empty applyOptions
 * keeps all defaults.
 */
@GlideModule
public final class MyAppGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // Can apply options to provide custom engine, pool, memory cache and disk cache
    }
}
