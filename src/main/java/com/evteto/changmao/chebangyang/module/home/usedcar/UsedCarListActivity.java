/*
 * Shows a paged list of used cars or discounted new cars, depending on the "usedcarType" extra,
 * with sorting, brand, price, attribute-filter and name-search controls. Every control edits
 * fields of the one shared GetUsedCarList request, resets currPage to 1, sets isClean and posts
 * the request again. requestSuccess then replaces or appends rows and loads the filter definitions
 * once. The brand list comes from a separate AsyncHttpClient call and is sorted by initial so the
 * letter sidebar can jump within it. The four filter popups are built lazily and shown under the
 * tab bar.
 */
package com.evteto.changmao.chebangyang.module.home.usedcar;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.usedCar.FilterUsedCar;
import com.evteto.changmao.chebangyang.api.usedCar.GetUsedCarList;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;
import com.evteto.changmao.chebangyang.bean.AttrInfoEntity;
import com.evteto.changmao.chebangyang.bean.FilterUsedCarBean;
import com.evteto.changmao.chebangyang.bean.GetUsedCarListBean;
import com.evteto.changmao.chebangyang.bean.SequenceBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.module.choosecarmode.BrandBean;
import com.evteto.changmao.chebangyang.module.choosecarmode.MyBrandAdapter;
import com.evteto.changmao.chebangyang.widget.NoScrollListView;
import com.evteto.changmao.chebangyang.module.home.cheapNewCar.CheapNewCarActivity;
import com.evteto.changmao.chebangyang.widget.MyNoScollGridView;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.evteto.changmao.chebangyang.widget.LoadListView;
import com.evteto.changmao.chebangyang.widget.SideBarView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.http.Header;

/**
 * 二手车和特惠车列表
 */
public class UsedCarListActivity extends BaseActivity implements AdapterView.OnItemClickListener,SideBarView.LetterSelectListener,LoadListView.IloadInterface,SwipeRefreshLayout.OnRefreshListener {

    /**
     * Up/down arrow pairs for the four tabs; setTopStyle resets them all, and the clicked tab then
     * shows its up arrow.
     */
    private ImageView sort_up,sort_down,brand_up,brand_down,price_up,price_down,select_up,select_down;
    private TextView sort, brandTxt, price, select;

    private RelativeLayout rly1_content_aucl, rly2_content_aucl, rly3_content_aucl, rly4_content_aucl;
    private LoadListView lv_auc_lt;
    private LinearLayout lly_content;
    private PopupWindow pop_paixu,pop_carbrand,pop_price,pop_select;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private TextView chazhaotxt_rly,searchTxt,empty;
    private ListView lv_paixu,lv_carBrand,lv_price,lv_service_type,pinpai_lv;
    private SideBarView mSideBarView;
    private List<BrandBean.ListBean> mData;
    private TextView mTip;
    private EditText search;
    /**
     * Car rows shown by adapter; pages are appended to it, and it is cleared when isClean is set
     * or on confirm of the attribute popup.
     */
    private List<GetUsedCarListBean.DataBean.RootBean> list;
    private MyBrandAdapter brandadapter;
    private MyUsedCarAdapter adapter;
    /**
     * data holds the sort options and data2 the price presets, both rebuilt from the filter
     * response as (id, title) pairs.
     */
    private List<SequenceBean> data,data2;
    /**
     * Attribute groups shown in the select popup. It holds the same group objects as
     * filterUsedCarBean, so selection flags set here are also seen through filterUsedCarBean.
     */
    private List<FilterUsedCarBean.DataBean.AttrInfoBean> attrInfoBeanList;
    private BrandBean brandBean=new BrandBean();
    private GetUsedCarList getUsedCarList=new GetUsedCarList();
    private FilterUsedCar filterUsedCar=new FilterUsedCar();
    /**
     * "0" for used cars, "1" for discounted new cars. It picks the request action, the detail
     * screen, the thumbnail field and which sort options and header views are used.
     */
    private String type;
    /**
     * displacement tracks the litre seek bar while dragging; displacementTrue is copied from it
     * only when the select popup is confirmed.
     */
    private double displacement,displacementTrue;
    /**
     * carAge follows the year seek bar as it moves; carAgeTrue takes its value only on confirm, so
     * dragging alone changes no request.
     */
    private int carAge,carAgeTrue;
    /**
     * Becomes true once the filter definitions have arrived, which stops requestSuccess from
     * asking for them again.
     */
    private boolean hasDown=false;
    private FilterUsedCarBean filterUsedCarBean;
    /**
     * Snapshot of the confirmed attribute selection as (group index, child index, selected)
     * triples, used to restore the checkboxes each time the select popup opens.
     */
    private List<AttrInfoEntity> infoEntityList=new ArrayList<>();
    /**
     * When true, the next successful list response clears the old rows before adding its own, so a
     * new query replaces the list instead of extending it.
     */
    private boolean isClean=false;
    View headOne;
    View headTwo;
    View v_select;


