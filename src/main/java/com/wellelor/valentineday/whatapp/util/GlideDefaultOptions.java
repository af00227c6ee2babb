package com.wellelor.valentineday.whatapp.util;

/**
 * Empty subclass with no behaviour beyond its superclass.
 */
public final class GlideDefaultOptions extends com.a.a.e.a_2 {}
