// Stand-in for fragmentationx's me.yokeyword.fragmentation.Fragmentation (not served by any
// registry): the global settings made once by Fragmentation.builder()...install().
package me.yokeyword.fragmentation;

import me.yokeyword.fragmentation.helper.ExceptionHandler;

public class Fragmentation {
    private static volatile Fragmentation sInstance;

    private final int mMode;
    private final boolean mDebug;
    private final ExceptionHandler mHandler;

    private Fragmentation(FragmentationBuilder builder) {
        mMode = builder.mode;
        mDebug = builder.debug;
        mHandler = builder.handler;
    }

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    static Fragmentation getDefault() {
        Fragmentation f = sInstance;
        return f != null ? f : new Fragmentation(new FragmentationBuilder());
    }

    /**
     * A failed transaction (e.g. a commit after the state was saved) goes to the handler when one
     * is installed and debug is off; otherwise it is thrown, as in debug mode.
     */
    void onException(RuntimeException e) {
        if (mHandler != null && !mDebug) {
            mHandler.onException(e);
        } else {
            throw e;
        }
    }

    public static class FragmentationBuilder {
        int mode;
        boolean debug;
        ExceptionHandler handler;

        /**
         * How the debug stack view is shown; kept only, since this stand-in draws no such view.
         */
        public FragmentationBuilder stackViewMode(int mode) {
            this.mode = mode;
            return this;
        }

        public FragmentationBuilder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public FragmentationBuilder handleException(ExceptionHandler handler) {
            this.handler = handler;
            return this;
        }

        public Fragmentation install() {
            sInstance = new Fragmentation(this);
            return sInstance;
        }
    }
}
