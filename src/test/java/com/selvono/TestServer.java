package com.selvono;

import com.selvono.server.AppServer;
import com.selvono.utils.Address;

import java.io.IOException;

/** The tests' stand-in server, started where the app's {@link Address} points. */
public final class TestServer {
    private TestServer() {
    }

    /** Address keeps the port of the server that was running when an earlier class first loaded it. */
    public static AppServer startAtAddress() throws IOException {
        AppServer server = AppServer.start();
        // Address holds the port of whichever server ran when it first loaded. If this one
        // differs, it is replaced.
        if (!Address.HOST.equals(server.baseUrl())) {
            server.stop();
            // Puts Address's host into AppServer.SETTING before the second start.
            System.setProperty(AppServer.SETTING, Address.HOST);
            server = AppServer.start();
        }
        return server;
    }
}
