/*
 * Lets the user pick a car in three levels (brand, series, model), then hands the choice to the
 * screen named by the activity parameter. The brand list loads on startup and a side letter bar
 * scrolls it. Tapping a brand posts its id and shows its series in one drawer; tapping a series
 * posts its id and shows its models in a nested drawer. Each level's data lives in a list shared
 * with its adapter, refilled by an async handler that also hides the progress dialog. Picking a
 * model saves a summary string and then either opens the target screen or starts an editor for a
 * result.
 */
package com.evteto.changmao.chebangyang.module.choosecarmode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.module.home.beautyandwash.BeautyAndWashActivity;
import com.evteto.changmao.chebangyang.module.home.maintain.MaintainShopListActivity;
import com.evteto.changmao.chebangyang.module.person.mycar.EditMyCarActivity;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.evteto.changmao.chebangyang.widget.SideBarView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.http.Header;

public class ChooseCarModeActivity extends BaseActivity implements SideBarView.LetterSelectListener, AdapterView.OnItemClickListener,ExpandableListView.OnGroupClickListener{

	/**
	 * Brands sorted by initial, shared with the brand adapter and searched by setAction.
	 */
	private List<BrandBean.ListBean> mData;
	private SideBarView	mSideBarView;
	private TextView	mTip;
	private MyBrandAdapter adapter;
	private ListView mListView;
	/**
	 * carMode's drawer is the car layout itself, whose own drawer is carLv; both are locked closed
	 * and opened only from code.
	 */
	private android.support.v4.widget.DrawerLayout carMode,car;
	private ExpandableListView carModeLv;
	private MyListViewAdapter myCarModeAdapter;
	private List<MyCarModeBean.ListBeanX> carModeData;
	private CarAdapter carAdapter;
	private List<CarBean.ListBean> carData;
	private ListView carLv;
	/**
	 * Set by getmodeId from the tapped series row: its id, its name and its group's name; read
	 * when a model is picked.
	 */
	private String serieId,serieName,factoryName;
	/**
	 * car_brand_id is set when a brand is tapped and is passed to the editor as brandId.
	 */
	private String car_brand_id,car_mode_id;
	private String modelId;
	/**
	 * Display name of the tapped brand, the first part of the saved car string.
	 */
	private String brands;
	private String modeName;

	/**
	 * One client serves all three requests; each posts through Utils.apiUrl with its own handler.
	 */
	AsyncHttpClient client = new AsyncHttpClient();
	//下个品牌
	public static final String url_brand = "https://api.carservice.example/JSCM/index.php?m=App&c=APIUsersNewCarIntro&a=carBrand_self";
	//下个车系
	public static final String url_car_mode = "https://api.carservice.example/JSCM/index.php?m=App&c=APIUsersNewCarIntro&a=carSeries_self";
	//下个车型
	public static final String url_car = "https://api.carservice.example/JSCM/index.php?m=App&c=APIUsersNewCarIntro&a=carYearsType_self";

    /**
     * Caller name read from the parameters; onItemClick compares it to pick the next screen.
     */
    private String activity;

    @Override
    public void widgetClick(View v) {

    }


