// Stand-in for XXPermissions' callback (com.hjq.permissions), written for this project.
package com.hjq.permissions

interface OnPermissionCallback {
    /** [allGranted] is true when every requested permission is granted. */
    fun onGranted(permissions: MutableList<String>, allGranted: Boolean)

    /** [never] is true when the system will no longer ask (denied for good). */
    fun onDenied(permissions: MutableList<String>, never: Boolean) {}
}
