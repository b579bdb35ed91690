/*
 * Lets the signed-in user edit their profile: avatar, nickname, sex, bound phone, and WeChat or QQ
 * binding. Clicks fill one of the request objects held in fields and send it through request().
 * Responses return to requestSuccess, which tells them apart by URL and chains follow-up calls: a
 * saved profile triggers a fresh user-info fetch, and an uploaded image triggers a photo-edit
 * request. The avatar goes through a permission check, an action sheet, the gallery or camera, a
 * crop, then compression and upload; the photo and crop Uris live in fields that survive activity
 * recreation. Binding starts a UMShareAPI authorization whose callback sends the bind request, and
 * thirdKeys records which platform the success dialogs must update.
 */
package com.evteto.changmao.chebangyang.module.person.setpersion;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.login.BindingThirdUser;
import com.evteto.changmao.chebangyang.api.login.GetUserInfo;
import com.evteto.changmao.chebangyang.api.login.UnbindThirdUser;
import com.evteto.changmao.chebangyang.api.uploadPic.UploadPic;
import com.evteto.changmao.chebangyang.api.userInfo.EditUserPhoto;
import com.evteto.changmao.chebangyang.api.userInfo.UserInfo;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.bean.UpLoadResultBean;
import com.evteto.changmao.chebangyang.bean.UserInfoBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.utils.BitmapUtil;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.evteto.changmao.chebangyang.widget.CommitDialog;
import com.evteto.changmao.chebangyang.widget.CommomDialog;
import com.evteto.changmao.chebangyang.widget.actionsheet.ActionSheet;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ContextUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Action sheet choices come back through onClick(int), and this activity is also the text watcher
 * and focus listener for the account and nickname fields.
 */