    @Override
    public void widgetClick(View v) {
        // Search button, back button and the four filter tabs share this handler; each tab toggles
        // its own popup.
        switch (v.getId()){
            case R.id.back_tool:
                finish();
                break;
            case R.id.city_txt_rly:
                // An empty search box does nothing; otherwise every other filter is cleared so the
                // search runs on the name alone.
                if (!search.getText().toString().trim().isEmpty())
                {
                    getUsedCarList.catIdCarType=null;//车类型
                    getUsedCarList.catIdES=null;
                    getUsedCarList.catIdSeating=null;//座位数
                    getUsedCarList.catIdColor=null;//颜色
                    getUsedCarList.catIdGearbox=null;

                    getUsedCarList.catIdFuelType=null;//燃料类型
                    getUsedCarList.mark=null;
                    getUsedCarList.carAge=0;
                    getUsedCarList.displacement=0d;
                    getUsedCarList.sequence=null;
                    getUsedCarList.prices=null;
                    getUsedCarList.carBrand=null;
                    getUsedCarList.usedcarName=search.getText().toString().trim();
                   isClean=true;

                    // reGetData sets brand, sequence and prices to empty strings, replacing the
                    // nulls just assigned; age and displacement stay at zero.
                    reGetData();
                    // The page is reset so the new search starts from its first page, and isClean
                    // makes that page replace the current rows.
                    getUsedCarList.currPage=1;

                    request("https://www.carshop.example/app/index.php?m=App&c=APIUsedCar",getUsedCarList);
                    lv_auc_lt.loadRefrash();

                }
                break;
            case R.id.rly1_content_aucl:
                // setTopStyle first grays every tab, then the tapped tab alone is highlighted in
                // red with its up arrow.
                setTopStyle();

                sort_up.setVisibility(View.VISIBLE);
                sort_down.setVisibility(View.GONE);
                sort.setTextColor(Color.RED);
                if (pop_paixu != null && pop_paixu.isShowing()) {
                    pop_paixu.dismiss();
                }else {
                        showPaixuPopView(lly_content);
                }
                break;
            case R.id.rly2_content_aucl:
                setTopStyle();
                brand_up.setVisibility(View.VISIBLE);
                brand_down.setVisibility(View.GONE);
                brandTxt.setTextColor(Color.RED);
                if (pop_carbrand != null && pop_carbrand.isShowing()) {
                    pop_carbrand.dismiss();
                }else {
                    showBrandopView(lly_content);
                }
                break;
            case R.id.rly3_content_aucl:
                setTopStyle();

                price_up.setVisibility(View.VISIBLE);
                price_down.setVisibility(View.GONE);
                price.setTextColor(Color.RED);
                if (pop_price != null && pop_price.isShowing()) {
                    pop_price.dismiss();
                }else {
                    showPriceView(lly_content);
                }
                break;
            case R.id.rly4_content_aucl:
                setTopStyle();
                select_up.setVisibility(View.VISIBLE);
                select_down.setVisibility(View.GONE);
                select.setTextColor(Color.RED);

                if (pop_select != null && pop_select.isShowing()) {
                    pop_select.dismiss();
                }else {
                    showSelectPopView(lly_content);

                }
                break;
        }
    }

    /**
     * Clears the brand, sort, price, age and displacement filters. It leaves the attribute
     * category ids, mark and the name untouched; callers reset those themselves when needed.
     */
    void reGetData(){
        getUsedCarList.carBrand="";
        getUsedCarList.sequence="";
        getUsedCarList.prices="";
        getUsedCarList.carAge=0;
        getUsedCarList.displacement=0d;

    }


