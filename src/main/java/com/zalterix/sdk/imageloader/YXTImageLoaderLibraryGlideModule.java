/*
 * Empty Glide library module subclass that overrides no registration or configuration hooks.
 */
package com.zalterix.sdk.imageloader;

import com.bumptech.glide.module.LibraryGlideModule;

public class YXTImageLoaderLibraryGlideModule extends LibraryGlideModule {

}
