/*
 * Lets a user file a refund, a return-and-refund or an exchange request for the order passed in
 * the launching Intent as "orderDetailBean". initView wires the views and picks which refund types
 * are offered from the order's source and status. doBusiness then asks for the order's goods, and
 * requestSuccess routes each response by checking whether its URL contains the getA() value of a
 * request object. Up to three evidence photos are taken or picked, cropped, compressed and
 * uploaded, and each returned server path goes into list, which both the image grid and the submit
 * step read. refundType and reason are shared state: the radio group resets them, the reason
 * dialog sets reason, and widgetClick checks both before sending refundMoney.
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
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.evteto.changmao.chebangyang.MainActivity;
import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.order.OrderGoodsList;
import com.evteto.changmao.chebangyang.api.order.RefundMoney;
import com.evteto.changmao.chebangyang.api.uploadPic.UploadPicFeedback;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;
import com.evteto.changmao.chebangyang.bean.GetOrderGoodsListBean;
import com.evteto.changmao.chebangyang.bean.OrderDetailBean;
import com.evteto.changmao.chebangyang.bean.UpLoadResultBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.utils.BitmapUtil;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.evteto.changmao.chebangyang.widget.NoScrollListView;
import com.evteto.changmao.chebangyang.widget.actionsheet.ActionSheet;
import com.evteto.changmao.chebangyang.widget.wheelview.BottomDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 申请退款（退货）页面
 */

public class RefundActivity extends BaseActivity implements ActionSheet.OnActionSheetSelected, RadioGroup.OnCheckedChangeListener, AdapterView.OnItemClickListener {

    private TextView title;
    private Button mButton;
    private GridView mGridView;

    /**
     * Grid of uploaded evidence images that ends with an add tile until three images exist.
     */
    private GridViewFeedAdapter adapter;
    private RadioGroup mRadioGroup;

    /**
     * Rows shown or hidden by onCheckedChanged according to the selected refund type.
     */
    private LinearLayout money, remark, expressName, expressNo;
    private TextView refundReasonTxt, reasonTitle, moneyTxt, tuihuan, shuoming;
    private NoScrollListView noScrollListView;
    private listGoodsAdapter goodsAdapter;
    /**
     * Backing list for goodsAdapter; it starts empty and is filled when the goods-list response
     * arrives.
     */
    private List<GetOrderGoodsListBean.DataBean.OrderGoodsListBean> listGoods;
    private EditText remarkEdt, expressNameEdt, expressNoEdt;

    /**
     * Bottom sheet holding bottomListView; widgetClick swaps the reason adapter before each show
     * and onItemClick dismisses it.
     */
    private BottomDialog bottomDialog;
    private View bottomDialogView;
    private ListView bottomListView;

    private OrderDetailBean orderDetailBean;

    /**
     * Request object whose getA() value is also used in requestSuccess to recognise the goods-list
     * response.
     */
    private OrderGoodsList orderGoodsList = new OrderGoodsList();
    /**
     * Built up across calls: initView sets tokenId and orderId, and widgetClick fills type,
     * reason, courier, annex and remark just before sending.
     */
    private RefundMoney refundMoney = new RefundMoney();
    /**
     * Server paths of uploaded images, in upload order; the grid renders them and widgetClick
     * joins them into refundAnnex.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Reused for every photo upload; Filedata and dir are overwritten before each request.
     */
    private UploadPicFeedback upload = new UploadPicFeedback();
    /**
     * refundType holds "1", "2" or "3", matching the three radio buttons; an empty reason means
     * none has been picked yet. Each reason array is indexed by the row position tapped in the
     * dialog.
     */
    private String refundType = "1", reason = "", reasonTK[] = {"协商一致退款", "缺货", "未按约定时间发货", "付款后没有收到货", "其他"}, reasonTH[] = {"七天无理由退款", "少发，漏发", "收到货有质量问题", "商品描述与实物不符", "其他"}, reasonHH[] = {"七天无理由退款", "其他"};
    private ArrayAdapter<String> arrayAdapter;

