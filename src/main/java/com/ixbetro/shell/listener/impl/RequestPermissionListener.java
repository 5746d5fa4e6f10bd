/*
 * Handles the game's permission request: after a one second delay on the activity's handler it
 * asks for phone-state and storage access and, once the results report all granted, tells the game
 * through PermissionCall.
 */
package com.ixbetro.shell.listener.impl;

import android.Manifest;
import android.util.Log;

import com.ixbetro.shell.IxbetroCom;
import com.ixbetro.shell.IxbetroHelper;
import com.ixbetro.shell.listener.IToCallListener;
import com.ixbetro.shell.listener.ToCallGame;
import com.ixbetro.shell.utils.PermissionUtil;

public class RequestPermissionListener implements IToCallListener {


    @Override
    public String toCall(String s) {
        IxbetroHelper.getActivity().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.e("PermissionUtil","调用授权！！");
                String[] permissions={Manifest.permission.READ_PHONE_STATE,Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE};
                PermissionUtil.checkPermissions(IxbetroHelper.getActivity(),permissions);
                // The callback is static in PermissionUtil, so registering it replaces any earlier
                // one; it fires later, from checkPermissionsResult.
                PermissionUtil.setPermissionCallBack(new PermissionUtil.PermissionCallBack() {

                    @Override
                    public void onSuccess() {
                        Log.e("PermissionUtil","授权成功！！！");
                        IxbetroCom.callGameFunction(ToCallGame.PermissionCall.getValue(),"");
                    }

                });
            }
        }, 1000);
        // Returns at once with an empty string; the real answer reaches the game only as the
        // PermissionCall event.
        return "";
    }

}