public class SetPersonActivity extends BaseActivity implements ActionSheet.OnActionSheetSelected, TextWatcher, View.OnFocusChangeListener {
    private RelativeLayout rely_act_set_person, rly_user_phone;
    private EditText user_nickname;
    private ImageView mImageView;
    private RadioButton man_btn, woman_btn;
    private TextView user_count;
    /**
     * Request codes that onActivityResult and onRequestPermissionsResult use to tell results
     * apart; the phone-binding screen uses the separate code 1.
     */
    private static final int REQUEST_PERMISSION = 100;
    private static final int REQUEST_CROP = 11;
    private static final int REQUEST_TAKE_PHOTO = 10;
    private static final int SCAN_OPEN_PHONE = 12;
    /**
     * These three are written to the saved state bundle and read back in onCreate, so a camera or
     * crop result can still find its files if the activity was recreated meanwhile.
     */
    private Uri imgUri; // 原相片的Uri
    private File imgFile; // 原相片的File
    private Uri mCutUri; // 裁切相片的Uri
    /**
     * Either "WX" or "QQ", set when the user taps a binding row; it later becomes the bind
     * request's thirdParty and picks which label and preference the success dialogs change.
     */
    private String thirdKeys;
    private TextView user_phone;
    /**
     * One reusable request object per server call; each is filled just before request(), and
     * requestSuccess matches responses by checking the URL for that object's getA() value.
     */
    private UserInfo userInfo = new UserInfo();
    private GetUserInfo getUserInfo = new GetUserInfo();
    private UploadPic uploadPic = new UploadPic();
    private EditUserPhoto editUserPhoto = new EditUserPhoto();
    private BindingThirdUser bindingThirdUser = new BindingThirdUser();
    private UnbindThirdUser unbindThirdUser = new UnbindThirdUser();
    /**
     * Used only when removing the local authorization during unbinding; all four callbacks are
     * empty, so only the server's unbind response changes the screen.
     */
    UMAuthListener authListeners = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {

        }
    };

    @Override
    public void widgetClick(View view) {
        // Dispatches taps on the rows and the save button that setListener registered.
        switch (view.getId()) {
            case R.id.rely_act_set_person:
                // Without granted permissions the tap only starts the permission request and
                // returns, so the user has to tap again once the permissions are granted.
                if (!hasPermission) {
                    checkPermissions();
                    return;
                }
                // The user's choice arrives in onClick(int) with button code 100 or 200.
                ActionSheet.showSheet(this, this, null);
                break;
            case R.id.rly_user_phone:
                Intent intent = new Intent(this, BindingPhoneActivity.class);
                // onActivityResult treats request code 1 with result code 1 as a changed phone
                // number.
                startActivityForResult(intent, 1);
                break;
            case R.id.rly_user_wx:
                // Set before either branch, so both the unbind confirmation and the authorization
                // callback see the right platform.
                thirdKeys = "WX";
                // Already bound: ask for confirmation, then send the server unbind request and
                // remove the local WeChat authorization. Not bound: authorize, and authListener
                // sends the bind request.
                if (SharedPreferencesUtils.isWXBD(getApplicationContext())) {
                    commomDialog = new CommomDialog(this, R.style.dialog, "你确定取消绑定？", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                commomDialog.dismiss();
                                unbindThirdUser.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
                                unbindThirdUser.thirdParty = "WX";
                                request("https://www.shop.example/app/index.php?m=App&c=APIUsers", unbindThirdUser);
                                UMShareAPI.get(SetPersonActivity.this).deleteOauth(SetPersonActivity.this, SHARE_MEDIA.WEIXIN, authListeners);
                            }
                        }
                    }).setTitle("");
                    commomDialog.show();
                } else {
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                }
                break;
            case R.id.rly_user_qq:
                thirdKeys = "QQ";
                // Same flow as WeChat, with the QQ flag and platform.
                if (SharedPreferencesUtils.isQQBD(getApplicationContext())) {
                    commomDialog = new CommomDialog(this, R.style.dialog, "你确定取消绑定？", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                commomDialog.dismiss();
                                unbindThirdUser.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
                                unbindThirdUser.thirdParty = "QQ";
                                request("https://www.shop.example/app/index.php?m=App&c=APIUsers", unbindThirdUser);
                                UMShareAPI.get(SetPersonActivity.this).deleteOauth(SetPersonActivity.this, SHARE_MEDIA.QQ, authListeners);
                            }
                        }
                    }).setTitle("");
                    commomDialog.show();
                } else {
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
                }
                break;
            case R.id.btn_keep_setup_person:
                // Saves only if the trimmed nickname is non-empty and a sex is checked. For
                // example, "  Li  " is sent as "Li". Man maps to "1" and woman to "2", the same
                // codes initViews reads back.
                if (!user_nickname.getText().toString().trim().isEmpty() && (woman_btn.isChecked() || man_btn.isChecked())) {
                    userInfo.userName = user_nickname.getText().toString().trim();
                    if (man_btn.isChecked()) {
                        userInfo.userSex = "1";
                    } else if (woman_btn.isChecked()) {
                        userInfo.userSex = "2";
                    }
                    userInfo.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
                    request("https://www.shop.example/app/index.php?m=App&c=APIUsers", userInfo);
                } else {
                    Utils.showShortToast(this, "昵称或性别不能为空");
                }
                break;
        }
    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        // The blocks below are separate ifs, not else-if, and each runs when the URL contains that
        // request's getA() value.
        if (url.contains(userInfo.getA())) {
            try {
                // The server's msg is shown. A parse failure is only logged, and the refresh below
                // still runs.
                JSONObject jsonObject = new JSONObject(conent);
                String msg = jsonObject.getString("msg");
                Utils.showShortToast(this, msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // After a profile save, the user info is fetched again so the stored name and sex
            // match what the server holds.
            getUserInfo.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
            request("https://www.shop.example/app/index.php?m=App&c=APIPublic", getUserInfo);

        }
        if (url.contains(getUserInfo.getA())) {
            // The server's name and sex go into SharedPreferences, and initViews then redraws the
            // whole screen from there.
            UserInfoBean userInfoBean = gson.fromJson(conent, UserInfoBean.class);
            SharedPreferencesUtils.putUserName(getApplicationContext(), userInfoBean.getData().getUserName());
            SharedPreferencesUtils.putUserSex(getApplicationContext(), userInfoBean.getData().getUserSex());
            initViews();
            SharedPreferencesUtils.putUserInfoIsRevise(getApplicationContext(),true);
        }

        if (url.contains(uploadPic.getA())) {
            UpLoadResultBean UpLoadResultBean = gson.fromJson(conent, com.evteto.changmao.chebangyang.bean.UpLoadResultBean.class);
            // The stored photo path is savepath followed by savename, e.g. "a/" + "b.jpg" gives
            // "a/b.jpg". It is then sent to the server as the user's photo.
            editUserPhoto.userPhoto = UpLoadResultBean.getFiledata().getSavepath() + UpLoadResultBean.getFiledata().getSavename();
            editUserPhoto.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
            request("https://www.shop.example/app/index.php?m=App&c=APIUsers", editUserPhoto);
        }

        if (url.contains(editUserPhoto.getA())) {
            // The path is relative, so the site base is prefixed for display, the same way
            // initViews handles stored values without "http".
            SharedPreferencesUtils.putUserPhoto(getApplicationContext(), editUserPhoto.userPhoto);
            loadOnRoundImage("https://www.shop.example/app/" + editUserPhoto.userPhoto, mImageView);
            SharedPreferencesUtils.putUserInfoIsRevise(getApplicationContext(),true);
        }
        if (url.contains(bindingThirdUser.getA())) {
            // The label and preference flag change inside the dialog's close callback, whatever
            // confirm is, so they update only when the dialog is closed.
            commitDialog = new CommitDialog(this, R.style.dialog, "绑定成功", new CommitDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (thirdKeys.equals("WX")) {
                        wx.setText("已绑定");
                        SharedPreferencesUtils.putWX(getApplicationContext(), true);
                    } else if (thirdKeys.equals("QQ")) {
                        qq.setText("已绑定");
                        SharedPreferencesUtils.putQQ(getApplicationContext(), true);
                    }
                    commitDialog.dismiss();

                }
            }).setTitle("");
            commitDialog.show();

        }
        if (url.contains(unbindThirdUser.getA())) {
            // Mirrors the bind dialog but clears the flag and shows the unbound label.
            commitDialog = new CommitDialog(this, R.style.dialog, "解绑成功", new CommitDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (thirdKeys.equals("WX")) {
                        wx.setText("未绑定");
                        SharedPreferencesUtils.putWX(getApplicationContext(), false);
                    } else if (thirdKeys.equals("QQ")) {
                        qq.setText("未绑定");
                        SharedPreferencesUtils.putQQ(getApplicationContext(), false);
                    }
                    commitDialog.dismiss();

                }
            }).setTitle("");
            commitDialog.show();
        }

    }

    @Override
    protected void getEmptyData(String content) {
        super.getEmptyData(content);
    }

    /**
     * For this variant the server's msg field is shown as a toast; unparsable content is only
     * logged.
     */
    @Override
    protected void getEmptyData(String url, String content) {
        super.getEmptyData(url, content);
        try {
            JSONObject jsonObject = new JSONObject(content);
            String msg = jsonObject.getString("msg");
            Utils.showShortToast(this, msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null bundle means a fresh start, and the Uri and file fields stay null until the
        // camera or crop flow sets them.
        if (savedInstanceState != null) {
            imgUri = savedInstanceState.getParcelable("imgUri");
            imgFile = (File) savedInstanceState.getSerializable("imgFile");
            mCutUri = savedInstanceState.getParcelable("mCutUri");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the in-flight photo state so onActivityResult can use it after recreation.
        outState.putParcelable("imgUri", imgUri);
        outState.putSerializable("imgFile", imgFile);
        outState.putParcelable("mCutUri", mCutUri);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the back icon is set again each time the screen returns to the
        // foreground.
        getToolbar().setNavigationIcon(R.drawable.back);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_set_person;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("个人资料");
        // Asking for permissions when the screen opens means hasPermission is usually already
        // settled by the time the avatar row is tapped.
        checkPermissions();
        rely_act_set_person = (RelativeLayout) $(R.id.rely_act_set_person);
        rly_user_phone = (RelativeLayout) $(R.id.rly_user_phone);
        user_count = $(R.id.user_count_act_set_person);
        user_nickname = $(R.id.user_nickname_act_set_person);
        mImageView = $(R.id.img_user_set_person);
        man_btn = $(R.id.ra_btn_man);
        woman_btn = $(R.id.ra_btn_woman);
        user_phone = $(R.id.user_phone_txt_set);
        initViews();
    }

    /**
     * Fills every field from SharedPreferences; it runs at start-up and again after the user info
     * is refreshed.
     */
    private void initViews() {
        if (SharedPreferencesUtils.getUserPhoto(getApplicationContext()) != null) {
            // A stored value containing "http" is used as a full URL; any other value is treated
            // as a path relative to the site base; with no stored value the default drawable is
            // shown.
            if (SharedPreferencesUtils.getUserPhoto(ContextUtil.getContext()).contains("http")) {
                loadOnRoundImage(SharedPreferencesUtils.getUserPhoto(ContextUtil.getContext()), mImageView);
            } else {
                loadOnRoundImage("https://www.shop.example/app/" + SharedPreferencesUtils.getUserPhoto(ContextUtil.getContext()), mImageView);

            }
        } else {
            loadOnRoundImage("drawable://" + R.drawable.setup_headpic_default, mImageView);
        }
        if (SharedPreferencesUtils.getUserPhone(getApplicationContext()) != null) {
            user_phone.setText(SharedPreferencesUtils.getUserPhone(getApplicationContext()));
        }
        if (SharedPreferencesUtils.getLoginName(getApplicationContext()) != null) {
            user_count.setText(SharedPreferencesUtils.getLoginName(getApplicationContext()));
        }
        if (SharedPreferencesUtils.getUserName(getApplicationContext()) != null) {
            user_nickname.setText(SharedPreferencesUtils.getUserName(getApplicationContext()));
        }

        // Only "1" or "2" checks a button; any other stored value leaves both unchecked, which
        // then blocks saving until the user picks one.
        if (SharedPreferencesUtils.getUserSex(getApplicationContext()).equals("1")) {
            man_btn.setChecked(true);
        } else if (SharedPreferencesUtils.getUserSex(getApplicationContext()).equals("2")) {
            woman_btn.setChecked(true);
        }
        // The binding labels are looked up here rather than in initView, so they are found again
        // on every redraw.
        wx = $(R.id.wx_bd_txt);
        qq = $(R.id.qq_bd_txt);
        if (SharedPreferencesUtils.isQQBD(getApplicationContext())) {
            qq.setText("已绑定");
        } else {
            qq.setText("未绑定");
        }
        if (SharedPreferencesUtils.isWXBD(getApplicationContext())) {
            wx.setText("已绑定");
        } else {
            wx.setText("未绑定");
        }

    }

    @Override
    public void setListener() {
        // The activity itself handles clicks, focus changes and text changes for these views.
        rely_act_set_person.setOnClickListener(this);
        rly_user_phone.setOnClickListener(this);
        user_count.setOnFocusChangeListener(this);
        user_nickname.setOnFocusChangeListener(this);
        $(R.id.rly_user_wx).setOnClickListener(this);
        $(R.id.rly_user_qq).setOnClickListener(this);
        $(R.id.btn_keep_setup_person).setOnClickListener(this);
        user_count.addTextChangedListener(this);
        user_nickname.addTextChangedListener(this);
        // Enter shows the trimmed text as a toast, and returning true consumes the key so the
        // field does not act on it.
        user_count.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    String user_counts = user_count.getText().toString()
                            .trim();
                    Utils.showShortToast(SetPersonActivity.this, user_counts);
                    return true;
                }
                return false;
            }
        });
        user_nickname.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    String user_counts = user_nickname.getText().toString()
                            .trim();
                    Utils.showShortToast(SetPersonActivity.this, user_counts);
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void onClick(int whichButton) {
        // Button codes come from the action sheet: 100 is the gallery and 200 is the camera.
        switch (whichButton) {
            case 100:
                if (hasPermission) {
                    openGallery();    // 打开相册
                } else {
                    requestPermissions(new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA}, REQUEST_PERMISSION);
                }
                break;
            // hasPermission is decided only by the first grant result, the storage permission, so
            // it can be true while the camera is denied; that is why the camera path checks CAMERA
            // again.
            case 200:
                // The camera also needs the camera permission.
                if (hasPermission && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    takePhone();      // 拍照
                } else {
                    requestPermissions(new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA}, REQUEST_PERMISSION);
                }
                break;
        }

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable.length() == 10) {
        }
    }

    @Override
    public void onFocusChange(View view, boolean b) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded first so QQ or WeChat authorization results reach authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // The phone-binding screen returns result code 1; the number is read back from
        // SharedPreferences and the info is marked as revised.
        if (requestCode == 1 && resultCode == 1) {
            SharedPreferencesUtils.putUserInfoIsRevise(getApplicationContext(), true);
            if (SharedPreferencesUtils.getUserPhone(getApplicationContext()) != null) {
                user_phone.setText(SharedPreferencesUtils.getUserPhone(getApplicationContext()));
            }
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The camera has already written to imgFile through EXTRA_OUTPUT, so the crop
                // starts from imgUri and is flagged as a taken picture.
                case REQUEST_TAKE_PHOTO:
                    Log.e(TAG, "onActivityResult: imgUri:REQUEST_TAKE_PHOTO:" + imgUri.toString());
                    cropPhoto(imgUri, true);
                    break;
                case SCAN_OPEN_PHONE:
                    Log.e(TAG, "onActivityResult: SCAN_OPEN_PHONE:" + data.getData().toString());
                    //直接从相册获取
                    cropPhoto(data.getData(), false);
                    break;
                case REQUEST_CROP:
                    Log.e(TAG, "onActivityResult: imgUri:REQUEST_CROP:" + mCutUri.toString());
                    // The crop returns no data (return-data is false), so its result is read from
                    // mCutUri. getPath() works here because cropPhoto always sets mCutUri to a
                    // file Uri.
                    String path = mCutUri.getPath();

                    Log.e(TAG, "onActivityResult: imgUri:REQUEST_TAKE_PHOTO:" + path);
                    // The cropped file is compressed, then uploaded into the "users" directory;
                    // the response is handled in requestSuccess by the upload block.
                    uploadPic.Filedata = new File(BitmapUtil.compressImage(this, path));
                    uploadPic.dir = "users";
                    request("https://www.shop.example/app/index.php?m=App&c=Base", uploadPic);
                    break;
            }
        }
    }

    //==================================PermissionFunction=====================================
    private boolean hasPermission = false;

    public void checkPermissions() {
        // From API 23 both storage and camera must be granted at runtime, and anything missing
        // triggers a request answered in onRequestPermissionsResult. Below that they are granted
        // at install, so the flag is simply set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                hasPermission = true;
            } else {
                requestPermissions(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA}, REQUEST_PERMISSION);
            }
        } else {
            hasPermission = true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode,
                permissions, grantResults);
        // Only the first result, storage, is checked; an empty array, as after a cancel, counts as
        // a failure.
        if (requestCode == REQUEST_PERMISSION) {
            //取消权限的时候，数组是空的
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                hasPermission = true;
            } else {
                Toast.makeText(this, "权限授予失败！", Toast.LENGTH_SHORT).show();
                hasPermission = false;
            }
        }
    }

    //==================================OpenGallery=====================================
    private void openGallery() {
        // The picked image's Uri comes back as data.getData() under SCAN_OPEN_PHONE.
        Intent intent = new Intent(Intent.ACTION_PICK); // 打开相册
        intent.setType("image/*");
        startActivityForResult(intent, SCAN_OPEN_PHONE);
    }

    //==================================TakePhoto=====================================
    private void takePhone() {
        // 用当前时间给取得的图片命名, 防止发生混淆
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        String date = sDateFormat.format(new java.util.Date());
        String photoName = "photo_" + date;

        String photoFolder = Environment.getExternalStorageDirectory() + "/take_photo";
        File folder = new File(photoFolder);
        if (!folder.exists()) {
            folder.mkdirs();
        }

        imgFile = new File(folder, photoName + ".jpeg");
        // On API 24 and later this is a FileProvider content Uri. The camera writes the full image
        // to it, and imgFile is kept for the crop step.
        imgUri = getUriForFile(this, imgFile);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        // Grants read access on the output Uri to the named package.
        grantUriPermission("com.evteto.changmao.chebangyang", imgUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
        startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    /**
     * 获取相片的Uri
     *
     * @param context
     * @param file
     * @return
     */
    private static Uri getUriForFile(Context context, File file) {
        // Both arguments are required; a null context or file throws NullPointerException at once.
        if (context == null || file == null) {
            throw new NullPointerException();
        }
        Uri uri;
        // From API 24, passing a file Uri to another app throws FileUriExposedException, so a
        // FileProvider content Uri is used. The authority must match the provider declared in the
        // manifest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(
                    context,
                    "com.evteto.changmao.chebangyang.fileProvider",
                    file);
        } else {
            // Below API 24 a plain file Uri can be passed to other apps.
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    /**
     * 裁切相片
     *
     * @param uri       原相片的Uri
     * @param isTakePic 是否为拍照获取的相片
     */
    private void cropPhoto(Uri uri, boolean isTakePic) {
        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        // The read and write grants let the external cropper open a content Uri source such as the
        // camera's FileProvider Uri.
        cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        cropIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        cropIntent.setDataAndType(uri, "image/*");

        cropIntent.putExtra("scale", true);
        cropIntent.putExtra("noFaceDetection", true);

        // Asks for JPEG output, matching the .jpeg file names used for the crop target.
        cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // 不在 Intent 中返回图片数据，裁切结果写入输出 Uri
        cropIntent.putExtra("return-data", false);

        // For a camera shot the crop overwrites the original file; a gallery pick gets a new
        // timestamped file in the same take_photo folder, created if missing.
        if (isTakePic) {
            mCutUri = Uri.fromFile(imgFile);
        } else {
            // 用当前时间给取得的图片命名, 防止发生混淆
            SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
            String date = sDateFormat.format(new java.util.Date());
            String photoName = "photo_" + date;

            File mCutFile = new File(Environment.getExternalStorageDirectory() + "/take_photo", photoName + ".jpeg");
            if (!mCutFile.getParentFile().exists()) {
                mCutFile.getParentFile().mkdirs();
            }
            mCutUri = Uri.fromFile(mCutFile);
        }
        // The cropper writes its result here, and REQUEST_CROP handling reads it back from
        // mCutUri.
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCutUri);
        // Asks the media scanner to index the source image before the crop starts.
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanIntent.setData(uri);
        sendBroadcast(scanIntent);

        startActivityForResult(cropIntent, REQUEST_CROP);
    }
    /**
     * The dialogs are kept in fields so their close callbacks can dismiss them. wx and qq are
     * assigned in initViews.
     */
    private CommomDialog commomDialog;
    private CommitDialog commitDialog;
    private TextView wx,qq;
    /**
     授权。如果授权成功，则绑定第三方账号
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            //获取相关授权信息
            bindingThirdUser.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
            bindingThirdUser.openId = data.get("openid");
            bindingThirdUser.thirdParty = thirdKeys;

            request("https://www.shop.example/app/index.php?m=App&c=APIUsers", bindingThirdUser);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {

        }
    };
}
