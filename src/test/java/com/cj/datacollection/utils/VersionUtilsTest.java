/*
 * Checks VersionUtils.checkNewVersion against AppSession.version, which the running application
 * sets: the same VersionInfo comes back when the server's version is newer than the installed one,
 * and null when it is equal or older.
 */
package com.cj.datacollection.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.cj.datacollection.moduel.AppSession;
import com.cj.datacollection.moduel.home.entity.VersionInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The version check against the installed version, which the application reads from the package
 * (versionName 1.0) when it starts.
 */
@RunWith(RobolectricTestRunner.class)
public class VersionUtilsTest {

    @Test
    public void tellsANewerServerVersionFromTheInstalledOne() {
        // The comparisons below hold only if the installed version reads 1.0.
        assertEquals("1.0", AppSession.version);

        VersionInfo newer = version("1.0.1");
        // The newer version comes back as the very same object, not a copy.
        assertSame(newer, VersionUtils.checkNewVersion(newer));
        // A leading v and an extra zero still count as not newer than 1.0, and so does the older
        // 0.9.
        assertNull(VersionUtils.checkNewVersion(version("v1.0.0")));
        assertNull(VersionUtils.checkNewVersion(version("0.9")));
    }

    /**
     * Only the version string is set, since that is the only field the check uses here.
     */
    private static VersionInfo version(String softwareVersion) {
        VersionInfo info = new VersionInfo();
        info.setSoftwareVersion(softwareVersion);
        return info;
    }
}
