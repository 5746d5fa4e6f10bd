/*
 * Answers the game synchronously with whether write access to external storage is granted, as the
 * text true or false.
 */
package com.ixbetro.shell.listener.impl;

import android.Manifest;
import android.util.Log;

import com.ixbetro.shell.IxbetroHelper;
import com.ixbetro.shell.listener.IToCallListener;
import com.ixbetro.shell.utils.PermissionUtil;

public class ToCheckPermissionListener implements IToCallListener {

    @Override
    public String toCall(String s) {
        Log.e("PermissionUtil","判断权限！！");
        // Only the write permission is checked, not the read or phone-state ones.
        boolean granted = PermissionUtil.checkPermission(IxbetroHelper.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Log.e("PermissionUtil","判断权限："+granted);
        return String.valueOf(granted);
    }

}
