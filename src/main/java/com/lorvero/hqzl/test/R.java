package com.lorvero.hqzl.test;

public final class R {
    private R() {
    }

    public static final class layout {
        public static final int control_test = 2131493004;

        private layout() {
        }
    }

    public static final class id {
        public static final int control_linearlayout = 2131296757;
        public static final int control_textview = 2131296758;
        public static final int control_textview2 = 2131296759;
        public static final int control_textview3 = 2131296760;
        public static final int imageView = 2131297240;
        public static final int imageView2 = 2131297242;

        private id() {
        }
    }

    public static final class drawable {
        public static final int control_test_circle = 2131231030;
        public static final int control_test_oval = 2131231031;

        private drawable() {
        }
    }
}
