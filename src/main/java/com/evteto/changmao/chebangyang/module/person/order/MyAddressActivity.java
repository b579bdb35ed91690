/*
 * Lets the user pick a delivery address. It loads the user's saved addresses into a list and, on a
 * tap, returns the chosen one to the calling screen and closes. The toolbar subtitle acts as an
 * add button that opens the address editor for a result; when the editor returns result code 1,
 * the address list is requested again. Each response replaces the list contents, and because the
 * adapter reads the same list object, notifyDataSetChanged shows the new set.
 */
package com.evteto.changmao.chebangyang.module.person.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.address.GetUserAddress;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;
import com.evteto.changmao.chebangyang.bean.AddressDetailsBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.module.person.setpersion.EditAddressActivity;

import java.util.ArrayList;
import java.util.List;

public class MyAddressActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private ListView mListView;
    private MyAddressAdapter addressAdapter;
    private List<AddressDetailsBean.DataBean> list;
    /**
     * tokenId is set once in initView and reused when onActivityResult repeats the request.
     */
    private GetUserAddress getUserAddress = new GetUserAddress();



    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
          case R.id.toolbar_subtitle:
              Intent intent   =new Intent (MyAddressActivity.this, EditAddressActivity.class);
              // The empty bundle adds no extras to the intent.
              Bundle bundle = new Bundle ();
              intent.putExtras(bundle);
              startActivityForResult(intent ,1);
              break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the editor launch. The list reloads only when the editor answers
        // with result code 1, so a back press that leaves the default result changes nothing.
        if(requestCode==1&&resultCode==1){
            request("https://www.mall.example/app/index.php?m=App&c=APIPublic",getUserAddress);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        return R.layout.activity_my_address;
    }

    @Override
    public void initView(View view) {
getToolbar ().setBackgroundColor (Color.WHITE);
        setToolBarTitle("选择收货地址");
         getSubTitle ().setVisibility (View.VISIBLE);
         getSubTitle ().setTextColor (Color.BLACK);
         getSubTitle ().setText (             "添加");
        ((TextView)$(R.id.toolbar_title)).setTextColor (Color.BLACK);
        mListView = (ListView) $(R.id.my_address_act_lv);
        list = new ArrayList<>();
        addressAdapter = new MyAddressAdapter(list, this, R.layout.item_my_address_act_lv);
        mListView.setAdapter(addressAdapter);
        getUserAddress.tokenId= SharedPreferencesUtils.getTokenId (getApplicationContext ());
        request("https://www.mall.example/app/index.php?m=App&c=APIPublic",getUserAddress);
    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        if(url.contains (getUserAddress.getA ())){
            AddressDetailsBean address = gson.fromJson(conent,AddressDetailsBean.class);
            // Clearing first makes each response replace the list rather than append to it.
            list.clear ();
            list.addAll (address.getData());
            addressAdapter.notifyDataSetChanged ();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Set in onStart so the dark back icon is applied each time the screen becomes visible.
        getToolbar ().setNavigationIcon(R.drawable.back_blank);
    }

    @Override
    public void setListener() {
        mListView.setOnItemClickListener(this);
        // The activity itself is the subtitle's click listener; the subtitle's id is the case
        // widgetClick handles.
        getSubTitle ().setOnClickListener (this);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The list has no header, so the tap index is the address index. The calling screen
        // receives result code 1 with the "address" extra. DataBean must be Serializable or
        // Parcelable for putExtra to accept it.
        AddressDetailsBean.DataBean dataBean = list.get(i);
        Intent intent = new Intent();
        intent.putExtra("address", dataBean);
        setResult(1, intent);
        finish();
    }


    /**
     * Keeps its own reference to the activity's list, so the clear and addAll in requestSuccess
     * are what it displays.
     */
    class MyAddressAdapter extends MyBaseAdapter<AddressDetailsBean.DataBean> {
        private List<AddressDetailsBean.DataBean> list = new ArrayList<>();

        public MyAddressAdapter(List<AddressDetailsBean.DataBean> list, Context context, int layoutId) {
            super(list, context, layoutId);
            this.list = list;
        }

        /**
         * The address line is the area name followed directly by the street address, with no
         * separator.
         */
        @Override
        public void setData(ViewHolder viewHolder, final int position) {


            ((TextView) viewHolder.findViewById(R.id.item_address_name_txt)).setText(list.get(position).getUserName());
            ((TextView) viewHolder.findViewById(R.id.item_address_phone_txt)).setText(list.get(position).getUserPhone());

            ((TextView) viewHolder.findViewById(R.id.item_address_address_txt)).setText(list.get(position).getAreaName() + list.get(position).getAddress());
        }
    }
}