    /**
     * Returns all four tabs to the idle look: gray text and the down arrow.
     */
    private void setTopStyle()
    {
        sort_up.setVisibility(View.GONE);
        sort_down.setVisibility(View.VISIBLE);

        brand_up.setVisibility(View.GONE);
        brand_down.setVisibility(View.VISIBLE);

        price_up.setVisibility(View.GONE);
        price_down.setVisibility(View.VISIBLE);

        select_up.setVisibility(View.GONE);
        select_down.setVisibility(View.VISIBLE);

        sort.setTextColor(Color.GRAY);

        brandTxt.setTextColor(Color.GRAY);

        price.setTextColor(Color.GRAY);
        select.setTextColor(Color.GRAY);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public void initParms(Bundle parms) {
        // The extra must be present, since type is dereferenced at once. Values other than "0" and
        // "1" leave the request action unset.
        type=parms.getString("usedcarType");
        if (type.equals("0"))
        {
            getUsedCarList.a="getUsedCarList";
        }else if (type.equals("1"))
        {
            getUsedCarList.a="cheapNewCarList";

        }

        // Sent to the server as well, so the server receives the same type the screen uses for its
        // layout choices.
        getUsedCarList.usedcarType=parms.getString("usedcarType");

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_used_car_list;
    }

    @Override
    public void initView(View view) {
        // The swipe spinner doubles as the progress indicator for the first load and for
        // pull-to-refresh, which both use requestNoDialog.
        mSwipeRefreshLayout = (SwipeRefreshLayout) $(R.id.swipe_act_used_car);
        mSwipeRefreshLayout.setColorSchemeResources( R.color.Red, R.color.Yellow, R.color.csy_blue);

        lv_auc_lt= (LoadListView) $(R.id.lv_auc_lt);
        lly_content= (LinearLayout) $(R.id.lly_content);
        chazhaotxt_rly= (TextView) $(R.id.city_txt_rly);
        search= (EditText) $(R.id.search_edt_used_car);
        searchTxt=(TextView)$(R.id.city_txt_rly);
        empty=(TextView)$(R.id.empty_view_act_usedcar);
        // The empty view appears whenever the adapter has no rows, for example after getEmptyData
        // clears the list.
        lv_auc_lt.setEmptyView(empty);
        list=new ArrayList<>();
        adapter=new MyUsedCarAdapter(list,this,R.layout.item_car_list);
        lv_auc_lt.setAdapter(adapter);

        sort= (TextView) $(R.id.paixu_txt);
        brandTxt= (TextView) $(R.id.pinpai_txt);
        price= (TextView) $(R.id.price_txt);
        select= (TextView) $(R.id.select_txt);


        sort_up = (ImageView)$(R.id.up_img_one);
        brand_up = (ImageView)$(R.id.up_img_two);
        price_up= (ImageView)$(R.id.up_img_three);
        select_up = (ImageView)$(R.id.up_img_four);

        sort_down= (ImageView)$(R.id.down_img_one);
        brand_down= (ImageView)$(R.id.down_img_two);
        price_down= (ImageView)$(R.id.down_img_three);
        select_down= (ImageView)$(R.id.down_img_four);


        rly1_content_aucl= (RelativeLayout) $(R.id.rly1_content_aucl);
        rly2_content_aucl= (RelativeLayout) $(R.id.rly2_content_aucl);
        rly3_content_aucl= (RelativeLayout) $(R.id.rly3_content_aucl);
        rly4_content_aucl= (RelativeLayout) $(R.id.rly4_content_aucl);
        data=new ArrayList<>();
        mData=new ArrayList<>();
        data2=new ArrayList<>();
        attrInfoBeanList=new ArrayList<>();
        // The area id stored in SharedPreferences scopes every later list request, since it is set
        // once here and never changed.
        getUsedCarList.areaId2= SharedPreferencesUtils.getAreaId2(getApplicationContext());

        getUsedCarList.currPage=1;
        mSwipeRefreshLayout.setRefreshing(true);
        // First page load. Its success is what triggers the one-time fetch of the filter
        // definitions.
        requestNoDialog("https://www.carshop.example/app/index.php?m=App&c=APIUsedCar",getUsedCarList);
    }

    @Override
    protected void getEmptyData(String method, String json) {
        super.getEmptyData(method, json);
        // Only an empty first page of the list clears the rows; an empty later page leaves the
        // rows already loaded.
        if (method.contains(getUsedCarList.getA())&&getUsedCarList.currPage == 1)
        {

            list.clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void requestSuccess(String method, String json) {
        super.requestSuccess(method, json);
        // Responses are routed by whether the method name contains the action string of the list
        // request or of the filter request.
        if (method.contains(getUsedCarList.getA()))
        {
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
          GetUsedCarListBean getUsedCarListBean=gson.fromJson(json,GetUsedCarListBean.class);
            // isClean is consumed here, so only the first response after a filter change replaces
            // the rows and later pages append.
            if (isClean){
                list.clear();
                isClean=false;
            }
            lv_auc_lt.loadComplete();
            // When the returned page equals the total page count, the list is told no more pages
            // exist. For example, currPage 3 of totalPage 3 stops further load-more calls.
            if (getUsedCarListBean.getData().getCurrPage() == getUsedCarListBean.getData().getTotalPage()) {
                lv_auc_lt.loadOver();
            }
            list.addAll(getUsedCarListBean.getData().getRoot());
            adapter.notifyDataSetChanged();
            // The filter definitions are fetched after a successful list response until the filter
            // response arrives and sets hasDown; that response refills the filter lists.
            if (!hasDown)
            {
                request("https://www.carshop.example/app/index.php?m=App&c=APIUsedCar", filterUsedCar);
            }
        }else if (method.contains(filterUsedCar.getA()))
        {
            // Filter response: the sort, price and attribute lists are cleared and refilled, so a
            // repeated response never duplicates entries.
            Log.e("requestSuccess: ",json );
            hasDown=true;
            filterUsedCarBean=gson.fromJson(json,FilterUsedCarBean.class);
            data.clear();
            data2.clear();
            attrInfoBeanList.clear();
            for (int i=0;i<filterUsedCarBean.getData().getSequence().size();i++)
            {
                List<String> list=filterUsedCarBean.getData().getSequence().get(i);
                // Each sort entry is a two-string list read as id at index 0 and title at index 1.
                SequenceBean sequenceBean=new SequenceBean(list.get(0),list.get(1));
                if (type.equals("0"))
                {
                    data.add(sequenceBean);
                }else
                {
                    // For discounted new cars only the first three sort options are kept; used
                    // cars keep all of them.
                    if (i == 0||i == 1||i==2)
                    {
                        data.add(sequenceBean);

                    }
                }

            }

            for (int i=0;i<filterUsedCarBean.getData().getPrices().size();i++)
            {
                List<String> list=filterUsedCarBean.getData().getPrices().get(i);
                SequenceBean sequenceBean=new SequenceBean(list.get(0),list.get(1));
                data2.add(sequenceBean);
            }

            attrInfoBeanList.addAll(filterUsedCarBean.getData().getAttrInfo());
            // The initial snapshot records the server's default selection for every child, so the
            // first opening of the select popup shows those defaults.
            infoEntityList.clear();
            for (int i = 0; i <filterUsedCarBean.getData().getAttrInfo().size() ; i++)
            {
                for (int j=0;j<filterUsedCarBean.getData().getAttrInfo().get(i).getChild().size();j++)
                {
                  // Example: group 2, child 0, selected false becomes AttrInfoEntity(2, 0, false).
                  AttrInfoEntity attrInfoEntity=new AttrInfoEntity(i,j,filterUsedCarBean.getData().getAttrInfo().get(i).getChild().get(j).isSelect());
                    infoEntityList.add(attrInfoEntity);
                }
            }
        }
    }

    @Override
    public void setListener() {
        // The base class dispatches these clicks to widgetClick; the list also reports item clicks
        // and load-more requests to this activity.
        $(R.id.back_tool).setOnClickListener(this);
        rly1_content_aucl.setOnClickListener(this);
        rly2_content_aucl.setOnClickListener(this);
        rly3_content_aucl.setOnClickListener(this);
        rly4_content_aucl.setOnClickListener(this);
        chazhaotxt_rly.setOnClickListener(this);
        searchTxt.setOnClickListener(this);
        lv_auc_lt.setOnItemClickListener(this);
        lv_auc_lt.setInterface(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {

    }


    /**
     *排列
     */
    private void showPaixuPopView(View parent) {
        // The popup and its list are built once and reused; the item-click listener below is
        // re-attached on every opening.
        if (pop_paixu == null) {
            View v_paixu = LayoutInflater.from(this).inflate(R.layout.pop_paixu, null);
            // Tapping the popup's root view outside the list dismisses it.
            v_paixu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (pop_paixu.isShowing()) {

                        pop_paixu.dismiss();
                    }
                }
            });
            lv_paixu = (ListView) v_paixu.findViewById(R.id.pop_paixu_lv);


            // This adapter holds data itself, so sort options refilled by the filter response
            // appear without rebuilding the popup.
            PaixuAdapters adapter = new PaixuAdapters(data,this,R.layout.item_pop_area);
            lv_paixu.setAdapter(adapter);

            pop_paixu = new PopupWindow(v_paixu, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        pop_paixu.setFocusable(true);
        pop_paixu.setOutsideTouchable(true);
        // A background drawable is set so that, with outside touch enabled, a touch outside the
        // popup dismisses it.
        ColorDrawable colorDrawable = new ColorDrawable(0x99000000);
        pop_paixu.setBackgroundDrawable(colorDrawable);
        Utils.showAsDropDown(pop_paixu, parent, 0, 0);
        lv_paixu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The tab label takes the chosen option's title, and its id becomes the sequence
                // parameter.
                sort.setText(data.get(position).getTitle());
                if (pop_paixu != null) {

                    pop_paixu.dismiss();
                    // Only the sort changes; other filters stay as they are, and page 1 replaces
                    // the rows because isClean is set.
                    getUsedCarList.sequence =  data.get(position).getId();
                    getUsedCarList.currPage=1;
                    isClean=true;

                    request("https://www.carshop.example/app/index.php?m=App&c=APIUsedCar",getUsedCarList);
                    lv_auc_lt.loadRefrash();
                }
            }
        });
    }

    /**
     * 选择品牌
     */

    MyBrandAdapter.GetBrand getbrand=new MyBrandAdapter.GetBrand() {

        // Called by MyBrandAdapter when a brand row is chosen. Choosing a brand discards every
        // other filter and the search name, so the list shows that brand alone.
        @Override
        public void getBrand(String name,String id) {
            pop_carbrand.dismiss();
            getUsedCarList.catIdCarType = null;//车类型
            getUsedCarList.catIdES = null;
            getUsedCarList.catIdSeating = null;//座位数
            getUsedCarList.catIdColor = null;//颜色
            getUsedCarList.catIdGearbox = null;

            getUsedCarList.catIdFuelType = null;//燃料类型
            getUsedCarList.mark = null;
            getUsedCarList.carAge=0;
            getUsedCarList.displacement=0d;
            getUsedCarList.usedcarName=null;
            getUsedCarList.sequence = null;
            getUsedCarList.prices = null;

            // The brand id, not its display name, is what the request sends.
            getUsedCarList.carBrand=id;
            getUsedCarList.currPage  = 1;
            isClean=true;

            request("https://www.carshop.example/app/index.php?m=App&c=APIUsedCar",getUsedCarList);
            lv_auc_lt.loadRefrash();
        }
    };


    private void showBrandopView(View parent)
    {
        // The brand popup, its sidebar and its adapter are created once; the adapter is bound to
        // mData, so filling mData later updates the same list.
        if (pop_carbrand==null)
        {
            View v_pinpai=LayoutInflater.from(this).inflate(R.layout.item_pop_car_mode,null);
            v_pinpai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (pop_carbrand.isShowing()) {

                        pop_carbrand.dismiss();
                    }
                }
            });
            lv_carBrand= (ListView) v_pinpai.findViewById(R.id.pinpai_lv);
            mSideBarView= (SideBarView) v_pinpai.findViewById(R.id.pinpai_sidebarview);
            mSideBarView.setOnLetterSelectListen(this);
            mTip= (TextView) v_pinpai.findViewById(R.id.tip2);
            brandadapter=new MyBrandAdapter(getApplicationContext(),mData,getbrand);
            lv_carBrand.setAdapter(brandadapter);

