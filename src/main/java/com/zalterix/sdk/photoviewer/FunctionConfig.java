/*
 * Picker options are set on a Builder and read through a FunctionConfig that keeps a reference to
 * that builder rather than a copy. Every getter reads the builder's field, so setter calls made
 * after build() also change configs already built from it. A bare Builder gives a single pick with
 * no camera, crop or compression, and a 200 kb compression target.
 */
package com.zalterix.sdk.photoviewer;

/**
 * What one picker request allows: multi-select up to maxSize, the camera tile, crop (square at
 * cropWidth:cropHeight) and compression to compressSize_kb.
 */
public class FunctionConfig {

    /**
     * The builder itself; its fields are the config's only state.
     */
    private final Builder b;

    private FunctionConfig(Builder builder) {
        this.b = builder;
    }

    public boolean isMutiSelect() {
        return b.mutiSelect;
    }

    public int getMaxSize() {
        return b.maxSize;
    }

    public boolean isCamera() {
        return b.camera;
    }

    public boolean isCrop() {
        return b.crop;
    }

    public boolean isCropSquare() {
        return b.cropSquare;
    }

    public int getCropWidth() {
        return b.cropWidth;
    }

    public int getCropHeight() {
        return b.cropHeight;
    }

    public boolean isCompress() {
        return b.compress;
    }

    public int getCompressSize_kb() {
        return b.compressSizeKb;
    }

    public static class Builder {
        private boolean mutiSelect;
        private int maxSize = 1;
        private boolean camera;
        private boolean crop;
        private boolean cropSquare;
        private int cropWidth;
        private int cropHeight;
        private boolean compress;
        private int compressSizeKb = 200;

        public Builder setMutiSelectMaxSize(int maxSize) {
            // Multi-select follows from the limit alone: 1 or less means a single pick, while 9
            // means multi-select of up to 9.
            this.mutiSelect = maxSize > 1;
            this.maxSize = maxSize;
            return this;
        }

        public Builder setEnableCamera(boolean camera) {
            this.camera = camera;
            return this;
        }

        /**
         * The crop size is stored even when crop is false; only isCrop says whether it applies.
         */
        public Builder setEnableCrop(boolean crop, boolean square, int width, int height) {
            this.crop = crop;
            this.cropSquare = square;
            this.cropWidth = width;
            this.cropHeight = height;
            return this;
        }

        /**
         * The size is kept even when compress is false, replacing the 200 kb default.
         */
        public Builder setCompress(boolean compress, int sizeKb) {
            this.compress = compress;
            this.compressSizeKb = sizeKb;
            return this;
        }

        public FunctionConfig build() {
            return new FunctionConfig(this);
        }
    }
}
