/*
 * Requests location, storage and phone-state permissions each time a subclass page resumes, until
 * one permission dialog has returned. onResume collects the entries of needPermissions that are
 * not yet granted and asks for all of them in a single request. onRequestPermissionsResult then
 * clears isNeedCheck so later resumes skip the check, and it shows one toast if anything was
 * refused.
 */
package com.evteto.changmao.chebangyang;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.utils.commom.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 需要定位/导航的页面的基类：页面显示时申请定位、存储、电话状态权限，其余同 BaseActivity
 */
public abstract class CheckPermissionsActivity extends BaseActivity {

    /**
     * Request code that onRequestPermissionsResult matches against; results carrying other codes
     * go only to super.
     */
    private static final int PERMISSON_REQUESTCODE = 0;

    /**
     * 高德定位与导航需要的权限
     */
    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };

    /**
     * 只在第一次显示时申请
     */
    private boolean isNeedCheck = true;

    @Override
    protected void onResume() {
        super.onResume();
        if (isNeedCheck) {
            checkPermissions(needPermissions);
        }
    }

    /**
     * Keeps only the ungranted permissions so the system dialog lists just those. When all are
     * granted no request is made and isNeedCheck stays true, so every later resume checks again.
     */
    private void checkPermissions(String... permissions) {
        List<String> needRequest = new ArrayList<>();
        for (String perm : permissions) {
            if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
                needRequest.add(perm);
            }
        }
        if (!needRequest.isEmpty()) {
            ActivityCompat.requestPermissions(this, needRequest.toArray(new String[0]), PERMISSON_REQUESTCODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSON_REQUESTCODE) {
            // Cleared whether or not everything was granted, so a refused permission is not asked
            // for again on later resumes of this instance.
            isNeedCheck = false;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    Utils.showShortToast(this, "缺少定位等必要权限，部分功能无法使用");
                    // One toast is shown however many permissions were refused.
                    break;
                }
            }
        }
    }
}
