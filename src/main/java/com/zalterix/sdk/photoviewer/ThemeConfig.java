/*
 * Theme values live in a Builder, and a ThemeConfig reads each value through the builder it was
 * built from, so setter calls made after build() also change the built theme. Colours are ARGB
 * ints, and texts are string resource ids that the screens resolve with getString. The confirm
 * background, the back icon and the preview background do not come from the builder: the first two
 * are fixed drawables and the last is always null.
 */
package com.zalterix.sdk.photoviewer;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.zalterix.sdk.photo.R;

/**
 * Colours, icons and texts of the picker screens.
 */
public class ThemeConfig {

    /**
     * The builder itself, not a copy.
     */
    private final Builder b;

    private ThemeConfig(Builder builder) {
        this.b = builder;
    }

    public int getTitleBarBgColor() {
        return b.titleBarBgColor;
    }

    public int getTitleBarTextColor() {
        return b.titleBarTextColor;
    }

    public int getTitleBarIconColor() {
        return b.titleBarIconColor;
    }

    public int getTitleBarIconConfirmTextColor() {
        return b.titleBarIconConfirmTextColor;
    }

    public int getTitleBarIconConfirmBg() {
        return R.drawable.photo_gf_confirm_bg;
    }

    public int getIconBack() {
        return R.drawable.photo_ic_gf_back;
    }

    public Drawable getPreviewBg() {
        return null;
    }

    public int getTitleBarRightPhotoSelectText() {
        return b.titleBarRightPhotoSelectText;
    }

    public static class Builder {
        /**
         * Color.rgb gives an opaque colour; the title bar and cropControlColor share this default.
         */
        private int titleBarBgColor = Color.rgb(0x3F, 0x51, 0xB5);
        private int titleBarTextColor = Color.WHITE;
        private int titleBarIconColor = Color.WHITE;
        private int titleBarIconConfirmTextColor = Color.WHITE;
        private int cropControlColor = Color.rgb(0x3F, 0x51, 0xB5);
        /**
         * A string resource id, not text: refreshCount in PhotoSelectActivity passes it to
         * getString and appends the count.
         */
        private int titleBarRightPhotoSelectText = R.string.photo_gf_select;
        private int titleBarRightPhotoEditeText = R.string.photo_gf_edit;

        public Builder setTitleBarBgColor(int color) {
            titleBarBgColor = color;
            return this;
        }

        public Builder setTitleBarTextColor(int color) {
            titleBarTextColor = color;
            return this;
        }

        public Builder setTitleBarIconColor(int color) {
            titleBarIconColor = color;
            return this;
        }

        /** Kept for the callers; the cropper has no controls to colour. */
        public Builder setCropControlColor(int color) {
            cropControlColor = color;
            return this;
        }

        /**
         * Sets the text colour that PhotoSelectActivity applies to its count label.
         */
        public Builder setTitleBarTitleBarIconConfirmTextColor(int color) {
            titleBarIconConfirmTextColor = color;
            return this;
        }

        public Builder setTitleBarRightPhotoSelectText(int stringRes) {
            titleBarRightPhotoSelectText = stringRes;
            return this;
        }

        /** Kept for the callers; the preview's edit button has a fixed label. */
        public Builder setTitleBarRightPhotoEditeText(int stringRes) {
            titleBarRightPhotoEditeText = stringRes;
            return this;
        }

        /**
         * Later setter calls on this builder still reach the returned theme.
         */
        public ThemeConfig build() {
            return new ThemeConfig(this);
        }
    }
}
