package com.cj.datacollection;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import stubserver.StubServer;

/** The start command: the stand-in server on this machine, then the app under Robolectric (see README). */
public final class StartApp {
    public static void main(String[] args) {
        StubServer server = StubServer.start(0);
        System.setProperty("cj.server", server.url());
        Result result = new JUnitCore().run(LaunchApp.class);
        for (Failure f : result.getFailures()) System.out.println(f.getTrace());
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
