/*
 * Runs the runtime permission flow: checkPermissions requests only the permissions not yet
 * granted, and checkPermissionsResult, given the matching results, either calls the static
 * callBack on full success, shows a dialog to retry or exit when a rationale is due, or asks once
 * more without a dialog. The callback and the askedAgain flag are static, so all requests share
 * them and each setPermissionCallBack call replaces the previous callback.
 */
package com.ixbetro.shell.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.ixbetro.shell.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public final class PermissionUtil {
    /**
     * Results carrying any other request code are ignored by checkPermissionsResult.
     */
    private static final int PermissionRequestCode = 10001;
    public static PermissionCallBack callBack;
    /**
     * Set while the denied permissions are asked for again without a rationale. The next result
     * clears it, so a second such denial (never ask again) ends the requests.
     */
    private static boolean askedAgain;

    public static void setPermissionCallBack(PermissionCallBack callBack) {
        PermissionUtil.callBack = callBack;
    }

    public static boolean checkPermission(Context context, String permissionName) {
        return context.checkCallingOrSelfPermission(permissionName) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermissions(Activity activity, String[] permissions) {
        // Below API 23 (M) there is no runtime request, so the call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.requestPermissions(permissions, PermissionRequestCode);
        }
    }

    public static void checkPermissions(Activity activity, String[] permissions) {
        Log.e("PermissionUtil", "checkPermissions Build.VERSION.SDK_INT = " + Build.VERSION.SDK_INT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionList = new ArrayList<>();
            for (String permission : permissions) {
                // Only missing permissions go into the request; with three asked and one already
                // granted, a two-element array is sent.
                if (!checkPermission(activity, permission)) {
                    permissionList.add(permission);
                }
            }
            Log.e("PermissionUtil", "checkPermissions permissionList.size = " + permissionList.size());
            // When every permission is already granted no request is made, so no result comes back
            // for this call.
            if (!permissionList.isEmpty()) {
                requestPermissions(activity, permissionList.toArray(new String[permissionList.size()]));
            }
        } else {
            Log.e("PermissionUtil", "Build.VERSION.SDK_INT = " + Build.VERSION.SDK_INT);
        }
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        boolean shouldShow = false;
        // Before M there is no rationale to show, so false is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            shouldShow = activity.shouldShowRequestPermissionRationale(permission);
        }
        return shouldShow;
    }

    /**
     * 授权结果回调
     */
    public static void checkPermissionsResult(final BaseActivity activity, int requestCode, final String[] permissions, int[] grantResults) {
        // Android delivers an empty grantResults when the request is interrupted. It counts as
        // cancelled, so nothing follows.
        if (requestCode == PermissionRequestCode && grantResults.length > 0) {
            // The flag is read and cleared before anything else, so each result round resets it: a
            // silent retry sets it, the next result sees again as true and stops, and a dialog
            // retry leaves it false.
            boolean again = askedAgain;
            askedAgain = false;
            // Indices refer to this round's permissions array, which holds only the permissions
            // that were requested; results [GRANTED, DENIED] yield [1].
            Integer[] notGrantedWarnings = verifyGrantResults(grantResults);
            if (notGrantedWarnings == null || notGrantedWarnings.length <= 0) {
                if (callBack != null) {
                    callBack.onSuccess();
                }
            } else {
                boolean shouldShow = false; // 是否展示提示用户授权对话框

                // 判断是否需要提示用户
                for (Integer index : notGrantedWarnings) {
                    // Stops at the first denied permission that wants a rationale; if none does,
                    // shouldShow ends false.
                    shouldShow = shouldShowRequestPermissionRationale(activity, permissions[index]);
                    if (shouldShow) {
                        break;
                    }
                }

                if (shouldShow) { // 授权失败，再次询问
                    new AlertDialog.Builder(activity)
                            .setIcon(activity.getApplicationInfo().icon)
                            .setTitle("警告")
                            .setMessage("有必須權限未授權，可能出現未可預料的錯誤，請授權.")
                            .setPositiveButton("繼續授權", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Posting to the handler runs the new request as a later
                                    // message rather than inside the click callback.
                                    activity.getHandler().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // This round's array is passed again; checkPermissions
                                            // drops any granted meanwhile, and the new result
                                            // comes back here.
                                            checkPermissions(activity, permissions);
                                        }
                                    });

                                }
                            }).setNegativeButton("退出遊戲", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Ends the whole process at once; no callback or game event is
                                    // sent.
                                    System.exit(0);
                                }
                            }).show();
                } else if (!again) { // 未授权且无需提示，重新申请
                    // No rationale is due, so the denied permissions are requested again straight
                    // away, without a dialog, once.
                    askedAgain = true;
                    // If this second request is denied again without a rationale, again is true
                    // next time and the flow ends with no callback.
                    checkPermissions(activity, permissions);
                }
            }
        }
    }

    /**
     * 返回未授权权限的下标
     */
    private static Integer[] verifyGrantResults(int[] grantResults) {
        if (grantResults == null) {
            return null;
        }
        List<Integer> notGrantedWarning = new ArrayList<>();
        for (int i = 0; i < grantResults.length; i++) {
            // Any value other than PERMISSION_GRANTED counts as not granted.
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                notGrantedWarning.add(i);
            }
        }
        // An empty array means everything was granted.
        return notGrantedWarning.toArray(new Integer[notGrantedWarning.size()]);
    }

    /**
     * 授权结果回调接口
     *
     */
    public interface PermissionCallBack {
        void onSuccess();
    }

}
