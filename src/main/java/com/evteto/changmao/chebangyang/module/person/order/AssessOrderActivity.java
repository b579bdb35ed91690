/*
 * Lets the user rate a finished order and attach up to three photos. On start it loads the goods
 * of the order whose id comes from the "orderId" intent extra and lists them. It then collects
 * three star ratings, an optional text and the uploaded images, and posts the appraisal. On
 * success it opens AssessOrderResultActivity and finishes once that screen returns. Each photo
 * follows one path: the add tile opens the action sheet, which goes to the gallery (request 12) or
 * the camera (request 10). The chosen image is cropped (request 11), compressed and uploaded, and
 * the server path is appended to listImg. listImg drives both the photo grid and the appraisal's
 * attachment field. imgUri, imgFile and mCutUri are saved in onSaveInstanceState and restored in
 * onCreate, so a camera or crop result can still find its files if the activity is recreated.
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
import android.os.PersistableBundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.order.AddAppraise;
import com.evteto.changmao.chebangyang.api.order.OrderGoodsList;
import com.evteto.changmao.chebangyang.api.uploadPic.UploadPic;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;
import com.evteto.changmao.chebangyang.bean.AddAppraiseBean;
import com.evteto.changmao.chebangyang.bean.GetOrderGoodsListBean;
import com.evteto.changmao.chebangyang.bean.UpLoadResultBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.utils.BitmapUtil;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.evteto.changmao.chebangyang.widget.NoScrollListView;
import com.evteto.changmao.chebangyang.widget.actionsheet.ActionSheet;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 评价
 */

public class AssessOrderActivity extends BaseActivity implements ActionSheet.OnActionSheetSelected {
    /**
     * Backing list handed to AssessAdapter; responses refill it in place (clear then addAll) so
     * the adapter keeps the same reference.
     */
    private List<GetOrderGoodsListBean.DataBean.OrderGoodsListBean> list;
    private NoScrollListView mNoScrollListView;
    private AssessAdapter adapter;
    /**
     * Kept as a field because AssessAdapter reads the order's orderFrom value from it while
     * binding each row.
     */
    private GetOrderGoodsListBean getOrderGoodsListBean;
    private RatingBar goodsBar, timeBar, serviveBar;
    private Button mButton;
    private UploadPic upload = new UploadPic();
    private OrderGoodsList orderGoodsList = new OrderGoodsList();
    private AddAppraise addAppraise = new AddAppraise();
    private EditText assessEdt;
    private TextView assessNum;
    /**
     * Request codes for the photo flow; openGallery passes the literal 12 and takePhone the
     * literal 10, which match SCAN_OPEN_PHONE and REQUEST_TAKE_PHOTO.
     */
    private static final int REQUEST_CROP = 11;
    /**
     * Becomes true when both storage and camera are granted in checkPermissions, or below API 23,
     * or from a successful grant result; the add tile and action sheet check it before opening a
     * picker.
     */
    private boolean hasPermission = false;
    private static final int SCAN_OPEN_PHONE = 12;
    private static final int REQUEST_PERMISSION = 100;
    private static final int REQUEST_TAKE_PHOTO = 10;
    /**
     * imgFile and imgUri are the camera's output file and the URI handed to the camera; mCutUri is
     * where the crop activity writes its result.
     */
    private File imgFile;
    private Uri imgUri;
    private Uri mCutUri;

    /**
     * Server-relative paths of uploaded images, in upload order; the grid stops offering an add
     * tile once it holds three.
     */
    private List<String> listImg = new ArrayList<>();
    private GridView mGridView;

