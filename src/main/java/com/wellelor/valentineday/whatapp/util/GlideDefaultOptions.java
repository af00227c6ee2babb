/*
 * An AppGlideModule subclass that overrides nothing and adds no members.
 */
package com.wellelor.valentineday.whatapp.util;

public final class GlideDefaultOptions extends com.bumptech.glide.module.AppGlideModule {}
