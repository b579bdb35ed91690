/*
 * Collects a feedback entry and posts it to the server: a category from a radio group, trimmed
 * text, and up to three attached images. Images come from the gallery or the camera through an
 * action sheet. Each goes through the system crop activity, is compressed and uploaded on its own,
 * and the saved path from each upload response is appended to list, which the grid adapter
 * renders. Submitting joins those paths into the feedback request, and closing the success dialog
 * finishes the screen. Permission state sits in hasPermission, and the capture file and URIs are
 * kept across recreation through the saved instance state.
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
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.apipublic.AddFeedback;
import com.evteto.changmao.chebangyang.api.uploadPic.UploadPicFeedback;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.bean.UpLoadResultBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.utils.BitmapUtil;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.evteto.changmao.chebangyang.widget.MyNoScollGridView;
import com.evteto.changmao.chebangyang.widget.actionsheet.ActionSheet;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class AddFeedbackActivityActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, ActionSheet.OnActionSheetSelected {


    private RadioGroup mRadioGroup;
    /**
     * Defaults to "1" to match the first radio button, which initView checks; onCheckedChanged
     * maps the four buttons to "1" through "4".
     */
    private String feedbackType = "1";
    private EditText mEditText;
    private MyNoScollGridView mGridView;
    private Button mButton;
    /**
     * Server-relative paths of uploaded images, in upload order. The adapter renders from it and
     * widgetClick joins it for submission; the adapter stops offering the add cell at three
     * entries.
     */
    private List<String> list = new ArrayList<>();
    private GridViewFeedAdapter adapter;
    private AddFeedback addFeedback = new AddFeedback();
    private UploadPicFeedback upload = new UploadPicFeedback();
    /**
     * Request codes route results in onActivityResult: camera capture, crop, and gallery pick.
     */
    private static final int REQUEST_TAKE_PHOTO = 10;
    private static final int REQUEST_CROP = 11;
    private static final int SCAN_OPEN_PHONE = 12;
    private static final int REQUEST_PERMISSION = 100;
    /**
     * Camera target file; for camera photos the crop also writes its output back to this same
     * file.
     */
    private File imgFile;
    private Uri imgUri;
    /**
     * Set by checkPermissions and onRequestPermissionsResult, and read before opening the gallery,
     * the camera or the action sheet.
     */
    private boolean hasPermission = false;
    /**
     * Output location handed to the crop activity; the REQUEST_CROP branch reads it to find the
     * file to upload.
     */
    private Uri mCutUri;

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.btn_act_feed:
                // Emptiness is checked after trimming, so whitespace-only text is rejected here.
                if (!mEditText.getText().toString().trim().isEmpty()) {
                    // The session token comes from shared preferences on every submit rather than
                    // being cached.
                    addFeedback.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
                    addFeedback.userType = "0";
                    addFeedback.feedbackType = feedbackType;
                    addFeedback.content = mEditText.getText().toString().trim();
                    // Paths are joined with commas, e.g. two uploads give "a.jpg,b.jpg". With an
                    // empty list feedbackAnnex is cleared.
                    if (list.size() == 1) {
                        addFeedback.feedbackAnnex = list.get(0);
                    } else if (list.size() == 2) {
                        addFeedback.feedbackAnnex = list.get(0) + "," + list.get(1);
                    } else if (list.size() == 3) {
                        addFeedback.feedbackAnnex = list.get(0) + "," + list.get(1) + "," + list.get(2);
                    } else {
                        addFeedback.feedbackAnnex = null;
                    }
                    // Both request objects share the success callback, which tells them apart by
                    // URL.
                    request("https://www.server.example/app/index.php?m=App&c=APIPublic", addFeedback);
                } else {
                    Utils.showShortToast(this, "内容不能为空！");
                }
                break;
        }
    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        // Each branch matches its request by URL substring on getA(); the two checks are
        // independent, so one response can only enter a branch whose action name it contains.
        if (url.contains(addFeedback.getA())) {
            try {
                JSONObject object = new JSONObject(conent);
                // The value is discarded, but getString throws when "msg" is absent, so the dialog
                // is shown only if the response carries one.
                object.getString("msg");
                SuccessComplainDialog successDialog = new SuccessComplainDialog(this, R.style.dialog, new SuccessComplainDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        finish();
                    }
                });
                successDialog.show();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (url.contains(upload.getA())) {
            UpLoadResultBean UpLoadResultBean = gson.fromJson(conent, UpLoadResultBean.class);
            // Save path and save name are concatenated into the relative path, e.g. "dir/" +
            // "x.jpg" gives "dir/x.jpg", which getView later prefixes with the server base;
            // notifying the adapter adds the new thumbnail cell.
            list.add(UpLoadResultBean.getFiledata().getSavepath()+UpLoadResultBean.getFiledata().getSavename());
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void getEmptyData(String url, String content) {
        // Shows the server's "msg" as a toast; a body without it is only logged through the stack
        // trace.
        super.getEmptyData(url, content);
        try {
            JSONObject obj = new JSONObject(content);
            String msg = obj.getString("msg");
            Utils.showShortToast(this, msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The camera or crop activity can cause this one to be recreated; without restoring these,
        // imgUri or mCutUri would be null when the result arrives.
        if (savedInstanceState != null) {
            imgUri = savedInstanceState.getParcelable("imgUri");
            imgFile = (File) savedInstanceState.getSerializable("imgFile");
            mCutUri = savedInstanceState.getParcelable("mCutUri");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("imgUri", imgUri);
        outState.putSerializable("imgFile", imgFile);
        outState.putParcelable("mCutUri", mCutUri);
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
        return R.layout.activity_add_feedback_activity;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("建议反馈");
        // Permissions are checked before the views are bound, so the runtime prompt can appear as
        // the screen opens.
        checkPermissions();
        mRadioGroup = (RadioGroup) $(R.id.rdg_act_feed);
        mEditText = (EditText) $(R.id.edt_act_feed);
        mGridView = (MyNoScollGridView) $(R.id.gv_act_feed);
        adapter = new GridViewFeedAdapter();
        mGridView.setAdapter(adapter);
        mButton = (Button) $(R.id.btn_act_feed);
        ((RadioButton) mRadioGroup.getChildAt(0)).setChecked(true);
    }

    @Override
    public void setListener() {
        mButton.setOnClickListener(this);
        mRadioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
        // The checked id is read from the group itself rather than from the parameter.
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.gongneng_radbtn_act_feed:
                feedbackType = "1";
                break;
            case R.id.tiyan_radbtn_act_feed:
                feedbackType = "2";
                break;
            case R.id.xingongneg_radbtn_act_feed:
                feedbackType = "3";
                break;
            case R.id.othres_radbtn_act_feed:
                feedbackType = "4";
                break;
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        getToolbar().setNavigationIcon(R.drawable.back);
    }


    @Override
    public void onClick(int whichButton) {
        switch (whichButton) {
            // Code 100 leads to the gallery and 200 to the camera; both fall back to requesting
            // storage and camera permissions when they are not held.
            case 100:
                if (hasPermission) {
                    openGallery();
                } else {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, REQUEST_PERMISSION);
                }
                break;
            case 200:
                // The camera also needs the camera permission.
                if (hasPermission && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    takePhone();
                } else {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, REQUEST_PERMISSION);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so a cancelled capture or crop leaves list
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_TAKE_PHOTO:
                    Log.e(TAG, "onActivityResult: imgUri:REQUEST_TAKE_PHOTO:" + imgUri.toString());
                    // Camera output is cropped with isCrop true, so the crop overwrites the
                    // captured file itself.
                    cropPhoto(imgUri, true);
                    break;
                case REQUEST_CROP:
                    Log.e(TAG, "onActivityResult: imgUri:REQUEST_CROP:" + mCutUri.toString());
                    String path = mCutUri.getPath();
                    // The cropped image is compressed to a new file before upload; the "feedbacks"
                    // dir names the server folder for the upload.
                    upload.Filedata = new File(BitmapUtil.compressImage(AddFeedbackActivityActivity.this, path));
                    upload.dir = "feedbacks";
                    request("https://www.server.example/app/index.php?m=App&c=Base", upload);
                    break;
                case SCAN_OPEN_PHONE:
                    Log.e(TAG, "onActivityResult: SCAN_OPEN_PHONE:" + data.getData().toString());
                    // Gallery results carry their URI in the intent, so the crop writes to a fresh
                    // timestamped file instead.
                    cropPhoto(data.getData(), false);
                    break;
            }
        }
    }

    public void checkPermissions() {
        // Before Android M, permissions are granted at install, so the flag is set directly;
        // otherwise any missing permission triggers a request, answered in
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                hasPermission = true;
            } else {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, REQUEST_PERMISSION);
            }
        } else {
            hasPermission = true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION) {
            // Only the first result is checked; given the request order that is the storage
            // permission, while the camera permission is rechecked separately before taking a
            // photo.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                hasPermission = true;
            } else {
                Toast.makeText(this, "权限授予失败！", Toast.LENGTH_SHORT).show();
                hasPermission = false;
            }
        }
    }

    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, SCAN_OPEN_PHONE);
    }

    private void takePhone() {
        // The timestamp has one-second resolution, so each capture in a different second gets its
        // own "photo_<timestamp>.jpeg" name.
        String time = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
        String fileName = "photo_" + time;
        String path = Environment.getExternalStorageDirectory() + "/take_photo";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        imgFile = new File(file, fileName + ".jpeg");
        // Keeping the URI in a field matters because, with EXTRA_OUTPUT set, the camera writes to
        // this file and returns no data to read the location from.
        imgUri = getUriForFile(this, imgFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        // Grants read access on the URI to the app's own package.
        grantUriPermission("com.evteto.changmao.chebangyang", imgUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
        startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }


    /**
     * 通过文件得到Uri的方法
     */
    private static Uri getUriForFile(Context context, File file) {
        // Null arguments fail fast with an exception instead of producing a bad URI.
        if (context == null || file == null) {
            throw new NullPointerException();
        }
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, "com.evteto.changmao.chebangyang.fileProvider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    private void cropPhoto(Uri imageUri, boolean isCrop) {
        // The extras follow the conventions of the system crop action. With return-data false, the
        // cropped image is written to EXTRA_OUTPUT instead of being returned as a bitmap in the
        // result intent.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(imageUri, "image/*");
        intent.putExtra("scale", true);
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("return-data", false);
        if (isCrop) {
            mCutUri = Uri.fromFile(imgFile);
        } else {
            String time = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
            String fileName = "photo_" + time;
            File mCutFile = new File(Environment.getExternalStorageDirectory() + "/take_photo", fileName + ".jpeg");
            // Creates the take_photo directory if it is missing, so the crop has somewhere to
            // write.
            if (!mCutFile.getParentFile().exists()) {
                mCutFile.getParentFile().mkdirs();
            }
            mCutUri = Uri.fromFile(mCutFile);
        }

        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCutUri);
        // Asks the media scanner to index the source image so it shows up in the gallery.
        Intent intentBc = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intentBc.setData(imageUri);
        sendBroadcast(intentBc);
        startActivityForResult(intent, REQUEST_CROP);
    }

    class GridViewFeedAdapter extends BaseAdapter {

        // One extra cell for the add button until three images are attached
        @Override
        public int getCount() {
            // The extra cell is the add button: 0 images give 1 cell, 2 give 3, and 3 give 3 with
            // no add button.
            return ((list.size()) == 3) ? 3 : (list.size()) + 1;
        }

        @Override
        public Object getItem(int position) {
            // The add cell has no backing item, so it returns null.
            if (position < list.size())
                return list.get(position);
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolderAdd viewHolderAdd = null;
            ViewHoldershow viewHoldershow = null;

            // A new view is inflated on every call and convertView is never reused, so the two
            // cell layouts can't get mixed up. The add cell is the one at position == list.size()
            // while fewer than three images exist.
            if ((list.size() == position) && (list.size() != 3)) {
                convertView = LayoutInflater.from(AddFeedbackActivityActivity.this).inflate(R.layout.item_act_gv_feed_foot, parent, false);
                viewHolderAdd = new ViewHolderAdd(convertView);
                convertView.setTag(viewHolderAdd);
                viewHoldershow = null;
            } else {
                convertView = LayoutInflater.from(AddFeedbackActivityActivity.this).inflate(R.layout.item_act_gv_feed, parent, false);
                viewHoldershow = new ViewHoldershow(convertView);
                convertView.setTag(viewHoldershow);
                viewHolderAdd = null;
            }

            // The tag read back is the holder that was just stored, so each cell's holder type
            // matches its layout.
            if ((list.size() == position) && (list.size() != 3))
                viewHolderAdd = (ViewHolderAdd) convertView.getTag();
            else
                viewHoldershow = (ViewHoldershow) convertView.getTag();
            if ((list.size() == position) && (list.size() != 3)) {
                viewHolderAdd.imgadd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Without permission, a tap re-runs the permission check instead of
                        // opening the action sheet.
                        if (!hasPermission) {
                            checkPermissions();
                        } else {
                            ActionSheet.showSheet(AddFeedbackActivityActivity.this, AddFeedbackActivityActivity.this, null);
                        }
                    }
                });
            } else {
                // Stored paths are relative, so the server base is prefixed to load the thumbnail.
                loadOnImage("https://www.server.example/app/" + list.get(position), viewHoldershow.img);
                viewHoldershow.dele.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removal is by position; the notify rebinds every cell, so the delete
                        // listeners capture the new positions.
                        list.remove(position);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
            return convertView;
        }

        private class ViewHolderAdd {
            private ImageView imgadd;

            public ViewHolderAdd(View v) {
                imgadd = (ImageView) v.findViewById(R.id.item_feed_back_img);
            }
        }

        private class ViewHoldershow {
            private ImageView img;
            private ImageView dele;

            public ViewHoldershow(View v) {
                img = (ImageView) v.findViewById(R.id.item_feed_img);
                dele = (ImageView) v.findViewById(R.id.item_delete_feed_img);
            }
        }
    }
}
