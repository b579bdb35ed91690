/*
 * Runs the screen for filing a complaint against an order: the user picks a complaint type in a
 * spinner, types the text, attaches images, and submits. Images come from the gallery or the
 * camera through an action sheet. Each image goes through the system crop activity, is compressed,
 * and is uploaded. The server path of each uploaded image is appended to listImg, which drives the
 * image grid and is joined into complainAnnex on submit. The hasPermission flag gates the action
 * sheet, and the photo and crop URIs are saved and restored across recreation so results can still
 * be handled. Both kinds of network response are routed by matching the URL against each request
 * object's getA() value.
 */
package com.evteto.changmao.chebangyang.module.person.order;

import android.Manifest;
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.order.ComplainOrder;
import com.evteto.changmao.chebangyang.api.uploadPic.UploadPic;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.bean.UpLoadResultBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.utils.BitmapUtil;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.evteto.changmao.chebangyang.widget.actionsheet.ActionSheet;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 投诉
 */
public class ComplainOrderActivity extends BaseActivity implements ActionSheet.OnActionSheetSelected, AdapterView.OnItemSelectedListener {
    /**
     * Storage and camera are always requested together under this code, and
     * onRequestPermissionsResult checks only this code.
     */
    private static final int REQUEST_PERMISSION = 100;
    /**
     * Result codes for startActivityForResult, dispatched in onActivityResult: camera capture,
     * crop, and gallery pick.
     */
    private static final int REQUEST_TAKE_PHOTO = 10;
    private static final int REQUEST_CROP = 11;
    private static final int SCAN_OPEN_PHONE = 12;
    private Spinner mSpinner;
    private GridViewFeedAdapter adapterGv;

    /**
     * Server-relative paths (savepath plus savename) of uploaded images, in grid order; the grid
     * prefixes the base URL to show them, and submit joins them with commas.
     */
    private List<String> listImg = new ArrayList<>();
    /**
     * A single upload object is reused for every image, with Filedata overwritten on each crop
     * result.
     */
    private UploadPic upload = new UploadPic();
    /**
     * Filled from the launch bundle in initParms, from the spinner in onItemSelected, and from the
     * text and images on submit.
     */
    private ComplainOrder complainOrder = new ComplainOrder();
    private Button mButton;
    private EditText complainContentEdt;
    private GridView mGridView;
    /**
     * URI given to the camera as its output; imgFile is the file behind it, and mCutUri is the
     * crop output. All three are kept in the saved state because the activity can be recreated
     * while the camera or crop app is in front.
     */
    private Uri imgUri;
    private Uri mCutUri;
    private File imgFile;


    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.act_com_ord_confirm_btn:
                // The emptiness check uses the trimmed text, but the untrimmed text is what gets
                // sent.
                if (complainContentEdt.getText().toString().trim().isEmpty()) {
                    Utils.showShortToast(this, "请输入投诉内容！！");
                } else if (complainOrder.complainType == 0) {
                    Utils.showShortToast(this, "请选择投诉类型！！");
                } else {
                    String complainAnnex = "";
                    // Joins with commas and no trailing comma, e.g. ["a.jpg","b.jpg"] gives
                    // "a.jpg,b.jpg"; an empty list gives an empty string, so images are optional.
                    for (int i = 0; i < listImg.size(); i++) {
                        if (i == listImg.size() - 1) {
                            complainAnnex = complainAnnex + listImg.get(i);
                        } else {
                            complainAnnex = complainAnnex + listImg.get(i) + ",";
                        }
                    }

                    complainOrder.complainAnnex = complainAnnex;
                    complainOrder.complainContent = complainContentEdt.getText().toString();
                    // The reply comes back through requestSuccess or getEmptyData, matched by
                    // complainOrder.getA().
                    request("https://www.shop-api.example/JSCM/index.php?m=App&c=APIUserOrders", complainOrder);
                }

