// Stand-in for XXPermissions' callback (com.hjq.permissions).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** The permissions that are granted; all is true when every requested one is. */
    void onGranted(List<String> permissions, boolean all);

    /** The permissions that are denied; never is true when Android will not ask for them again. */
    void onDenied(List<String> permissions, boolean never);
}