    /**
     * Parses the brand response, sorts it with comparator and appends it to mData, which initView
     * creates empty.
     */
    TextHttpResponseHandler brandHandler = new TextHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers, String responseBody) {
			dimissDialog();
			BrandBean brandBean = new Gson().fromJson(responseBody,BrandBean.class);
			Collections.sort(brandBean.getList(), comparator);
			mData.addAll(brandBean.getList());
			adapter.notifyDataSetChanged();
		}

		@Override
		public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
			dimissDialog();
			requestFailed();
		}
	};
	/**
	 * Shows the progress dialog that both outcomes of brandHandler dismiss.
	 */
	void requestBrands(String url,RequestParams params){

		showDialog();
		client.post(Utils.apiUrl(url),params,brandHandler);
	}
	/**
	 * Orders brands by initial with String.compareTo, so uppercase letters sort alphabetically and
	 * each initial forms one run for the letter headers.
	 */
	Comparator<BrandBean.ListBean> comparator = new Comparator<BrandBean.ListBean>() {
		@Override
		public int compare(BrandBean.ListBean lhs, BrandBean.ListBean rhs) {
			String a = lhs.getInitial();
			String b = rhs.getInitial();
			int flag = a.compareTo(b);

			if(flag == 0){
				flag = a.compareTo(b);
			}
			return flag;
		}
	};
	/**
	 * Called by MyListViewAdapter with the child's name, its group's name and the child's id; the
	 * id is sent as seriesid to load that series' models.
	 */
	MyListViewAdapter.GetCarModId getmodeId = new MyListViewAdapter.GetCarModId() {
		@Override
		public void getModeId(String serieNames,String factoryNames,String serieIds) {
			serieId=serieIds;
			RequestParams params = new RequestParams();
			params.add("seriesid",serieIds);
			serieName=serieNames;
			factoryName=factoryNames;
			requestModels(url_car,params);
		}
	};
	void requestModels(String url,RequestParams params){

		showDialog();
		client.post(Utils.apiUrl(url),params,modelHandler);
	}
	/**
	 * Opens the model drawer, then replaces carData; a response with no list leaves carData empty
	 * and shows a toast instead.
	 */
	TextHttpResponseHandler modelHandler = new TextHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers, String responseBody) {
			Log.e("onSuccess:1", responseBody);
			dimissDialog();
			car.openDrawer(carLv);
			carData.clear();
			CarBean myCarBean = new Gson().fromJson(responseBody,CarBean.class);
			if(myCarBean.getList() != null){
				carData.addAll(myCarBean.getList());
				carAdapter.notifyDataSetChanged();
			}else {
				Utils.showShortToast(ChooseCarModeActivity.this,"暂无此车");
				carData.clear();
				carAdapter.notifyDataSetChanged();
			}

		}

		@Override
		public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
			dimissDialog();
			requestFailed();
		}
	};
	/**
	 * Remembers the tapped brand and posts its id as brandid to load that brand's series.
	 */
	MyBrandAdapter.GetBrand getbrand = new MyBrandAdapter.GetBrand() {
		@Override
		public void getBrand(String brand,String id) {
			car_brand_id = id;
			brands=brand;
			RequestParams params = new RequestParams();
			params.put("brandid",car_brand_id);
			requestSeries(url_car_mode,params);
		}
	};
	void requestSeries(String url,RequestParams params){

		showDialog();
		client.post(Utils.apiUrl(url),params,seriesHandler);
	}
	/**
	 * Opens the series drawer and refills carModeData, leaving it empty if the response has no
	 * list.
	 */
	TextHttpResponseHandler seriesHandler = new TextHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers, String responseBody) {
			dimissDialog();
			Log.e("onSuccess: ", responseBody);
			carMode.openDrawer(car);
			carModeData.clear();
			MyCarModeBean myCarModeBean = new Gson().fromJson(responseBody,MyCarModeBean.class);
			if(myCarModeBean.getList() != null){
				carModeData.addAll(myCarModeBean.getList());
			}
			// Notifying first gives the view the new group count before each group is expanded, so
			// every child row is visible.
			myCarModeAdapter.notifyDataSetChanged();
			for(int i = 0 ; i<carModeData.size();i++){
				carModeLv.expandGroup(i);
			}

		}

		@Override
		public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
			dimissDialog();
			requestFailed();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}
	@Override
	public void initParms(Bundle parms) {
		activity = parms.getString("activity");
	}

	@Override
	public View bindView() {
		return null;
	}

	@Override
	public int bindLayout() {
		return R.layout.activity_choose_car_mode;
	}

	@Override
	public void initView(View view) {

        setToolBarTitle("选择汽车品牌");

        mSideBarView = (SideBarView) findViewById(R.id.pinpai_sidebarview);
		mSideBarView.setOnLetterSelectListen(this);
		mTip = (TextView) findViewById(R.id.tip2);
		mData = new ArrayList<>();
		// mData is created before the adapter so both hold the same list object.
		adapter = new MyBrandAdapter(getApplicationContext(),mData,getbrand);
		mListView = (ListView) findViewById(R.id.pinpai_lv);
		mListView.setAdapter(adapter);
		carMode = (android.support.v4.widget.DrawerLayout) findViewById(R.id.car_mode_dralyt);
		car = (android.support.v4.widget.DrawerLayout) findViewById(R.id.car_dralyt);
		carMode.setDrawerLockMode(android.support.v4.widget.DrawerLayout.LOCK_MODE_LOCKED_CLOSED); //禁止手势拉出抽屉
		car.setDrawerLockMode(android.support.v4.widget.DrawerLayout.LOCK_MODE_LOCKED_CLOSED); //禁止手势拉出抽屉
		carModeLv = (ExpandableListView) findViewById(R.id.car_mode_exlv);
		carLv = (ListView) findViewById(R.id.car_lv);

		carModeData = new ArrayList<>();
		myCarModeAdapter = new MyListViewAdapter(this,carModeData,getmodeId);
		carModeLv.setAdapter(myCarModeAdapter);
		for(int i = 0 ; i<carModeData.size();i++){
			carModeLv.expandGroup(i);
		}

		carData = new ArrayList<>();
		carAdapter = new CarAdapter(this, carData);
		carLv.setAdapter(carAdapter);
		// Runs last because brandHandler writes into mData and adapter, which must exist before
		// the response comes back.
		initData();

	}


	private void initData() {
		RequestParams params = new RequestParams();

		requestBrands(url_brand,params);

	}

	@Override
	public void setListener() {
		// Returning true consumes group clicks, so the groups expanded in seriesHandler cannot be
		// collapsed by tapping.
		carModeLv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener(){
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

				return true;
			}
		});
		carLv.setOnItemClickListener(this);
		carMode.setDrawerListener(new android.support.v4.widget.DrawerLayout.DrawerListener() {
			@Override
			public void onDrawerSlide(View drawerView, float slideOffset) {

			}

			@Override
			public void onDrawerOpened(View drawerView) {

			}

			@Override
			public void onDrawerClosed(View drawerView) {
				// Closing the series drawer also closes the nested model drawer, so no model list
				// stays open behind it.
				car.closeDrawer(carLv);
			}

			@Override
			public void onDrawerStateChanged(int newState) {

			}
		});
	}

	@Override
	public void doBusiness(Context mContext) {

	}

	@Override
	public void onLetterSelected(String letter) {
		// Shows the letter in the tip view and jumps the brand list to that letter.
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

	@Override
	public void onLetterReleased(String letter) {
		// Hides the tip once the letter bar is released.
		mTip.setVisibility(View.GONE);
	}
	@Override
	public void onLetterReleased() {
		mTip.setVisibility(View.GONE);
	}

	/**
	 * Scrolls to the first brand whose initial equals s; because mData is sorted this is the start
	 * of that letter's section, and with no match the list stays where it is.
	 */
	private void setAction(String s){

		for(int i = 0 ; i<mData.size();i++){
			if(mData.get(i).getInitial().equals(s)){
				mListView.setSelection(i);
				break;
			}
		}
	}


	@Override
	public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
		return true;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Saves brand, series and model names joined by spaces, so X, Y and Z give "X Y Z".
        SharedPreferencesUtils.putMyCar(this, brands + " " + serieName + " " + carData.get(i).getName());
        // Routes by caller name; with no match only the saved string takes effect.
        if (activity.equals("BeautyAndWashActivity")) {
            startActivity(BeautyAndWashActivity.class);
        } else if (activity.equals("MaintainShopListActivity")) {
            startActivity(MaintainShopListActivity.class);
        } else if (activity.equals("EditMyCarActivity")) {
            Intent intent = new Intent(this, EditMyCarActivity.class);
            intent.putExtra("car", brands + " " + serieName + " " + carData.get(i).getName());
            intent.putExtra("brandId", car_brand_id);
            intent.putExtra("modelYear", carData.get(i).getYear());
            intent.putExtra("displacement", carData.get(i).getDisplacement());
            intent.putExtra("brandName", brands);
            intent.putExtra("modelId", serieId);
            intent.putExtra("cartypeName", factoryName);
            intent.putExtra("modeName", serieName);
            intent.putExtra("yearsmodelId", carData.get(i).getCarId());
            intent.putExtra("yearsmodelName", carData.get(i).getName());
            intent.putExtra("price", carData.get(i).getPrice());
            Bundle bundle = new Bundle();
            bundle.putBoolean("isEdit",false);
            intent.putExtras(bundle);
            // Request code 1 is the one checked in onActivityResult.
            startActivityForResult(intent, 1);

        }
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// When the editor reports result 1, that result is passed up to this screen's caller and
		// the chooser finishes.
		if (requestCode == 1 && resultCode == 1) {
			Log.e("onActivityResult: ","ssssssss");
			setResult(1);
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		// Result 333 marks a back-out; it is set before super handles the press.
		setResult(333,null);
		super.onBackPressed();
	}
}