            pop_carbrand=new PopupWindow(v_pinpai, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        pop_carbrand.setFocusable(true);
        pop_carbrand.setOutsideTouchable(true);
        ColorDrawable colorDrawable=new ColorDrawable(0x99000000);
        pop_carbrand.setBackgroundDrawable(colorDrawable);
        Utils.showAsDropDown(pop_carbrand,parent, 0, 0);
        RequestParams params=new RequestParams();
        params.add("a", "carBrand_self");
        // Brands are fetched only while mData is empty. After one successful load the cached list
        // is reused, and a failed load is retried on the next opening.
        if (mData.size()==0)
        {
            requestBrands("https://www.carshop.example/app/index.php?m=App&c=APIUsersNewCarIntro",params);
        }
    }

    /**
     * Orders brands by the String order of their initial, so brands sharing a letter sit together
     * and setAction can jump to the first of them.
     */
    Comparator comparator = new Comparator<BrandBean.ListBean>() {
        @Override
        public int compare(BrandBean.ListBean o1, BrandBean.ListBean o2) {
            String s1 = o1.getInitial();
            String s2 = o2.getInitial();
            int result = s1.compareTo(s2);
            if (result == 0) {
                result = s1.compareTo(s2);
            }
            return result;
        }
    };

    private void showSelectPopView(View parent)
    {
        // filter data has not been loaded yet
        if (filterUsedCarBean==null)
        {
            return;
        }
        // Restores each checkbox from the confirmed snapshot, which throws away selections made in
        // a previous opening that was closed without confirming.
        for (int i = 0; i <attrInfoBeanList.size() ; i++)
        {
            for (int j=0;j<attrInfoBeanList.get(i).getChild().size();j++)
            {
                attrInfoBeanList.get(i).getChild().get(j).setSelect(false);

                for (int k = 0; k < infoEntityList.size(); k++) {
                    if (infoEntityList.get(k).getI1() == i&&infoEntityList.get(k).getI2() == j)
                    {
                        attrInfoBeanList.get(i).getChild().get(j).setSelect(infoEntityList.get(k).isI3());
                    }
                }

            }
        }
        // The popup layout is inflated once; later openings reuse the same view and its header
        // views.
        if (pop_select==null)
        {
            v_select=LayoutInflater.from(this).inflate(R.layout.item_pop_select,null);
        }
        v_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pop_select.isShowing()) {

                    pop_select.dismiss();
                }
            }
        });

          pop_select=new PopupWindow(v_select, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        final NoScrollListView popListView=(NoScrollListView)v_select.findViewById(R.id.pop_lv_select);
        // Headers are added only once. The car-age header is shown for used cars alone, yet
        // headOne is still inflated because its seek bar is read below.
        if (headOne==null) {
            headOne = LayoutInflater.from(this).inflate(R.layout.head_select_one, null);
            headTwo = LayoutInflater.from(this).inflate(R.layout.head_select_tow, null);
            if (type.equals("0")) {
                popListView.addHeaderView(headOne    );
            }
            popListView.addHeaderView(headTwo    );

        }
        Log.e("showSelectPopView: ", "" + attrInfoBeanList.get(0).getChild().get(0).isSelect()   );

        // A fresh adapter over the restored groups makes the checkboxes show the flags that were
        // just reset.
        MySelectAdapter mySelectAdapter=new MySelectAdapter(attrInfoBeanList,this,R.layout.item_pop_select_lv);
        popListView.setAdapter(mySelectAdapter);

        Button confirmBtn=(Button)v_select.findViewById(R.id.confirm_btn_select_pop);
         SeekBar seekBarYear=(SeekBar)headOne.findViewById(R.id.seek_bar_year);
        SeekBar seekBarL=(SeekBar)headTwo.findViewById(R.id.seek_bar_l);
        // Seek bars start from the values last sent. Displacement is stored in litres and the bar
        // in tenths, so 1.5 L gives progress 15.
        seekBarYear.setProgress(getUsedCarList.carAge       );
        seekBarL.setProgress((int) (getUsedCarList.displacement*10));
        final TextView carYear=(TextView)headOne.findViewById(R.id.car_year);
        final TextView carL=(TextView)headTwo.findViewById(R.id.car_select_l);

        seekBarL.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
                // Converts tenths back to litres: progress 18 gives 1.8, shown through
                // doubleToStringTow with an " L" suffix.
                double a=i/10.0;
                carL.setText(Utils.doubleToStringTow(a)+" L");
                displacement=a;

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        seekBarYear.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
              // Progress is used directly as whole years: progress 5 shows "5年" and sets carAge to
              // 5.
              carYear.setText(i+"年");
                carAge=i;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All six category ids are cleared first, so a group with nothing selected is sent
                // with no id rather than with its previous one.
                getUsedCarList.catIdCarType = null;//车类型
                getUsedCarList.catIdES = null;
                getUsedCarList.catIdSeating = null;//座位数
                getUsedCarList.catIdColor = null;//颜色
                getUsedCarList.catIdGearbox = null;

                getUsedCarList.catIdFuelType = null;//燃料类型

                for (int i = 0; i <attrInfoBeanList.size() ; i++)
                {
                    for (int j=0;j<attrInfoBeanList.get(i).getChild().size();j++)
                    {
                        if (attrInfoBeanList.get(i).getChild().get(j).isSelect())
                        {
                            // mark is set to "5" when at least one option is selected; with no
                            // selection, its existing value is left in place.
                            getUsedCarList.mark="5";
                            // The group's carTypeCode names the request field to fill. Groups are
                            // single-choice through setDefaultSelect, so each field gets at most
                            // one catId.
                            if (attrInfoBeanList.get(i).getCarTypeCode().equals("catIdCarType"))
                            {
                                getUsedCarList.catIdCarType=attrInfoBeanList.get(i).getChild().get(j).getCatId();

                            }else if (attrInfoBeanList.get(i).getCarTypeCode().equals("catIdES"))
                            {
                                getUsedCarList.catIdES=attrInfoBeanList.get(i).getChild().get(j).getCatId();
                            }else if (attrInfoBeanList.get(i).getCarTypeCode().equals("catIdSeating"))
                            {
                                getUsedCarList.catIdSeating=attrInfoBeanList.get(i).getChild().get(j).getCatId();
                            }else if (attrInfoBeanList.get(i).getCarTypeCode().equals("catIdColor"))
                            {
                                getUsedCarList.catIdColor=attrInfoBeanList.get(i).getChild().get(j).getCatId();
                            }else if (attrInfoBeanList.get(i).getCarTypeCode().equals("catIdGearbox"))
                            {
                                getUsedCarList.catIdGearbox=attrInfoBeanList.get(i).getChild().get(j).getCatId();
                            }else if (attrInfoBeanList.get(i).getCarTypeCode().equals("catIdFuelType"))
                            {
                                getUsedCarList.catIdFuelType=attrInfoBeanList.get(i).getChild().get(j).getCatId();
                            }
                        }

                    }
                }
                // Only now do the dragged age and displacement values become the confirmed values
                // sent with the request.
                carAgeTrue=carAge;
                displacementTrue=displacement;
                // The rows are cleared here directly instead of through isClean, so the list
                // empties at once while the first page of results loads.
                list.clear();
                adapter.notifyDataSetChanged();

                getUsedCarList.currPage=1;
                getUsedCarList.carAge=carAgeTrue;
                getUsedCarList.displacement=displacementTrue;
                // Confirming attributes drops the search name, brand, sort and price, so those
                // filters never combine with the attribute filter.
                getUsedCarList.usedcarName=null;
                getUsedCarList.carBrand=null;

                getUsedCarList.sequence = null;
                getUsedCarList.prices = null;
                request("https://www.carshop.example/app/index.php?m=App&c=APIUsedCar",getUsedCarList);
                lv_auc_lt.loadRefrash();
                pop_select.dismiss();

                //记录筛选状态
                infoEntityList.clear();
                // The snapshot is rebuilt from the confirmed flags, so the next opening of the
                // popup restores exactly this selection.
                for (int i = 0; i <filterUsedCarBean.getData().getAttrInfo().size() ; i++)
                {
                    for (int j=0;j<filterUsedCarBean.getData().getAttrInfo().get(i).getChild().size();j++)
                    {
                        AttrInfoEntity attrInfoEntity=new AttrInfoEntity(i,j,filterUsedCarBean.getData().getAttrInfo().get(i).getChild().get(j).isSelect());
                        infoEntityList.add(attrInfoEntity);
                    }
                }

            }
        });
        pop_select.setFocusable(true);
        pop_select.setOutsideTouchable(true);
        ColorDrawable colorDrawable=new ColorDrawable(0x99000000);
        pop_select.setBackgroundDrawable(colorDrawable);
        Utils.showAsDropDown(pop_select,parent,0,0);

    }

    /**
     * One row per attribute group: a title and a non-scrolling grid of that group's options.
     */
    private  class MySelectAdapter extends MyBaseAdapter<FilterUsedCarBean.DataBean.AttrInfoBean>
    {

        public MySelectAdapter(List<FilterUsedCarBean.DataBean.AttrInfoBean> list, Context context, int resId) {
            super(list, context, resId);
        }

        @Override
        public void setData(ViewHolder viewHolder, int position) {
           ((TextView)viewHolder.findViewById(R.id.item_selelct_title)).setText(attrInfoBeanList.get(position).getCatName());
            // The grid adapter is told the group index, so its clicks know which group's options
            // to update.
            MySelectItemAdapter mySelectItemAdapter=new MySelectItemAdapter(position,attrInfoBeanList.get(position).getChild(),UsedCarListActivity.this,R.layout.item_item_pop_select);
            MyNoScollGridView priceGv=(MyNoScollGridView)viewHolder.findViewById(R.id.item_pop_select_gv);
            priceGv.setAdapter(mySelectItemAdapter);

        }
    }


    /**
     * Draws each option of one group as a checkbox whose checked state mirrors the option's select
     * flag.
     */
    private class MySelectItemAdapter extends MyBaseAdapter<FilterUsedCarBean.DataBean.AttrInfoBean.ChildBean>
    {
        private int itemPosition;
        public MySelectItemAdapter(int position,List<FilterUsedCarBean.DataBean.AttrInfoBean.ChildBean> list, Context context, int resId) {
            super(list, context, resId);
            itemPosition = position;
        }

        @Override
        public void setData(ViewHolder viewHolder, final int position) {
            ((CheckBox)viewHolder.findViewById(R.id.item_item_cb)).setText(attrInfoBeanList.get(itemPosition).getChild().get(position).getCatName());
            ((CheckBox)viewHolder.findViewById(R.id.item_item_cb)).setChecked(attrInfoBeanList.get(itemPosition).getChild().get(position).isSelect());
            ((CheckBox)viewHolder.findViewById(R.id.item_item_cb)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The option's current flag is passed in, and setDefaultSelect turns it into a
                    // toggle within the group. notifyDataSetChanged then redraws the grid so the
                    // other checkboxes clear.
                    setDefaultSelect(itemPosition,position, attrInfoBeanList.get(itemPosition).getChild().get(position).isSelect());
                    notifyDataSetChanged();

                }
            });
        }
    }

    /**
     * 设置默认选项
     */

    private void setDefaultSelect(int itemPosition, int position, boolean isSelect) {
        // Single choice with toggle: every option in the group is cleared, then the tapped one is
        // set to the opposite of its old flag. Tapping a selected option leaves the group with no
        // selection.
        for (int i = 0; i < attrInfoBeanList.get(itemPosition).getChild().size(); i++) {
            attrInfoBeanList.get(itemPosition).getChild().get(i).setSelect(false);
        }
        attrInfoBeanList.get(itemPosition).getChild().get(position).setSelect(isSelect ?false:true);
    }




    /**
     * Brands use their own AsyncHttpClient and handler instead of the base request path, so their
     * replies never reach requestSuccess. The URL passes through Utils.apiUrl before posting.
     */
    void requestBrands(String url, RequestParams requestParams) {
        showDialog();
        client.post(Utils.apiUrl(url),requestParams, brandHandler);
    }
    AsyncHttpClient client=new AsyncHttpClient();
    TextHttpResponseHandler brandHandler=new TextHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            dimissDialog();
            Log.e("onSuccess: ", responseString);
            // The reply is sorted by initial before it replaces mData, which the sidebar lookup in
            // setAction depends on.
            BrandBean brandBean=new Gson().fromJson(responseString,BrandBean.class);
            //给list按字母排序
            Collections.sort(brandBean.getList(), comparator);
            mData.clear();

            mData.addAll(brandBean.getList());
            brandadapter.notifyDataSetChanged();

        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            // The dialog is dismissed on failure as well, and mData stays empty, so reopening the
            // brand popup requests the brands again.
            dimissDialog();
            requestFailed();
        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A click at index list.size(), the row after the last car, is ignored; every other row
        // opens its detail screen.
        if (position!=list.size())
        {
            Intent intent=new Intent();
            Bundle bundle=new Bundle();
            // Used cars open UsedCarContentActivity with usedcarId; discounted cars open
            // CheapNewCarActivity with cheapNewCarId. Both screens also receive type.
            if (type.equals("0"))
            {
                intent.setClass(this,UsedCarContentActivity.class);
                bundle.putString("usedcarId",list.get(position).getUsedcarId());
            }else
            {
                intent.setClass(this,CheapNewCarActivity.class);
                bundle.putString("cheapNewCarId",list.get(position).getCheapNewCarId());

            }
            bundle.putString("type", type);
            intent.putExtras(bundle);
            startActivity(intent);

        }
    }

    /**
     * Touching a sidebar letter shows it in the large tip and scrolls the brand list to it.
     */
    @Override
    public void onLetterSelected(String letter) {
        mTip.setVisibility(View.VISIBLE);
        mTip.setText(letter);
        setAction(letter);
    }

    @Override
    public void onLetterChanged(String letter) {
        mTip.setVisibility(View.VISIBLE);
        mTip.setText(letter);
        setAction(letter);
    }


    /**
     * Scrolls to the first brand whose initial equals the letter. If no brand has that initial,
     * the list stays where it is.
     */
    private void setAction(String letter)
    {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getInitial().equals(letter)) {
                lv_carBrand.setSelection(i);
                break;
            }
        }
    }

    @Override
    public void onLetterReleased(String letter) {
        mTip.setVisibility(View.GONE);
    }

    @Override
    public void onLetterReleased() {
        mTip.setVisibility(View.GONE);
    }

    /**
     * 按价格筛选
     */
    private void showPriceView(View parent)
    {
        // The price popup and its confirm handler are built once; the preset list's click listener
        // is re-attached on every opening.
        if (pop_price==null)
        {
            View v_price= LayoutInflater.from(this).inflate(R.layout.pop_price_used_car,null);
            v_price.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (pop_price.isShowing()) {

                        pop_price.dismiss();
                    }
                }
            });
            lv_price= (ListView) v_price.findViewById(R.id.lv_pop_price_car);
            final Button confirmPriceBtn=(Button)v_price.findViewById(R.id.confirm_price_pop);
            final EditText price_bottom=(EditText)v_price.findViewById(R.id.price_bottom);
            final EditText price_top=(EditText)v_price.findViewById(R.id.price_top);
            confirmPriceBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both ends of a typed range are required; with either one blank a toast is
                    // shown and nothing is requested.
                    if (price_bottom.getText().toString().trim().isEmpty()||price_top.getText().toString().trim().isEmpty())
                    {
                        Utils.showShortToast(UsedCarListActivity.this,"请填写完整的价格区间！");
                        return;
                    }
                    pop_price.dismiss();
                    // The typed range is sent as upper bound, underscore, lower bound: top "20"
                    // with bottom "10" gives "20_10".
                    getUsedCarList.prices=price_top.getText().toString().trim()+"_"+price_bottom.getText().toString().trim();
                    isClean=true;
                    getUsedCarList.currPage=1;
                    request("https://www.carshop.example/app/index.php?m=App&c=APIUsedCar",getUsedCarList);
                    lv_auc_lt.loadRefrash();
                }
            });

            // The preset list uses data2, filled from the filter response; presets and the typed
            // range both write to prices.
            PaixuAdapters adapter = new PaixuAdapters(data2,this,R.layout.item_pop_area);
            lv_price.setAdapter(adapter);
            pop_price=new PopupWindow(v_price, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        }
        pop_price.setFocusable(true);
        pop_price.setOutsideTouchable(true);
        ColorDrawable colorDrawable=new ColorDrawable(0x99000000);
        pop_price.setBackgroundDrawable(colorDrawable);
        Utils.showAsDropDown(pop_price,parent,0,0);
        lv_price.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (pop_price!=null)
                {
                    pop_price.dismiss();
                    // A preset's id replaces any typed range, and, as with sorting, the other
                    // filters are kept.
                    getUsedCarList.prices=data2.get(position).getId();
                    isClean=true;
                    getUsedCarList.currPage=1;
                    request("https://www.carshop.example/app/index.php?m=App&c=APIUsedCar",getUsedCarList);
                    lv_auc_lt.loadRefrash();
                }

            }
        });



    }

    @Override
    public void onLoad() {
        // Load-more asks for the next page; requestSuccess appends it because isClean is false at
        // that point.
        getUsedCarList.currPage++;
        request("https://www.carshop.example/app/index.php?m=App&c=APIUsedCar",getUsedCarList);

    }

    @Override
    public void onRefreshLayout(boolean isScroll) {
        // LoadListView reports whether pull-to-refresh should be possible, and the swipe gesture
        // is enabled only when it reports true.
        mSwipeRefreshLayout.setEnabled(isScroll);
    }

    @Override
    public void onRefresh() {
        // The reset runs only while the spinner is active. It clears the name, brand, sort, price,
        // age and displacement, but keeps the attribute category ids and mark.
        if (mSwipeRefreshLayout.isRefreshing()) {
            isClean=true;
            getUsedCarList.usedcarName="";
            reGetData();

            getUsedCarList.currPage = 1;
            // No dialog is shown because the spinner already shows progress; requestSuccess stops
            // it when the response arrives.
            requestNoDialog("https://www.carshop.example/app/index.php?m=App&c=APIUsedCar", getUsedCarList);
        }
        lv_auc_lt.loadRefrash();
    }

    /**
     * Builds one car row from the list data; the row type is chosen from the request action, and
     * the image field from type.
     */
    class MyUsedCarAdapter extends MyBaseAdapter<GetUsedCarListBean.DataBean.RootBean>
    {

        public MyUsedCarAdapter(List<GetUsedCarListBean.DataBean.RootBean> list, Context context, int resId) {
            super(list, context, resId);
        }

        @Override
        public void setData(ViewHolder viewHolder, int position) {
          ((TextView)viewHolder.findViewById(R.id.car_mode_txt_aucl)).setText(list.get(position).getBrandName()+"  "+list.get(position).getSerieName()+"  "+list.get(position).getModelName()+"  "+list.get(position).getYearsTypeName());
           // Mileage is shown in units of ten thousand km: "35000" becomes 3.5 before formatting,
           // followed by "万公里".
           if (getUsedCarList.a.equals("getUsedCarList")) {
               ((TextView)viewHolder.findViewById(R.id.kilometre_txt)).setText(Utils.doubleToString(Double.parseDouble(list.get(position).getMileage())/10000)+"万公里");
               ((TextView)viewHolder.findViewById(R.id.car_type_txt)).setText("二手车");
               ((TextView)viewHolder.findViewById(R.id.car_type_txt)).setBackgroundColor(getResources().getColor(R.color.usdcar_bg_txt));
               ((TextView)viewHolder.findViewById(R.id.kilometre_txt)).setVisibility(View.VISIBLE);
               ((TextView)viewHolder.findViewById(R.id.guohu)).setVisibility(View.VISIBLE);
           }else  if (getUsedCarList.a.equals("cheapNewCarList"))
           {
               ((TextView)viewHolder.findViewById(R.id.car_type_txt)).setText("特惠车");
               ((TextView)viewHolder.findViewById(R.id.car_type_txt)).setBackgroundColor(getResources().getColor(R.color.bg_btn_red));
               ((TextView)viewHolder.findViewById(R.id.kilometre_txt)).setVisibility(View.GONE);
               ((TextView)viewHolder.findViewById(R.id.guohu)).setVisibility(View.GONE);
           }
            ((TextView)viewHolder.findViewById(R.id.guohu)).setText(list.get(position).getChangeTheNum()+"过户");
            ((TextView)viewHolder.findViewById(R.id.item_used_car_address_txt)).setText(list.get(position).getShopAddress());
            ((TextView)viewHolder.findViewById(R.id.item_used_car_price_txt)).setText(list.get(position).getShopPrice()+"万");

            if (type.equals("0"))
            {
                // Thumbnails are relative paths joined to the site base; used cars and discounted
                // cars read different thumbnail fields.
                loadOnImage("https://www.carshop.example/app/"+list.get(position).getUsedcarThums(),
                        (ImageView)viewHolder.findViewById(R.id.pic_car_img));
            }else
            {
                loadOnImage("https://www.carshop.example/app/"+list.get(position).getCheapNewCarThums(),
                        (ImageView)viewHolder.findViewById(R.id.pic_car_img));
            }


        }
    }
}