    @Override
    public void widgetClick(View v) {
        // The ratings are checked in order goods, time, service, and the first one missing shows a
        // toast and stops with nothing sent. A bar counts as unrated when Math.round gives 0, e.g.
        // 0.4 rounds to 0 and is rejected while 0.5 rounds to 1 and passes.
        switch (v.getId()) {
            case R.id.confirm_act_assess_order_btn://>>>>>>>>>>>>>>>>>>确认
                addAppraise.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
                addAppraise.orderId = orderGoodsList.orderId;
                if (Math.round(goodsBar.getRating()) == 0) {
                    Utils.showShortToast(AssessOrderActivity.this,"请对商品进行评价");

                } else {
                    addAppraise.goodsScore = goodsBar.getRating();
                    if (Math.round(timeBar.getRating()) == 0) {
                        Utils.showShortToast(AssessOrderActivity.this,"请对时效进行评价");

                    } else {
                        addAppraise.timeScore = timeBar.getRating();
                        if (Math.round(serviveBar.getRating()) == 0) {
                            Utils.showShortToast(AssessOrderActivity.this,"请对服务进行评价");

                        } else {
                            addAppraise.serviceScore = serviveBar.getRating();
                            // The text is sent only when it is not blank; whitespace-only input
                            // leaves content as it was.
                            if (!assessEdt.getText().toString().trim().isEmpty()) {
                                addAppraise.content = assessEdt.getText().toString();
                            }
                            // Joins the uploaded paths with commas, e.g. two images "a.jpg" and
                            // "b.jpg" give "a.jpg,b.jpg"; with no images appraisalsAnnex is left
                            // unset.
                            if (listImg.size() == 1) {
                                addAppraise.appraisesAnnex=listImg.get(0);
                            } else if (listImg.size() == 2) {
                                addAppraise.appraisesAnnex = listImg.get(0) + "," + listImg.get(1);
                            } else if (listImg.size() == 3) {
                                addAppraise.appraisesAnnex = listImg.get(0) + "," + listImg.get(1) + "," + listImg.get(2);
                            }

                            // Posted to the same address as the goods list request, so
                            // requestSuccess tells the two replies apart by their getA() values.
                            request("https://www.carshop.example/JSCM/index.php?m=App&c=APIUserOrders", addAppraise);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_assess_order;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("评价");
        // Checked up front so hasPermission is already settled when the user taps the add tile.
        checkPermissions();
        mGridView = (GridView) $(R.id.gv_act_assess);
        // With listImg still empty the grid shows a single cell, the add tile (getCount gives 0 +
        // 1).
        adapterGv = new GridViewFeedAdapter();
        mGridView.setAdapter(adapterGv);
        list = new ArrayList<>();
        mNoScrollListView = (NoScrollListView) $(R.id.assess_order_act_lv);
        adapter = new AssessAdapter(list, this, R.layout.item_assess_goods);
        mNoScrollListView.setAdapter(adapter);
        goodsBar = (RatingBar) $(R.id.goods_assess_rat_bar);
        timeBar = (RatingBar) $(R.id.time_assess_rat_bar);
        mButton = (Button) $(R.id.confirm_act_assess_order_btn);
        serviveBar = (RatingBar) $(R.id.service_assess_rat_bar);
        assessEdt = (EditText) $(R.id.assess_order_act_edt);
        assessNum = (TextView) $(R.id.assess_num_txt);
        // The counter starts at 0 of 100; the TextWatcher in setListener keeps it in step with the
        // text.
        assessNum.setText(Html.fromHtml(String.format("(<font color=#FF0000>%s</font>/100)", 0)));
        orderGoodsList.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
        // The same order id is copied into the appraisal request when the user submits.
        orderGoodsList.orderId = getIntent().getStringExtra("orderId");
        request("https://www.carshop.example/JSCM/index.php?m=App&c=APIUserOrders", orderGoodsList);
    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        // Three requests end here; each reply is recognised by whether its URL contains that
        // request object's getA() value.
        if (url.contains(orderGoodsList.getA())) {
            getOrderGoodsListBean = gson.fromJson(conent, GetOrderGoodsListBean.class);
            list.clear();
            list.addAll(getOrderGoodsListBean.getData().getOrderGoodsList());
            adapter.notifyDataSetChanged();
        } else if (url.contains(upload.getA())) {
            UpLoadResultBean upLoadResultBean = gson.fromJson(conent, UpLoadResultBean.class);
            // The stored path is savepath followed by savename; the grid later prefixes it with
            // the site's base address to load the thumbnail.
            listImg.add(upLoadResultBean.getFiledata().getSavepath() + upLoadResultBean.getFiledata().getSavename());
            adapterGv.notifyDataSetChanged();
        } else if (url.contains(addAppraise.getA())) {
            // Sets the stored user-info flag before parsing the reply and opening the result
            // screen.
            SharedPreferencesUtils.putUserInfoIsRevise(getApplicationContext(), true);
            AddAppraiseBean addAppraiseBean = gson.fromJson(conent, AddAppraiseBean.class);
            Intent intent = new Intent(AssessOrderActivity.this, AssessOrderResultActivity.class);

            intent.putExtra("addAppraiseBean", addAppraiseBean);
            intent.putExtra("orderId", addAppraise.orderId);

            // Request code 1 makes onActivityResult pass result 1 back to this activity's caller
            // and close it when the result screen returns.
            startActivityForResult(intent, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the result screen closes this activity, whatever its result code; code 1
        // matches no case in the switch below, so nothing else runs for it.
        if (requestCode == 1) {
            setResult(1);
            finish();
        }

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The camera has written the photo to imgUri; it is cropped with isTakePhone true,
                // so the crop overwrites imgFile.
                case REQUEST_TAKE_PHOTO:
                    Log.e(TAG, "onActivityResult: imgUri:REQUEST_TAKE_PHOTO:" + imgUri.toString());
                    cropPhoto(imgUri, true);
                    break;
                case REQUEST_CROP:
                    Log.e(TAG, "onActivityResult: imgUri:REQUEST_CROP:" + mCutUri.toString());
                    // mCutUri is a file URI, so getPath gives a filesystem path.
                    // BitmapUtil.compressImage returns a path, and that file is what gets uploaded
                    // into the "appraises" directory.
                    String path = mCutUri.getPath();
                    Log.e(TAG, "onActivityResult: imgUri:REQUEST_TAKE_PHOTO:" + path);

                    upload.Filedata = new File(BitmapUtil.compressImage(this, path));
                    upload.dir = "appraises";
                    request("https://www.carshop.example/JSCM/index.php?m=App&c=APIPublic", upload);
                    break;
                case SCAN_OPEN_PHONE:
                    // The gallery returns the picked image's URI in data; the crop writes it to a
                    // new file under take_photo.
                    Log.e(TAG, "onActivityResult: SCAN_OPEN_PHONE:" + data.getData().toString());
                    cropPhoto(data.getData(), false);

                    break;
            }
        }
    }

    @Override
    public void setListener() {
        // The submit button uses this activity as its click listener; its clicks are handled in
        // widgetClick.
        mButton.setOnClickListener(this);
        assessEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length, e.g. 12 typed characters display as 12/100; the
                // counter only displays the length and does not cap it.
                assessNum.setText(Html.fromHtml(String.format("(<font color=#FF0000>%s</font>/100)", editable.length())));
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * Binds each ordered item's name, price and thumbnail into item_assess_goods rows, reading
     * from the activity's list field.
     */
    class AssessAdapter extends MyBaseAdapter<GetOrderGoodsListBean.DataBean.OrderGoodsListBean> {

        public AssessAdapter(List<GetOrderGoodsListBean.DataBean.OrderGoodsListBean> list, Context context, int resId) {
            super(list, context, resId);
        }

        @Override
        public void setData(ViewHolder viewHolder, int position) {
            ((TextView) viewHolder.findViewById(R.id.item_assess_goods_title_txt)).setText(list.get(position).getGoodsName());
            ((TextView) viewHolder.findViewById(R.id.item_assess_goods_price_txt)).setText("¥" + list.get(position).getGoodsPrice());
            // The market-price line is filled only when the order's orderFrom is not "7".
            if (!getOrderGoodsListBean.getData().getOrderFrom().equals("7")) {
                ((TextView) viewHolder.findViewById(R.id.item_assess_goods_shop_price_txt)).setText(Html.fromHtml(String.format("官方价:<font color=#FF0000>%s</font>", list.get(position).getMarketPrice())));
            }
            ImageView viewById = (ImageView) viewHolder.findViewById(R.id.item_assess_goods_img);
            // Thumbnail paths from the server are relative and are prefixed with the site's base
            // address.
            loadOnImage("https://www.carshop.example/JSCM/" + list.get(position).getGoodsThums(), viewById);
        }
    }
    //>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>图片

    private GridViewFeedAdapter adapterGv;

    /**
     * Photo grid: while fewer than three images are uploaded it shows one add tile after them, and
     * at three it shows only the images. For example, two images give three cells, with the add
     * tile at position 2.
     */
    class GridViewFeedAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return listImg.size() != 3 ? listImg.size() + 1 : 3;
        }


        @Override
        public Object getItem(int position) {
            // The add tile has no backing path, so its item is null.
            return position < listImg.size() ? listImg.get(position) : null;
        }

        @Override
        public long getItemId(int position) {

            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {


            ViewHolderAdd holderAdd = null;
            ViewHoldershow h1 = null;
            View inflate = null;

            // A new view is inflated for every cell instead of reusing convertView. The same test,
            // this position being the add tile, picks the holder type here and in the two blocks
            // below.
            if (position == listImg.size() && listImg.size() != 3) {
                inflate = LayoutInflater.from(AssessOrderActivity.this).inflate(R.layout.item_act_gv_feed_foot, parent, false);
                holderAdd = new ViewHolderAdd(inflate);
                inflate.setTag(holderAdd);
            } else {
                inflate = LayoutInflater.from(AssessOrderActivity.this).inflate(R.layout.item_act_gv_feed, parent, false);
                h1 = new ViewHoldershow(inflate);
                inflate.setTag(h1);
            }

            if (position == listImg.size() && listImg.size() != 3) {
                holderAdd = (ViewHolderAdd) inflate.getTag();
            } else {
                h1 = (ViewHoldershow) inflate.getTag();
            }

            if (position == listImg.size() && listImg.size() != 3) {
                holderAdd.imgadd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without permission the tap asks for it again instead of opening the
                        // action sheet; the user has to tap once more after granting.
                        if (hasPermission) {
                            ActionSheet.showSheet(AssessOrderActivity.this, AssessOrderActivity.this, null);
                        } else {
                            checkPermissions();
                        }
                    }
                });
            } else {
                loadOnImage("https://www.carshop.example/JSCM/" + listImg.get(position), h1.img);
                h1.dele.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the path at the position captured when this cell was built; the
                        // refresh rebuilds every cell, and the add tile returns if fewer than
                        // three images remain.
                        listImg.remove(position);
                        adapterGv.notifyDataSetChanged();
                    }
                });

            }