                break;
        }
    }

    @Override
    public void initParms(Bundle parms) {
        // shopId and orderId come from the launch bundle, and the token from stored preferences.
        complainOrder.shopId = parms.getString("shopId");
        complainOrder.orderId = parms.getString("orderId");
        // Starting at 0 makes submit refuse until the spinner reports a nonzero position.
        complainOrder.complainType = 0;
        complainOrder.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
    }

    @Override
    public View bindView() {

        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_complain_order;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("投诉");
        // Checked early so hasPermission can already be true when the add cell is first tapped; if
        // a request is needed, the answer arrives in onRequestPermissionsResult.
        checkPermissions();

        complainContentEdt = $(R.id.act_complain_order_content_edt);
        mSpinner = (Spinner) $(R.id.spinner_act_complain_order);
        mButton = $(R.id.act_com_ord_confirm_btn);
        // The adapter reads listImg directly, so every change to that list must be followed by
        // notifyDataSetChanged.
        adapterGv = new GridViewFeedAdapter();
        mGridView = $(R.id.act_com_order_gv);
        mGridView.setAdapter(adapterGv);
    }

    @Override
    public void setListener() {
        mButton.setOnClickListener(this);
        mSpinner.setOnItemSelectedListener(this);

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void onClick(int whichButton) {
        // Action sheet callback; code 100 opens the gallery and 200 the camera, and both fall back
        // to a permission request.
        switch (whichButton) {

            case 100: //从图库
                if (hasPermission) {
                    openGallery();
                } else {
                    /**
                     * 判断权限是否开启
                     */
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, REQUEST_PERMISSION);
                }
                break;
            case 200://拍照
                // The camera also needs the camera permission.
                if (hasPermission && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    takePhone();
                } else {
                    /**
                     *判断权限是否开启
                     */
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, REQUEST_PERMISSION);

                }
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the grid and listImg stay as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The camera wrote the full image to imgUri (EXTRA_OUTPUT), so the URI is taken
                // from the field and not from data. Passing true makes the crop overwrite imgFile.
                case REQUEST_TAKE_PHOTO:
                    Log.e(TAG, "onActivityResult: imgUri:REQUEST_TAKE_PHOTO:" + imgUri.toString());
                    cropPhoto(imgUri, true);
                    break;
                case REQUEST_CROP:
                    Log.e(TAG, "onActivityResult: imgUri:REQUEST_CROP:" + mCutUri.toString());
                    // mCutUri is built with Uri.fromFile in both crop branches, so getPath yields
                    // a filesystem path.
                    String path = mCutUri.getPath();
                    Log.e(TAG, "onActivityResult: imgUri:REQUEST_CROP:" + path);
                    /**
                     * 上传图片
                     */
                    upload.Filedata = new File(BitmapUtil.compressImage(this, path));
                    upload.dir = "complains";
                    request("https://www.shop-api.example/JSCM/index.php?m=App&c=Base", upload);

                    break;
                case SCAN_OPEN_PHONE:
                    // A gallery pick returns its URI in data; passing false makes the crop write
                    // to a new timestamped file.
                    Log.e(TAG, "onActivityResult: SCAN_OPEN_PHONE:" + data.getData().toString());
                    cropPhoto(data.getData(), false);
                    break;
            }


        }
    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        // The upload URL is tested first, then the complaint URL; a URL matching neither is
        // ignored here.
        if (url.contains(upload.getA())) {
            UpLoadResultBean uploadResult = gson.fromJson(conent, UpLoadResultBean.class);
            // The stored value is savepath and savename joined with no separator, and the grid
            // later prefixes the base URL to it.
            listImg.add(uploadResult.getFiledata().getSavepath() + uploadResult.getFiledata().getSavename());
            adapterGv.notifyDataSetChanged();
        } else if (url.contains(complainOrder.getA())) {
            Utils.showShortToast(this, "投诉成功！！");
            finish();
        }


    }

    @Override
    protected void getEmptyData(String url, String content) {
        super.getEmptyData(url, content);
        // An empty-data reply to the complaint also closes the screen. For either request, the
        // server's "msg" field is then toasted; if the content is not JSON or has no "msg", the
        // exception is printed and no toast appears.
        if (url.contains(complainOrder.getA())) {
            finish();
        }
        try {
            JSONObject object = new JSONObject(content);
            String msg = object.getString("msg");
            Utils.showShortToast(this, msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        Log.e("onItemSelected: ", "1");
        // The raw position is stored as the type, so position 0 is the entry that submit rejects.
        complainOrder.complainType = position;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }


    /**
     * Shows one cell per attached image, plus a trailing add cell while fewer than five are
     * attached.
     */
    private class GridViewFeedAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Example: 2 images give 3 cells (0 and 1 show images, 2 is the add cell); 5 images
            // give exactly 5 image cells and no add cell.
            return listImg.size() != 5 ? listImg.size() + 1 : 5;
        }

        @Override
        public Object getItem(int i) {
            // Returns null for the add cell's position.
            return listImg.size() > i ? listImg.get(i) : null;

        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View convertView, ViewGroup viewGroup) {
            // convertView is never reused: each call inflates a fresh view, because the cell kind
            // depends on the position. The holder is then read back from the tag set just before.
            ViewHolderAdd holderAdd = null;
            ViewHoldershow holdershow = null;
            if (listImg.size() == i && listImg.size() != 5) {
                convertView = LayoutInflater.from(ComplainOrderActivity.this).inflate(R.layout.item_act_gv_feed_foot, viewGroup, false);
                holderAdd = new ViewHolderAdd(convertView);
                convertView.setTag(holderAdd);
            } else {
                convertView = LayoutInflater.from(ComplainOrderActivity.this).inflate(R.layout.item_act_gv_feed, viewGroup, false);
                holdershow = new ViewHoldershow(convertView);
                convertView.setTag(holdershow);
            }
            if (listImg.size() == i && listImg.size() != 5) {
                holderAdd = (ViewHolderAdd) convertView.getTag();
            } else {
                holdershow = (ViewHoldershow) convertView.getTag();
            }

            // The same test as above picks the add cell: the position equals the image count and
            // the count is not five.
            if (listImg.size() == i && listImg.size() != 5) {
                holderAdd.imgadd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //判断权限，没有则申请权限
                        if (!hasPermission) {
                            // Without permission, a tap only starts the request; the sheet opens
                            // on a later tap once hasPermission is true.
                            checkPermissions();
                        } else {
                            ActionSheet.showSheet(ComplainOrderActivity.this, ComplainOrderActivity.this, null);
                        }
                    }
                });
            } else {
                // Entries are relative to this base URL.
                loadOnImage("https://www.shop-api.example/JSCM/" + listImg.get(i), holdershow.img);
                /**
                 * 移除图片
                 */
                holdershow.dele.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removes by the position captured at bind time; notifyDataSetChanged then
                        // rebinds every cell, so the positions stay consistent with the list.
                        listImg.remove(i);
                        adapterGv.notifyDataSetChanged();
                    }
                });

            }
            return convertView;
        }

        /**
         * Holder for an image cell: the preview and its delete button.
         */
        private class ViewHoldershow {
            private ImageView img;
            private ImageView dele;

            public ViewHoldershow(View convertView) {
                img = (ImageView) convertView.findViewById(R.id.item_feed_img);
                dele = (ImageView) convertView.findViewById(R.id.item_delete_feed_img);
            }
        }


        /**
         * Holder for the add cell's single image button.
         */
        private class ViewHolderAdd {
            private ImageView imgadd;

            public ViewHolderAdd(View convertView) {
                imgadd = (ImageView) convertView.findViewById(R.id.item_feed_back_img);

            }
        }
    }

    /**
     * Set to true when storage is granted (on opening, only when camera is too), or below Android
     * 6.0. Reset to false on a refusal. The camera choice also checks the camera permission.
     */
    private boolean hasPermission = false;


    public void checkPermissions() {
        /**
         * android 6.0 之后动态获取权限，6.0 之前不用检查权限
         */
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            //检查是否有存储的权限
            boolean fingerPrintPermission = (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED);
            //检查是否有相机的权限
            boolean cameraPermission = checkSelfPermission(Manifest.permission.CAMERA) ==
                    PackageManager.PERMISSION_GRANTED;

            // Both permissions must be granted to set the flag. Otherwise a request is made and
            // the flag is left as it was until the callback, because this method never sets it to
            // false.
            if (fingerPrintPermission && cameraPermission) {
                hasPermission = true;
            } else {
                //执行权限申请
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, REQUEST_PERMISSION);
            }
        } else {
            // Below Android 6.0, permissions are granted at install time.
            hasPermission = true;
        }
    }


    //申请权限结果的回掉
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //requestCode为申请码
        if (requestCode == REQUEST_PERMISSION) {
            // Only the first result is checked, which is storage, since every request here lists
            // storage first. A refused camera therefore still sets the flag, which is why the
            // camera choice checks CAMERA again.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //用户同意授权
                hasPermission = true;
            } else {
                //用户拒绝授权
                Toast.makeText(this, "权限授予失败！", Toast.LENGTH_SHORT).show();
                hasPermission = false;
            }
        }
    }

    /**
     * 打开图库，上传图片
     */
    private void openGallery() {
        /*
		 * 从相册选择图片
		 */
        Intent galleryIntent = new Intent(Intent.ACTION_PICK);
        galleryIntent.setType("image/*");
        // The picked image comes back under SCAN_OPEN_PHONE in onActivityResult.
        startActivityForResult(galleryIntent, SCAN_OPEN_PHONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the URIs so that a camera or crop result delivered after recreation can still
        // be handled.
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

    /**
     * 拍照，并切图
     */
    private void takePhone() {
		/*
		 * 拍照
		 */
        //照片的命名，目录，文件名
        File imgFileDir;

        //照片的命名，目标文件夹下，以当前时间数字串为名称，即可确保每张照片名称不相同。

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        // Names have one-second resolution, so two photos taken in the same second share a name
        // and the later one overwrites the earlier.
        String timeStamp = simpleDateFormat.format(new Date());
        String imageName = "photo_" + timeStamp;

        //存放照片的文件夹
        String imagePath = Environment.getExternalStorageDirectory() + "/take_photo";
        // Photos go in a take_photo folder at the root of external storage, created on first use.
        imgFileDir = new File(imagePath);

        if (!imgFileDir.exists()) {
            imgFileDir.mkdirs();
        }

        // Kept in a field because the crop of a camera photo writes its output back into this same
        // file.
        imgFile = new File(imgFileDir, imageName + ".jpeg");

        Intent intent;
        //获取文件uri
        imgUri = getUriForFile(this, imgFile);
        //调用相机
        intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//Action为拍照
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        grantUriPermission("com.evteto.changmao.chebangyang", imgUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // With EXTRA_OUTPUT set, the camera writes the image to this URI.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
        startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    /**
     * 生成uri
     *
     * @param context 上下文对象
     * @param file    实例
     * @return 生成的uri
     */
    private static Uri getUriForFile(Context context, File file) {
        // Both arguments are required; a null throws at once.
        if (context == null || file == null) {
            throw new NullPointerException();
        }
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(
                    context, "com.evteto.changmao.chebangyang.fileProvider", file);
        } else {
            uri = Uri.fromFile(file);
        }

        return uri;
    }

    /**
     * 对图片进行裁剪
     *
     * @param uri ./Uri
     */
    private void cropPhoto(Uri uri, boolean type) {
        // Implicit crop intent handled by whatever app answers that action.
        Intent intent = new Intent("com.android.camera.action.CROP");
        // The read and write grants let the crop app open the source and write the output.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("scale", true);
        intent.putExtra("noFaceDetection", true);

        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // With return-data false, the cropped image is written to EXTRA_OUTPUT and not returned as
        // a bitmap in the result.
        intent.putExtra("return-data", false);
        // When true (camera source), the output overwrites the captured file. When false (gallery
        // source), a new timestamped file is made in take_photo.
        if (type) {
            mCutUri = Uri.fromFile(imgFile);
        } else {
            //裁剪后图片命名,目录，新文件
            File cutFileDir;
            File cutFile;

            //照片的命名，目标文件夹下，以当前时间数字串为名称，即可确保每张照片名称不相同。
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
            String timeStamp = simpleDateFormat.format(new Date());
            String imageName = "photo_" + timeStamp;
            // Despite its name, this holds the output file itself; its parent folder is created if
            // missing.
            cutFileDir = new File(Environment.getExternalStorageDirectory() + "/take_photo", imageName + ".jpeg");

            if (!cutFileDir.getParentFile().exists()) {
                cutFileDir.getParentFile().mkdirs();
            }
            mCutUri = Uri.fromFile(cutFileDir);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCutUri);

        //发送图片变化的广播
        Intent intentBc = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intentBc.setData(uri);
        sendBroadcast(intentBc);
        startActivityForResult(intent, REQUEST_CROP);
    }

}
