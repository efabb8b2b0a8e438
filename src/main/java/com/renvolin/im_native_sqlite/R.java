package com.renvolin.im_native_sqlite;

public final class R {
    private R() {
    }
}