            return inflate;
        }

        private class ViewHoldershow {
            private ImageView img, dele;

            public ViewHoldershow(View v) {
                img = (ImageView) v.findViewById(R.id.item_feed_img);
                dele = (ImageView) v.findViewById(R.id.item_delete_feed_img);
            }
        }

        private class ViewHolderAdd {
            private ImageView imgadd;

            public ViewHolderAdd(View v) {
                imgadd = (ImageView) v.findViewById(R.id.item_feed_back_img);
            }
        }


    }


    //>>>>>>>>>>>>>>>>>>>>>>>>>>>>相机

    @Override
    public void onClick(int whichButton) {
        // 100 is the gallery and 200 is the camera, as the inline comments note. The gallery needs
        // the storage permission; the camera also needs the camera permission.
        switch (whichButton) {
            // Gallery choice; storage access is covered by hasPermission.
            case 100:
                // 本地相册
                if (hasPermission) {
                    openGallery();
                } else {
                    // Both permissions are requested. onRequestPermissionsResult only updates the
                    // flag, so the gallery is not opened automatically after a grant.
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, REQUEST_PERMISSION);
                }
                break;

            // Camera choice; the CAMERA permission is checked directly in addition to the flag.
            case 200:
                // 拍照
                if (hasPermission && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    takePhone();

                } else {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, REQUEST_PERMISSION);
                }
                break;
        }
    }

    /**
     * Below API 23 permissions are granted at install, so the flag is set without asking; from API
     * 23 both permissions must be granted for it to be set.
     */
    public void checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            int permissionCheck = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int permissionCheck1 = checkSelfPermission(Manifest.permission.CAMERA);
            if (permissionCheck == PackageManager.PERMISSION_GRANTED && permissionCheck1 == PackageManager.PERMISSION_GRANTED) {
                hasPermission = true;
            } else {
                //进行授权
                requestPermissions(
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                        REQUEST_PERMISSION);
            }
        } else {
            hasPermission = true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION) {
            // The flag follows the first entry, which is the storage permission in every request
            // made by this activity.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //授权成功
                hasPermission = true;
            } else {
                //授权失败
                Toast.makeText(this, "权限授予失败！", Toast.LENGTH_SHORT).show();
                hasPermission = false;
            }
        }
    }

    /**
     * 打开相册
     */
    private void openGallery() {
        // Lets any image picker return one image URI, handled under request code 12.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 12);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the photo and crop locations so a camera or crop result that arrives after
        // recreation can still be processed.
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
     * 拍照
     */
    private void takePhone() {
        // The file is named photo_ plus a 14-digit timestamp and placed in a take_photo folder on
        // external storage, which is created if it is missing.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        Date date = new Date(System.currentTimeMillis());
        String fileName = "photo_" + formatter.format(date);
        String path = Environment.getExternalStorageDirectory() + "/take_photo";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }

        imgFile = new File(file, fileName + ".jpeg");
        // On Android 7.0 and later the camera receives a FileProvider content URI; on earlier
        // versions it receives a plain file URI.
        imgUri = getUriForFile(this, imgFile);
        Intent mIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        mIntent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        grantUriPermission("com.evteto.changmao.chebangyang", imgUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mIntent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
        startActivityForResult(mIntent, 10);
    }

    /***
     * 文件对应的URI，7.0 及以上通过 FileProvider 获取
     */
    private static Uri getUriForFile(Context context, File file) {
        // Null arguments throw NullPointerException instead of returning a null URI.
        if (context == null || file == null) {
            throw new NullPointerException();
        }
        Uri uri;
        //Android 7.0 适配
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // FileProvider.getUriForFile needs this authority to match a provider declared for the
            // app, with a path that covers external storage.
            String authority = "com.evteto.changmao.chebangyang.fileProvider";
            uri = FileProvider.getUriForFile(context, authority, file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    /**
     * 裁剪图片
     */
    private void cropPhoto(Uri uri, boolean isTakePhone) {
        // Sends the image to the system crop action as JPEG output. return-data false means the
        // result is written to the EXTRA_OUTPUT URI and not returned in the intent.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        //实现Android N 重读写裁剪图片
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        intent.setDataAndType(uri, "image/*");
        intent.putExtra("scale", true);
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("return-data", false);
        //输出为uri
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        Date date = new Date(System.currentTimeMillis());
        if (isTakePhone) {
            // After a camera shot the crop overwrites the photo file itself; for a gallery image a
            // new timestamped file is created.
            mCutUri = Uri.fromFile(imgFile);
        } else {
            String fileName = "photo_" + formatter.format(date);

            File mCutFile = new File(Environment.getExternalStorageDirectory() + "/take_photo", fileName + ".jpeg");

            if (!mCutFile.getParentFile().exists()) {
                mCutFile.getParentFile().mkdirs();
            }
            mCutUri = Uri.fromFile(mCutFile);

        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCutUri);

        // Asks the media scanner to index the source image so it shows up in the gallery.
        Intent intentBc = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intentBc.setData(uri);
        this.sendBroadcast(intentBc);//这个广播的目的就是更新图库，发了这个广播进入相册就可以找到你保存的图片了！，记得要传你更新的file哦
        // The crop result arrives under REQUEST_CROP, which triggers the compress and upload step.
        startActivityForResult(intent, REQUEST_CROP);
    }
}
