/*
 * Hands every setup call Glide makes to one GlideDefaultOptions instance: options, component
 * registration and the manifest-parsing switch all go to it. No manifest module is excluded, and
 * every request manager comes from GeneratedRequestManagerFactory.
 */
package com.bumptech.glide;

import android.content.Context;

import com.wellelor.valentineday.whatapp.util.GlideDefaultOptions;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor writes for the app's module: Glide loads it by this name,
 * applies GlideDefaultOptions through it and builds its request managers as GlideRequestManager.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final GlideDefaultOptions appGlideModule;

    /**
     * The context is not used; the delegate is created once here and shared by every later call.
     */
    GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new GlideDefaultOptions();
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    /**
     * An empty set means Glide skips none of the modules it finds by parsing the manifest.
     */
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    GeneratedRequestManagerFactory getRequestManagerFactory() {
        return new GeneratedRequestManagerFactory();
    }
}