    @Override
    public void widgetClick(View v) {
        // Two clicks are handled here: opening the reason picker and submitting the request.
        switch (v.getId()) {
            case R.id.refund_reason_txt:
                // The reason list is rebuilt for the current type on every open, so switching type
                // shows the matching options. onItemClick indexes the same array by position, so
                // both places must use the same array for each type.
                if (refundType.equals("1")) {
                    arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, reasonTK);
                    bottomListView.setAdapter(arrayAdapter);
                } else if (refundType.equals("2")) {
                    arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, reasonTH);
                    bottomListView.setAdapter(arrayAdapter);
                } else if (refundType.equals("3")) {
                    arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, reasonHH);
                    bottomListView.setAdapter(arrayAdapter);
                }
                bottomDialog.show();
                break;
            case R.id.confirm_act_refund_btn://————提交申请
                // Submission stops while no reason is chosen. onCheckedChanged clears reason on
                // every type change, so a reason picked under one type is never sent under
                // another.
                if (reason.isEmpty()) {
                    if (refundType.equals("1")) {
                        Utils.showShortToast(this, "请选择退款原因");
                    } else if (refundType.equals("2")) {
                        Utils.showShortToast(this, "请选择退换原因");
                    } else if (refundType.equals("3")) {
                        Utils.showShortToast(this, "请选择换货原因");
                    }
                } else {
                    // Returns and exchanges need both courier name and tracking number; each break
                    // leaves the switch without sending anything.
                    if (refundType.equals("2") | refundType.equals("3")) {
                        if (expressNameEdt.getText().toString().trim().isEmpty()) {
                            Utils.showShortToast(this, "请填写快递公司");
                            break;
                        }
                        refundMoney.refundExpressName = expressNameEdt.getText().toString().trim();
                        if (expressNoEdt.getText().toString().trim().isEmpty()) {
                            Utils.showShortToast(this, "请填写快单号");
                            break;
                        }
                        refundMoney.refundExpressNo = expressNoEdt.getText().toString().trim();
                    }
                    // Written only after every check has passed, so a rejected attempt leaves type
                    // and reason as they were before.
                    refundMoney.refundType = refundType;
                    refundMoney.refundReason = reason;

                    // The list never holds more than 3 paths, because the grid hides the add tile
                    // at 3. Two uploads become "a.jpg,b.jpg". With no images, refundAnnex is
                    // cleared.
                    if (list.size() == 1) {
                        refundMoney.refundAnnex = list.get(0);
                    } else if (list.size() == 2) {
                        refundMoney.refundAnnex = list.get(0) + "," + list.get(1);
                    } else if (list.size() == 3) {
                        refundMoney.refundAnnex = list.get(0) + "," + list.get(1) + "," + list.get(2);
                    } else {
                        refundMoney.refundAnnex = null;
                    }

                    // The remark is only set when it is not blank, and cleared otherwise.
                    if (!remarkEdt.getText().toString().trim().isEmpty()) {
                        refundMoney.refundRemark = remarkEdt.getText().toString().trim();
                    } else {
                        refundMoney.refundRemark = null;
                    }

                    // The response comes back through requestSuccess, which matches it by
                    // refundMoney.getA().
                    request("https://api.example/JSCM/index.php?m=App&c=APIUserOrders", refundMoney);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera and crop targets if the activity was recreated while the camera or
        // crop app was in front; onActivityResult dereferences imgUri and mCutUri, so they must
        // survive.
        if (savedInstanceState != null) {
            imgUri = savedInstanceState.getParcelable("imgUri");
            imgFile = (File) savedInstanceState.getSerializable("imgFile");
            mCutUri = savedInstanceState.getParcelable("mCutUri");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same keys that onCreate reads back.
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

        return R.layout.activity_refund;
    }

    @Override
    public void initView(View view) {

        setToolBarTitle("申请退款/退换货");

        // Permissions are requested up front so that a later tap on the add tile can open the
        // photo sheet directly.
        checkPermissions();
        title = $(R.id.act_refund_title_txt);
        mButton = $(R.id.confirm_act_refund_btn);
        mGridView = $(R.id.gv_act_refund);
        adapter = new GridViewFeedAdapter();
        mGridView.setAdapter(adapter);
        mRadioGroup = $(R.id.radio_group_refund_act);
        money = $(R.id.refund_money_lly);
        remark = $(R.id.refund_remark_lly);
        expressName = $(R.id.refund_express_name_lly);
        expressNo = $(R.id.refund_express_no_lly);
        refundReasonTxt = $(R.id.refund_reason_txt);
        reasonTitle = $(R.id.refund_reason_title_txt);
        moneyTxt = $(R.id.refund_money_txt);
        noScrollListView = $(R.id.act_refund_no_lv);
        tuihuan = $(R.id.act_refund_tuihuan_txt);
        shuoming = $(R.id.act_refund_shuoming_txt);
        remarkEdt = $(R.id.refund_remark_edt);
        expressNameEdt = $(R.id.refund_refund_express_name_edt);
        expressNoEdt = $(R.id.refund_refund_express_no_edt);

        // The dialog content is inflated once and reused; only its list adapter changes each time
        // it opens.
        bottomDialogView = LayoutInflater.from(this).inflate(R.layout.item_botton_dialog_refund, null);
        bottomListView = bottomDialogView.findViewById(R.id.item_bottom_dialog_refund_lv);
        bottomDialog = new BottomDialog(this, R.style.ActionSheet);
        bottomDialog.setContentView(bottomDialogView);

        ((RadioButton) mRadioGroup.getChildAt(0)).setChecked(true);

        // The caller must supply this extra, because every later step reads the order head from
        // it.
        orderDetailBean = (OrderDetailBean) getIntent().getSerializableExtra("orderDetailBean");

        // Orders with source "7" get their own notice, show backMoney as the amount, and hide
        // types 2 and 3, leaving only the plain refund.
        if (orderDetailBean.getData().getOrderData().getOrderHead().getOrderFrom().equals("7")) {
            title.setText("退换类型（注：因车辆资源有限，为保障每位用户的权益，下单预定后，该车型将不会被其他用户再次预定，故申请退款将收取一定费用，敬请谅解。）");

            // The first four characters, the label "退换类型", get refunStyle0 and the rest of the
            // text up to len gets refunStyle1; the other branch does the same with a different
            // notice.
            SpannableString ss2 = new SpannableString(title.getText().toString());
            int len = title.getText().toString().length();
            TextAppearanceSpan textAppearanceSpan0 = new TextAppearanceSpan(this, R.style.refunStyle0);
            TextAppearanceSpan textAppearanceSpan1 = new TextAppearanceSpan(this, R.style.refunStyle1);
            ss2.setSpan(textAppearanceSpan0, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss2.setSpan(textAppearanceSpan1, 4, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            title.setText(ss2, TextView.BufferType.SPANNABLE);

            ($(R.id.radio_btn_refund_type_2)).setVisibility(View.INVISIBLE);
            ($(R.id.radio_btn_refund_type_3)).setVisibility(View.INVISIBLE);
        } else {
            title.setText("退换类型（注：若退款成功，则本次交易中所使用的平台返现券将不再返现。）");

            SpannableString ss2 = new SpannableString(title.getText().toString());
            int len = title.getText().toString().length();
            TextAppearanceSpan textAppearanceSpan0 = new TextAppearanceSpan(this, R.style.refunStyle0);
            TextAppearanceSpan textAppearanceSpan1 = new TextAppearanceSpan(this, R.style.refunStyle1);
            ss2.setSpan(textAppearanceSpan0, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss2.setSpan(textAppearanceSpan1, 4, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            title.setText(ss2, TextView.BufferType.SPANNABLE);

            // Source "5" also allows only the plain refund.
            if (orderDetailBean.getData().getOrderData().getOrderHead().getOrderFrom().equals("5")) {
                ($(R.id.radio_btn_refund_type_2)).setVisibility(View.INVISIBLE);
                ($(R.id.radio_btn_refund_type_3)).setVisibility(View.INVISIBLE);
            } else {
                // For statuses "0", "1", "2", "3" or "6" both return options are hidden. Any other
                // status shows the return-and-refund button, while the exchange button keeps
                // whatever visibility the layout gives it.
                if (orderDetailBean.getData().getOrderData().getOrderHead().getOrderStatus().equals("0") || orderDetailBean.getData().getOrderData().getOrderHead().getOrderStatus().equals("2") || orderDetailBean.getData().getOrderData().getOrderHead().getOrderStatus().equals("1") || orderDetailBean.getData().getOrderData().getOrderHead().getOrderStatus().equals("3") || orderDetailBean.getData().getOrderData().getOrderHead().getOrderStatus().equals("6")) {
                    ($(R.id.radio_btn_refund_type_2)).setVisibility(View.INVISIBLE);
                    ($(R.id.radio_btn_refund_type_3)).setVisibility(View.INVISIBLE);
                } else {
                    ($(R.id.radio_btn_refund_type_2)).setVisibility(View.VISIBLE);
                }
            }
        }

        // Set once here; widgetClick adds the remaining fields at submit time.
        refundMoney.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
        refundMoney.orderId = orderDetailBean.getData().getOrderData().getOrderHead().getOrderId();

        // Display only: the amount shown is backMoney for source "7" and realTotalMoney otherwise,
        // and neither is put into refundMoney.
        if (orderDetailBean.getData().getOrderData().getOrderHead().getOrderFrom().equals("7")) {
            moneyTxt.setText("¥" + orderDetailBean.getData().getOrderData().getOrderHead().getBackMoney());
        } else {
            moneyTxt.setText("¥" + orderDetailBean.getData().getOrderData().getOrderHead().getRealTotalMoney());
        }

        listGoods = new ArrayList<>();
        // The adapter is given the same listGoods instance that requestSuccess later appends to,
        // so notifyDataSetChanged shows the new rows.
        goodsAdapter = new listGoodsAdapter(listGoods, RefundActivity.this, R.layout.item_order_detial_goods_lv);
        noScrollListView.setAdapter(goodsAdapter);
    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);

        // Branches are tested in order and the first URL that contains a request's getA() value
        // wins.
        if (url.contains(orderGoodsList.getA())) {
            // This local shadows the orderGoodsList field; received goods are appended, not
            // replacing what is already in the list.
            GetOrderGoodsListBean orderGoodsList = gson.fromJson(conent, GetOrderGoodsListBean.class);
            listGoods.addAll(orderGoodsList.getData().getOrderGoodsList());
            goodsAdapter.notifyDataSetChanged();
        } else if (url.contains(upload.getA())) {
            UpLoadResultBean uploadResultBean = gson.fromJson(conent, UpLoadResultBean.class);
            // The stored path is savepath followed by savename; the grid and the submit step both
            // use this relative form.
            list.add(uploadResultBean.getFiledata().getSavepath() + uploadResultBean.getFiledata().getSavename());
            adapter.notifyDataSetChanged();
        } else if (url.contains(refundMoney.getA())) {
            Utils.showShortToast(this, "退换货订单申请成功,等待商家审核！！");
            // After success the code stores two preference flags, including main position 4, and
            // then starts MainActivity.
            SharedPreferencesUtils.putUserInfoIsRevise(getApplicationContext(), true);
            SharedPreferencesUtils.putMainPosition(getApplicationContext(), 4);
            startActivity(MainActivity.class);
        }
    }

    @Override
    protected void getEmptyData(String url, String content) {
        // Shows the server's "msg" text; if the body is not JSON or has no "msg", the exception is
        // only printed and no toast appears.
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
    public void setListener() {

        // The activity itself is passed as listener for the radio group, both clicks and the
        // reason list.
        mRadioGroup.setOnCheckedChangeListener(this);
        refundReasonTxt.setOnClickListener(this);
        mButton.setOnClickListener(this);
        bottomListView.setOnItemClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {

        // Uses orderDetailBean, so it depends on initView having already read the Intent extra.
        orderGoodsList.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
        orderGoodsList.orderId = orderDetailBean.getData().getOrderData().getOrderHead().getOrderId();
        request("https://api.example/JSCM/index.php?m=App&c=APIUserOrders", orderGoodsList);
    }

    @Override
    public void onClick(int whichButton) {

        // Called by ActionSheet with the chosen option: 100 opens the gallery and 200 the camera.
        // Without permission, the request is made again and the user has to tap once more.
        switch (whichButton) {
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

    //——拍照，图片文件处理
    private Uri imgUri, mCutUri;
    /**
     * imgFile is the camera's output file. mCutUri is where the crop app writes its result, and it
     * is the file that gets uploaded.
     */
    private File imgFile;
    /**
     * Request codes that onActivityResult uses to tell camera, crop and gallery results apart;
     * REQUEST_PERMISSION is the permission request code.
     */
    private static final int REQUEST_TAKE_PHOTO = 10;
    private static final int REQUEST_CROP = 11;
    private static final int SCAN_OPEN_PHONE = 12;
    private static final int REQUEST_PERMISSION = 100;
    /**
     * Set by checkPermissions and onRequestPermissionsResult; read before opening the gallery, the
     * camera or the photo sheet.
     */
    private boolean hasPermission = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored, so nothing is cropped or uploaded for them.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_TAKE_PHOTO:
                    Log.e(TAG, "onActivityResult: imgUri:REQUEST_TAKE_PHOTO:" + imgUri.toString());
                    // A camera photo is cropped in place: cropPhoto with true writes the crop back
                    // over imgFile.
                    cropPhoto(imgUri, true);
                    break;
                case REQUEST_CROP:
                    Log.e(TAG, "onActivityResult: imgUri:REQUEST_CROP:" + mCutUri.toString());
                    // mCutUri is always a file Uri, so getPath gives a filesystem path;
                    // compressImage's returned path is the file that gets uploaded.
                    String path = mCutUri.getPath();

                    upload.Filedata = new File(BitmapUtil.compressImage(this, path));
                    // Uploads are stored under dir "refund"; the response is matched by
                    // upload.getA() and appended to list.
                    upload.dir = "refund";
                    request("https://api.example/JSCM/index.php?m=App&c=Base", upload);
                    break;

                case SCAN_OPEN_PHONE:
                    Log.e(TAG, "onActivityResult: SCAN_OPEN_PHONE:" + data.getData().toString());
                    // Gallery picks keep the original untouched; cropPhoto with false writes the
                    // crop to a new timestamped file.
                    cropPhoto(data.getData(), false);
                    break;
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
        // Any type change clears the chosen reason and resets the prompt text, because the reason
        // arrays differ per type.
        reason = "";
        refundReasonTxt.setText("请选择原因");
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.radio_btn_refund_type_1:
                tuihuan.setText("退款金额");
                shuoming.setText("退款说明");
                refundType = "1";
                reasonTitle.setText("退换原因");
                money.setVisibility(View.VISIBLE);
                remark.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the hidden rows' space, so the layout does not
                // shift between types.
                expressName.setVisibility(View.INVISIBLE);
                expressNo.setVisibility(View.INVISIBLE);

                break;
            case R.id.radio_btn_refund_type_2:
                tuihuan.setText("退款金额");
                shuoming.setText("退款退货说明");
                refundType = "2";
                reasonTitle.setText("退换原因");
                money.setVisibility(View.VISIBLE);
                remark.setVisibility(View.VISIBLE);
                expressName.setVisibility(View.VISIBLE);
                expressNo.setVisibility(View.VISIBLE);

                break;
            case R.id.radio_btn_refund_type_3:
                tuihuan.setText("退换金额");
                shuoming.setText("换货说明");
                refundType = "3";
                reasonTitle.setText("换货原因");
                // Exchanges hide the amount row but keep the remark and courier rows.
                money.setVisibility(View.INVISIBLE);
                remark.setVisibility(View.VISIBLE);
                expressName.setVisibility(View.VISIBLE);
                expressNo.setVisibility(View.VISIBLE);

                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the same array that widgetClick loaded for this refundType.
        if (refundType.equals("1")) {
            reason = reasonTK[position];
        } else if (refundType.equals("2")) {
            reason = reasonTH[position];
        } else if (refundType.equals("3")) {
            reason = reasonHH[position];
        }

        refundReasonTxt.setText(reason);
        bottomDialog.dismiss();
    }

    /**
     * Reads the outer list directly, so every upload or delete must be followed by
     * notifyDataSetChanged.
     */
    class GridViewFeedAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // With 0 images there is 1 cell, the add tile; with 2 images there are 3 cells, two
            // images plus add; with 3 images there are 3 cells and no add tile.
            return list.size() != 3 ? list.size() + 1 : 3;
        }

        @Override
        public Object getItem(int position) {
            return position < list.size() ? list.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolderAdd holderAdd = null;
            ViewHoldershow holdershow = null;
            // The cell right after the last image is the add tile. Each call inflates a fresh view
            // instead of reusing convertView, so the tag read back below is the holder just
            // created.
            if (list.size() == position && list.size() != 3) {
                convertView = LayoutInflater.from(RefundActivity.this).inflate(R.layout.item_act_gv_feed_foot, parent, false);
                holderAdd = new ViewHolderAdd(convertView);
                convertView.setTag(holderAdd);
            } else {
                convertView = LayoutInflater.from(RefundActivity.this).inflate(R.layout.item_act_gv_feed, parent, false);
                holdershow = new ViewHoldershow(convertView);
                convertView.setTag(holdershow);
            }
            if (list.size() == position && list.size() != 3) {
                holderAdd = (ViewHolderAdd) convertView.getTag();
            } else {
                holdershow = (ViewHoldershow) convertView.getTag();
            }

            if (list.size() == position && list.size() != 3) {
                // Without permission, a tap asks for it again instead of opening the sheet; once
                // it is granted, the next tap shows the camera or gallery choice.
                holderAdd.imgadd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!hasPermission) {
                            checkPermissions();
                        } else {
                            ActionSheet.showSheet(RefundActivity.this, RefundActivity.this, null);
                        }
                    }
                });
            } else {
                // Stored paths are relative, so the server base is put in front for loading.
                loadOnImage("https://api.example/JSCM/" + list.get(position), holdershow.img);
                holdershow.dele.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position is captured when the cell is bound; after the removal the grid
                        // is rebuilt, and the add tile returns once fewer than three images
                        // remain.
                        list.remove(position);
                        adapter.notifyDataSetChanged();
                    }
                });
            }

            return convertView;
        }

        private class ViewHoldershow {
            private ImageView img;
            private ImageView dele;

            public ViewHoldershow(View view) {
                img = (ImageView) view.findViewById(R.id.item_feed_img);
                dele = (ImageView) view.findViewById(R.id.item_delete_feed_img);
            }
        }

        private class ViewHolderAdd {
            private ImageView imgadd;

            public ViewHolderAdd(View view) {
                imgadd = (ImageView) view.findViewById(R.id.item_feed_back_img);

            }
        }
    }

    /**
     * Below Android M, permissions are granted at install, so the flag is set directly. From M on,
     * both storage and camera must already be granted; otherwise a request is sent and the flag
     * waits for onRequestPermissionsResult.
     */
    public void checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int writeExternalStoragePermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int cameraPermission = checkSelfPermission(Manifest.permission.CAMERA);
            if (writeExternalStoragePermission != PackageManager.PERMISSION_GRANTED || cameraPermission != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, REQUEST_PERMISSION);
            } else {
                hasPermission = true;
            }
        } else {
            hasPermission = true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION) {
            // hasPermission follows only the first result, storage; the camera path in onClick
            // checks the camera permission separately.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                hasPermission = true;
            } else {
                Toast.makeText(this, "权限授予失败！", Toast.LENGTH_SHORT).show();
                hasPermission = false;
            }
        }
    }

    /**
     * The picked image comes back as data.getData() under SCAN_OPEN_PHONE.
     */
    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, SCAN_OPEN_PHONE);
    }

    /**
     * Creates the take_photo folder on external storage if needed, names the file photo_ plus a
     * yyyyMMddHHmmss timestamp with a .jpeg suffix, and gives the camera its Uri as output.
     * imgFile and imgUri are kept for the result and saved across recreation.
     */
    private void takePhone() {
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        String date = sDateFormat.format(new Date());
        String sImgName = "photo_" + date;
        String imgFilePath = Environment.getExternalStorageDirectory() + "/take_photo";
        File mFilePath = new File(imgFilePath);

        if (!mFilePath.exists()) {
            mFilePath.mkdirs();
        }

        imgFile = new File(mFilePath, sImgName + ".jpeg");
        imgUri = getUriForFile(this, imgFile);                                                      //利用 FileProvider 传 Uri  取代 Uri.fromFile(file)

        Intent mIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);                               //发动照相
        mIntent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        this.grantUriPermission("com.evteto.changmao.chebangyang", imgUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mIntent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
        startActivityForResult(mIntent, REQUEST_TAKE_PHOTO);
    }

    /**
     * From Android N on, a content Uri from FileProvider with the app's authority is used; older
     * versions get a plain file Uri. A null context or file throws NullPointerException.
     */
    private static Uri getUriForFile(Context mContext, File mImgFile) {
        if (mContext == null || mImgFile == null) {
            throw new NullPointerException();
        }
        Uri mImgUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mImgUri = FileProvider.getUriForFile(mContext, "com.evteto.changmao.chebangyang.fileProvider", mImgFile);
        } else {
            mImgUri = Uri.fromFile(mImgFile);
        }
        return mImgUri;
    }


    /**
     * Starts the system crop action on the given image, asking for a JPEG saved to mCutUri rather
     * than returned data. The result arrives under REQUEST_CROP.
     */
    private void cropPhoto(final Uri mCutImgUri, boolean isCutTakePhoto) {
        Intent mIntent = new Intent("com.android.camera.action.CROP");
        mIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);                                    //文件读取权限
        mIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);                                   //文件写入权限
        mIntent.setDataAndType(mCutImgUri, "image/*");
        mIntent.putExtra("scale", true);                                                            //缩放
        mIntent.putExtra("noFaceDetection", true);                                                  //取消人脸识别
        mIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());                    //输出图片格式
        mIntent.putExtra("return-data", false);                                                     //裁剪完成时,不需要返回数据   只需要返回保存文件
        //mCutUri为裁剪后的uri
        if (isCutTakePhoto) {
            mCutUri = Uri.fromFile(imgFile);
        } else {
            //——————裁剪后图片保存路径
            SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
            String date = sDateFormat.format(new Date());
            String sImgName = "photo_" + date;
            String imgFilePath = Environment.getExternalStorageDirectory() + "/take_photo";
            File mCutFile = new File(imgFilePath, sImgName + ".jpeg");

            // Creates the folder if it is missing, so the crop app has somewhere to write.
            if (!mCutFile.getParentFile().exists()) {
                mCutFile.getParentFile().mkdirs();
            }
            mCutUri = Uri.fromFile(mCutFile);
        }
        mIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCutUri);

        // Sends a media scan broadcast for the source image before cropping starts.
        Intent intentBc = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");              //——刷新相册
        intentBc.setData(mCutImgUri);
        this.sendBroadcast(intentBc);
        startActivityForResult(mIntent, REQUEST_CROP);
    }

    /**
     * Rows read from the outer listGoods, which is the same list given to the constructor.
     */
    class listGoodsAdapter extends MyBaseAdapter<GetOrderGoodsListBean.DataBean.OrderGoodsListBean> {

        public listGoodsAdapter(List<GetOrderGoodsListBean.DataBean.OrderGoodsListBean> list, Context context, int resId) {
            super(list, context, resId);
        }

        @Override
        public void setData(ViewHolder viewHolder, int position) {

            // The template name view is hidden in every row on this screen.
            viewHolder.findViewById(R.id.item_order_detail_goods_temp_name).setVisibility(View.INVISIBLE);
            ((TextView) viewHolder.findViewById(R.id.item_order_detail_goods_name)).setText(listGoods.get(position).getGoodsName());
            ((TextView) viewHolder.findViewById(R.id.item_order_detail_goods_price)).setText("¥" + listGoods.get(position).getGoodsPrice());
            ((TextView) viewHolder.findViewById(R.id.item_order_detail_goods_num)).setText("x" + listGoods.get(position).getGoodsNums());

            // The work-hours fee line is filled only when the goods item has a value for it.
            if (listGoods.get(position).getManHoursPrice() != null) {
                ((TextView) viewHolder.findViewById(R.id.item_order_detail_manhoursprice)).setText("工时费：¥" + listGoods.get(position).getManHoursPrice());
            }

            ImageView goodsImg = (ImageView) viewHolder.findViewById(R.id.item_order_detail_goods_img);

            // Thumbnail paths are relative and get the same server base as the uploaded images.
            loadOnImage("https://api.example/JSCM/" + listGoods.get(position).getGoodsThums(), goodsImg);
        }
    }
}
