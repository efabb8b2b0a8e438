package com.selvono.kaoyanzhijia.examination;

import com.selvono.server.AppServer;

import org.junit.rules.ExternalResource;

/** Starts the stand-in server before the app's classes load (NetManager reads its address). */
public class ExamServerRule extends ExternalResource {
    private AppServer server;

    @Override
    protected void before() throws Throwable {
        server = AppServer.start();
    }

    @Override
    protected void after() {
        // This runs after the class's last test, so every test in a class shares one server.
        server.stop();
    }
}
