package com.cj.datacollection;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** Run by StartApp (not by surefire: the name matches none of its patterns): starts the app, lets it settle,
 *  prints what the screen shows and saves a screenshot. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        Activity activity = AppHost.settle(AppHost.launch(), Long.getLong("settle.millis", 5000));
        System.out.println(AppHost.describe(activity));
        File png = new File(System.getProperty("screenshot.dir", "target"), "launch.png");
        AppHost.screenshot(activity, png);
        System.out.println("screenshot: " + png);
    }
}
