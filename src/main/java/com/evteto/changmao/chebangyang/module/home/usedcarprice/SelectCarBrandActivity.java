/*
 * Lets the user drill down from a car brand to a series to a specific model, then returns the
 * chosen model to the calling screen. Brands load once in doBusiness into a flat ListView grouped
 * by letter, which the side letter bar can scroll through. Tapping a brand requests its series,
 * shown in an expandable list inside a locked outer drawer. Tapping a series requests its model
 * years and models, shown in a nested inner drawer. All three responses come back through
 * requestSuccess, which tells them apart by URL, refills the shared lists and notifies the
 * matching adapter. Picking a model ends the activity with result code 1 and the model's id and
 * name as extras.
 */
package com.evteto.changmao.chebangyang.module.home.usedcarprice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.carevaluate.GetCarBrandList;
import com.evteto.changmao.chebangyang.api.carevaluate.GetCarModelList;
import com.evteto.changmao.chebangyang.api.carevaluate.GetCarSeriesList;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;
import com.evteto.changmao.chebangyang.bean.GetCarBrandListBean;
import com.evteto.changmao.chebangyang.bean.GetCarModelListBean;
import com.evteto.changmao.chebangyang.bean.GetCarSeriesListBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.widget.SideBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the side bar's letter callbacks so touching a letter scrolls the brand list. The
 * three request objects are kept as fields, and their parameters are overwritten just before each
 * request is sent.
 */
public class SelectCarBrandActivity extends BaseActivity implements SideBarView.LetterSelectListener {
    private ListView brandLv;
    /**
     * Flattened brand rows from every letter bucket, in bucket order. CarBrandAdapter and
     * setAction both index into this list, so header detection and letter jumps rely on entries
     * with the same pin being next to each other.
     */
    private List<CarBrandListBean> listBeen;
    private CarBrandAdapter carBrandAdapter;
    private SideBarView mSideBarView;
    /**
     * Large letter overlay, shown while a side-bar letter is touched and hidden on release.
     */
    private TextView mTip;
    /**
     * carMode is the outer drawer layout and its drawer view is car. car is itself a drawer layout
     * whose drawer view is carLv. Together they give two stacked panels: series over brands, then
     * models over series.
     */
    private DrawerLayout car,carMode;
    /**
     * carModeLv lists series and sits in the outer drawer. carLv lists model years and models and
     * sits in the inner drawer.
     */
    private ExpandableListView carLv,carModeLv;
    private MyCarModeAdapter myCarModeAdapter;
    private MyCarXiAdapter myCarXiAdapter;


    /**
     * Reused request objects. Each one's fields (tokenId, vehicle, brandId, series) are set just
     * before request is called, and requestSuccess tells their responses apart by each object's
     * getA() value.
     */
    private GetCarBrandList getCarBrandList=new GetCarBrandList();
    private GetCarSeriesList getCarSeriesList=new GetCarSeriesList();
    private GetCarModelList getCarModelList=new GetCarModelList();


    /**
     * Groups from the series response. The list is cleared and refilled on each series response,
     * and MyCarXiAdapter reads it directly.
     */
    private List<GetCarSeriesListBean.DataBean.PinpaiListBean> chexiList;//车系
    /**
     * Model-year groups, each holding a list of models. The list is replaced wholesale on each
     * model response and backs MyCarModeAdapter.
     */
    private List<GetCarModelListBean.DataBeanX.DataBean> chexingList;//年款
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        // Layout holding the brand list, the side letter bar, the tip overlay and both nested
        // drawers, all looked up by id in initView.
        return R.layout.activity_select_car_brand;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initParms(Bundle parms) {
        // Copies the "vehicle" extra into the brand request so it goes out with the brand list
        // call. parms must not be null, or the getString call throws a NullPointerException.
        getCarBrandList.vehicle=parms.getString("vehicle");
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("车辆品牌");
        mSideBarView= (SideBarView) findViewById(R.id.pinpai_sidebarview);
        // Registers this activity for the letter callbacks, which drive the overlay and setAction
        // below.
        mSideBarView.setOnLetterSelectListen(this);
        carMode=$(R.id.car_mode_dralyt);
        car=$(R.id.car_dralyt);
        // Both drawers are locked closed so a swipe cannot open them. They open only through
        // openDrawer in requestSuccess, once the data for that level has arrived.
        carMode.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        car.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        brandLv= (ListView) $(R.id.select_brand_lv);
        mTip= (TextView) $(R.id.tip2);
        // listBeen is handed to the brand adapter here and filled later, in place, by
        // requestSuccess. Only the notifyDataSetChanged call there brings the rows on screen.
        listBeen=new ArrayList<>();
        carBrandAdapter=new CarBrandAdapter(listBeen,this,R.layout.item);
        brandLv.setAdapter(carBrandAdapter);

        carModeLv= (ExpandableListView) $(R.id.car_mode_exlv);
        // MyCarXiAdapter reads the chexiList field directly rather than a copy, so the refills in
        // requestSuccess must keep working on this same list object.
        chexiList=new ArrayList<>();
        myCarXiAdapter=new MyCarXiAdapter();
        carModeLv.setAdapter(myCarXiAdapter);

        carLv= (ExpandableListView) $(R.id.car_lv);
        // As with chexiList, MyCarModeAdapter reads this field directly, so responses clear and
        // refill it instead of replacing it.
        chexingList=new ArrayList<>();
        myCarModeAdapter=new MyCarModeAdapter();
        carLv.setAdapter(myCarModeAdapter);

        // The series and model requests get the stored token once, here. The brand request reads
        // it separately in doBusiness.
        getCarSeriesList.tokenId= SharedPreferencesUtils.getTokenId(getApplication());
        getCarModelList.tokenId= SharedPreferencesUtils.getTokenId(getApplication());

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void setListener() {
        // Closing the outer drawer also closes the inner one. Otherwise the next time a brand's
        // series panel opens, an old model panel could still sit open on top of it.
        carMode.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(View drawerView) {
                car.closeDrawer(carLv);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        // Fetches the brand list with the current token. The response arrives in requestSuccess
        // and fills listBeen.
        getCarBrandList.tokenId= SharedPreferencesUtils.getTokenId(getApplicationContext());
        request("https://www.carapi.example/JSCM/index.php?m=App&c=APIUsedCarEvaluate", getCarBrandList);
    }

    @Override
    protected void requestSuccess(String url, String conent) {
        // The base class sees every response first; this override only adds the parsing for each
        // request.
        super.requestSuccess(url, conent);
        if (url.contains(getCarBrandList.getA())){
            // Copies brand buckets A through Z into listBeen in alphabetical order, skipping any
            // null bucket, and keeps only name, id and pin from each entry. For example, two A
            // brands, no B bucket and three C brands give indices 0 to 1 from A and 2 to 4 from C.
            // listBeen is not cleared first, so any rows already there stay ahead of the new ones.
            GetCarBrandListBean getCarBrandListBean=gson.fromJson(conent,GetCarBrandListBean.class);
            if (getCarBrandListBean.getData().getA()!=null){
                for (int i=0;i<getCarBrandListBean.getData().getA().size();i++){
                    CarBrandListBean carBrandListBean=new CarBrandListBean();
                    carBrandListBean.setBig_ppname(getCarBrandListBean.getData().getA().get(i).getBig_ppname());
                    carBrandListBean.setId(getCarBrandListBean.getData().getA().get(i).getId());
                    carBrandListBean.setPin(getCarBrandListBean.getData().getA().get(i).getPin());
                    listBeen.add(carBrandListBean);
                }
            }if (getCarBrandListBean.getData().getB()!=null){
                for (int i=0;i<getCarBrandListBean.getData().getB().size();i++){
                    CarBrandListBean carBrandListBean=new CarBrandListBean();
                    carBrandListBean.setBig_ppname(getCarBrandListBean.getData().getB().get(i).getBig_ppname());
                    carBrandListBean.setId(getCarBrandListBean.getData().getB().get(i).getId());
                    carBrandListBean.setPin(getCarBrandListBean.getData().getB().get(i).getPin());
                    listBeen.add(carBrandListBean);
                }
            }if (getCarBrandListBean.getData().getC()!=null){
                for (int i=0;i<getCarBrandListBean.getData().getC().size();i++){
                    CarBrandListBean carBrandListBean=new CarBrandListBean();
                    carBrandListBean.setBig_ppname(getCarBrandListBean.getData().getC().get(i).getBig_ppname());
                    carBrandListBean.setId(getCarBrandListBean.getData().getC().get(i).getId());
                    carBrandListBean.setPin(getCarBrandListBean.getData().getC().get(i).getPin());
                    listBeen.add(carBrandListBean);
                }
            }if (getCarBrandListBean.getData().getD()!=null){
                for (int i=0;i<getCarBrandListBean.getData().getD().size();i++){
                    CarBrandListBean carBrandListBean=new CarBrandListBean();
                    carBrandListBean.setBig_ppname(getCarBrandListBean.getData().getD().get(i).getBig_ppname());
                    carBrandListBean.setId(getCarBrandListBean.getData().getD().get(i).getId());
                    carBrandListBean.setPin(getCarBrandListBean.getData().getD().get(i).getPin());
                    listBeen.add(carBrandListBean);
                }
            }if (getCarBrandListBean.getData().getE()!=null){
                for (int i=0;i<getCarBrandListBean.getData().getE().size();i++){
                    CarBrandListBean carBrandListBean=new CarBrandListBean();
                    carBrandListBean.setBig_ppname(getCarBrandListBean.getData().getE().get(i).getBig_ppname());
                    carBrandListBean.setId(getCarBrandListBean.getData().getE().get(i).getId());
                    carBrandListBean.setPin(getCarBrandListBean.getData().getE().get(i).getPin());
                    listBeen.add(carBrandListBean);
                }
            }if (getCarBrandListBean.getData().getF()!=null){
                for (int i=0;i<getCarBrandListBean.getData().getF().size();i++){
                    CarBrandListBean carBrandListBean=new CarBrandListBean();
                    carBrandListBean.setBig_ppname(getCarBrandListBean.getData().getF().get(i).getBig_ppname());
                    carBrandListBean.setId(getCarBrandListBean.getData().getF().get(i).getId());
                    carBrandListBean.setPin(getCarBrandListBean.getData().getF().get(i).getPin());
                    listBeen.add(carBrandListBean);
                }
            }if (getCarBrandListBean.getData().getG()!=null){
                for (int i=0;i<getCarBrandListBean.getData().getG().size();i++){
                    CarBrandListBean carBrandListBean=new CarBrandListBean();
                    carBrandListBean.setBig_ppname(getCarBrandListBean.getData().getG().get(i).getBig_ppname());
                    carBrandListBean.setId(getCarBrandListBean.getData().getG().get(i).getId());
                    carBrandListBean.setPin(getCarBrandListBean.getData().getG().get(i).getPin());
                    listBeen.add(carBrandListBean);
                }
            }if (getCarBrandListBean.getData().getH()!=null){
                for (int i=0;i<getCarBrandListBean.getData().getH().size();i++){
                    CarBrandListBean carBrandListBean=new CarBrandListBean();
                    carBrandListBean.setBig_ppname(getCarBrandListBean.getData().getH().get(i).getBig_ppname());
                    carBrandListBean.setId(getCarBrandListBean.getData().getH().get(i).getId());
                    carBrandListBean.setPin(getCarBrandListBean.getData().getH().get(i).getPin());
                    listBeen.add(carBrandListBean);
                }
            }if (getCarBrandListBean.getData().getI()!=null){
                for (int i=0;i<getCarBrandListBean.getData().getI().size();i++){
                    CarBrandListBean carBrandListBean=new CarBrandListBean();
                    carBrandListBean.setBig_ppname(getCarBrandListBean.getData().getI().get(i).getBig_ppname());
                    carBrandListBean.setId(getCarBrandListBean.getData().getI().get(i).getId());
                    carBrandListBean.setPin(getCarBrandListBean.getData().getI().get(i).getPin());
                    listBeen.add(carBrandListBean);
                }
            }if (getCarBrandListBean.getData().getJ()!=null){
                for (int i=0;i<getCarBrandListBean.getData().getJ().size();i++){
                    CarBrandListBean carBrandListBean=new CarBrandListBean();
                    carBrandListBean.setBig_ppname(getCarBrandListBean.getData().getJ().get(i).getBig_ppname());
                    carBrandListBean.setId(getCarBrandListBean.getData().getJ().get(i).getId());
                    carBrandListBean.setPin(getCarBrandListBean.getData().getJ().get(i).getPin());
                    listBeen.add(carBrandListBean);
                }
            }if (getCarBrandListBean.getData().getK()!=null){
                for (int i=0;i<getCarBrandListBean.getData().getK().size();i++){
                    CarBrandListBean carBrandListBean=new CarBrandListBean();
                    carBrandListBean.setBig_ppname(getCarBrandListBean.getData().getK().get(i).getBig_ppname());
                    carBrandListBean.setId(getCarBrandListBean.getData().getK().get(i).getId());
                    carBrandListBean.setPin(getCarBrandListBean.getData().getK().get(i).getPin());
                    listBeen.add(carBrandListBean);
                }
            }if (getCarBrandListBean.getData().getL()!=null){
                for (int i=0;i<getCarBrandListBean.getData().getL().size();i++){
                    CarBrandListBean carBrandListBean=new CarBrandListBean();
                    carBrandListBean.setBig_ppname(getCarBrandListBean.getData().getL().get(i).getBig_ppname());
                    carBrandListBean.setId(getCarBrandListBean.getData().getL().get(i).getId());
                    carBrandListBean.setPin(getCarBrandListBean.getData().getL().get(i).getPin());
                    listBeen.add(carBrandListBean);
                }
            }if (getCarBrandListBean.getData().getM()!=null){
                for (int i=0;i<getCarBrandListBean.getData().getM().size();i++){
                    CarBrandListBean carBrandListBean=new CarBrandListBean();
                    carBrandListBean.setBig_ppname(getCarBrandListBean.getData().getM().get(i).getBig_ppname());
                    carBrandListBean.setId(getCarBrandListBean.getData().getM().get(i).getId());
                    carBrandListBean.setPin(getCarBrandListBean.getData().getM().get(i).getPin());
                    listBeen.add(carBrandListBean);  
                }
            }if (getCarBrandListBean.getData().getN()!=null){
                for (int i=0;i<getCarBrandListBean.getData().getN().size();i++){
                    CarBrandListBean carBrandListBean=new CarBrandListBean();
                    carBrandListBean.setBig_ppname(getCarBrandListBean.getData().getN().get(i).getBig_ppname());
                    carBrandListBean.setId(getCarBrandListBean.getData().getN().get(i).getId());
                    carBrandListBean.setPin(getCarBrandListBean.getData().getN().get(i).getPin());
                    listBeen.add(carBrandListBean);
                }
            }if (getCarBrandListBean.getData().getO()!=null){
                for (int i=0;i<getCarBrandListBean.getData().getO().size();i++){
                    CarBrandListBean carBrandListBean=new CarBrandListBean();
                    carBrandListBean.setBig_ppname(getCarBrandListBean.getData().getO().get(i).getBig_ppname());
                    carBrandListBean.setId(getCarBrandListBean.getData().getO().get(i).getId());
                    carBrandListBean.setPin(getCarBrandListBean.getData().getO().get(i).getPin());
                    listBeen.add(carBrandListBean);
                }
            }if (getCarBrandListBean.getData().getP()!=null){
                for (int i=0;i<getCarBrandListBean.getData().getP().size();i++){
                    CarBrandListBean carBrandListBean=new CarBrandListBean();
                    carBrandListBean.setBig_ppname(getCarBrandListBean.getData().getP().get(i).getBig_ppname());
                    carBrandListBean.setId(getCarBrandListBean.getData().getP().get(i).getId());
                    carBrandListBean.setPin(getCarBrandListBean.getData().getP().get(i).getPin());
                    listBeen.add(carBrandListBean);
                }
            }if (getCarBrandListBean.getData().getQ()!=null){
                for (int i=0;i<getCarBrandListBean.getData().getQ().size();i++){
                    CarBrandListBean carBrandListBean=new CarBrandListBean();
                    carBrandListBean.setBig_ppname(getCarBrandListBean.getData().getQ().get(i).getBig_ppname());
                    carBrandListBean.setId(getCarBrandListBean.getData().getQ().get(i).getId());
                    carBrandListBean.setPin(getCarBrandListBean.getData().getQ().get(i).getPin());
                    listBeen.add(carBrandListBean);
                }
            }if (getCarBrandListBean.getData().getR()!=null){
                for (int i=0;i<getCarBrandListBean.getData().getR().size();i++){
                    CarBrandListBean carBrandListBean=new CarBrandListBean();
                    carBrandListBean.setBig_ppname(getCarBrandListBean.getData().getR().get(i).getBig_ppname());
                    carBrandListBean.setId(getCarBrandListBean.getData().getR().get(i).getId());
                    carBrandListBean.setPin(getCarBrandListBean.getData().getR().get(i).getPin());
                    listBeen.add(carBrandListBean);
                }
            }if (getCarBrandListBean.getData().getS()!=null){
                for (int i=0;i<getCarBrandListBean.getData().getS().size();i++){
                    CarBrandListBean carBrandListBean=new CarBrandListBean();
                    carBrandListBean.setBig_ppname(getCarBrandListBean.getData().getS().get(i).getBig_ppname());
                    carBrandListBean.setId(getCarBrandListBean.getData().getS().get(i).getId());
                    carBrandListBean.setPin(getCarBrandListBean.getData().getS().get(i).getPin());
                    listBeen.add(carBrandListBean);
                }
            }if (getCarBrandListBean.getData().getT()!=null){
                for (int i=0;i<getCarBrandListBean.getData().getT().size();i++){
                    CarBrandListBean carBrandListBean=new CarBrandListBean();
                    carBrandListBean.setBig_ppname(getCarBrandListBean.getData().getT().get(i).getBig_ppname());
                    carBrandListBean.setId(getCarBrandListBean.getData().getT().get(i).getId());
                    carBrandListBean.setPin(getCarBrandListBean.getData().getT().get(i).getPin());
                    listBeen.add(carBrandListBean);
                }
            }if (getCarBrandListBean.getData().getU()!=null){
                for (int i=0;i<getCarBrandListBean.getData().getU().size();i++){
                    CarBrandListBean carBrandListBean=new CarBrandListBean();
                    carBrandListBean.setBig_ppname(getCarBrandListBean.getData().getU().get(i).getBig_ppname());
                    carBrandListBean.setId(getCarBrandListBean.getData().getU().get(i).getId());
                    carBrandListBean.setPin(getCarBrandListBean.getData().getU().get(i).getPin());
                    listBeen.add(carBrandListBean);
                }
            }if (getCarBrandListBean.getData().getV()!=null){
                for (int i=0;i<getCarBrandListBean.getData().getV().size();i++){
                    CarBrandListBean carBrandListBean=new CarBrandListBean();
                    carBrandListBean.setBig_ppname(getCarBrandListBean.getData().getV().get(i).getBig_ppname());
                    carBrandListBean.setId(getCarBrandListBean.getData().getV().get(i).getId());
                    carBrandListBean.setPin(getCarBrandListBean.getData().getV().get(i).getPin());
                    listBeen.add(carBrandListBean);
                }
            }if (getCarBrandListBean.getData().getW()!=null){
                for (int i=0;i<getCarBrandListBean.getData().getW().size();i++){
                    CarBrandListBean carBrandListBean=new CarBrandListBean();
                    carBrandListBean.setBig_ppname(getCarBrandListBean.getData().getW().get(i).getBig_ppname());
                    carBrandListBean.setId(getCarBrandListBean.getData().getW().get(i).getId());
                    carBrandListBean.setPin(getCarBrandListBean.getData().getW().get(i).getPin());
                    listBeen.add(carBrandListBean);
                }
            }if (getCarBrandListBean.getData().getX()!=null){
                for (int i=0;i<getCarBrandListBean.getData().getX().size();i++){
                    CarBrandListBean carBrandListBean=new CarBrandListBean();
                    carBrandListBean.setBig_ppname(getCarBrandListBean.getData().getX().get(i).getBig_ppname());
                    carBrandListBean.setId(getCarBrandListBean.getData().getX().get(i).getId());
                    carBrandListBean.setPin(getCarBrandListBean.getData().getX().get(i).getPin());
                    listBeen.add(carBrandListBean);
                }
            }if (getCarBrandListBean.getData().getY()!=null){
                for (int i=0;i<getCarBrandListBean.getData().getY().size();i++){
                    CarBrandListBean carBrandListBean=new CarBrandListBean();
                    carBrandListBean.setBig_ppname(getCarBrandListBean.getData().getY().get(i).getBig_ppname());
                    carBrandListBean.setId(getCarBrandListBean.getData().getY().get(i).getId());
                    carBrandListBean.setPin(getCarBrandListBean.getData().getY().get(i).getPin());
                    listBeen.add(carBrandListBean);
                }
            }if (getCarBrandListBean.getData().getZ()!=null){
                for (int i=0;i<getCarBrandListBean.getData().getZ().size();i++){
                    CarBrandListBean carBrandListBean=new CarBrandListBean();
                    carBrandListBean.setBig_ppname(getCarBrandListBean.getData().getZ().get(i).getBig_ppname());
                    carBrandListBean.setId(getCarBrandListBean.getData().getZ().get(i).getId());
                    carBrandListBean.setPin(getCarBrandListBean.getData().getZ().get(i).getPin());
                    listBeen.add(carBrandListBean);
                }
            }
            // One notify after all buckets are appended, so the list redraws once with the full
            // result.
            carBrandAdapter.notifyDataSetChanged();
        }else if (url.contains(getCarSeriesList.getA())){
            // Opens the outer drawer to show the series panel. The list behind it is refilled and
            // notified later in this same call.
            carMode.openDrawer(car);
            GetCarSeriesListBean getCarSeriesListBean=gson.fromJson(conent,GetCarSeriesListBean.class);
            // Clears and then adds into the same list object, because MyCarXiAdapter reads the
            // chexiList field directly.
            chexiList.clear();
            // getPinpai_list must not return null, because addAll throws a NullPointerException on
            // a null collection.
            chexiList.addAll(getCarSeriesListBean.getData().getPinpai_list());
            myCarXiAdapter.notifyDataSetChanged();
            // Expands every group after the notify, so all series of every group appear without a
            // tap.
            for (int i=0;i<chexiList.size();i++){
                carModeLv.expandGroup(i);
            }
        }else if (url.contains(getCarModelList.getA())){
            // Opens the inner model panel over the series panel. The outer drawer is already open,
            // since the model request is only sent from a tap inside it.
            car.openDrawer(carLv);
            GetCarModelListBean getCarModelListBean=gson.fromJson(conent,GetCarModelListBean.class);
            chexingList.clear();
            // getData on the parsed data must return a non-null list, for the same addAll reason
            // as the series branch.
            chexingList.addAll(getCarModelListBean.getData().getData());
            myCarModeAdapter.notifyDataSetChanged();
            // Expands every year group so all models are listed at once.
            for (int i=0;i<chexingList.size();i++){
                carLv.expandGroup(i);
            }
        }
    }

    @Override
    public void onLetterSelected(String letter) {
        // Selecting a letter and dragging onto one both show the overlay and jump the list.
        // Releasing only hides the overlay.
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
        mTip.setVisibility(View.GONE);
    }

    @Override
    public void onLetterReleased() {
        mTip.setVisibility(View.GONE);
    }

    /**
     * Scans listBeen from the top and selects the first row whose pin equals s exactly. With pins
     * [A, A, C], choosing C selects index 2; choosing B matches nothing, so the list stays where
     * it is.
     */
    private void setAction(String s){
        for (int i=0;i<listBeen.size();i++){
            if (listBeen.get(i).getPin().equals(s)){
                brandLv.setSelection(i);
                break;
            }
        }
    }

    /**
     * Renders the flat brand rows from listBeen with R.layout.item, adding a letter header on the
     * first row of each run of equal pins.
     */
    class CarBrandAdapter extends MyBaseAdapter<CarBrandListBean>{


        public CarBrandAdapter(List<CarBrandListBean> mList, Context mContext, int mLayoutResId) {
            super(mList, mContext, mLayoutResId);
        }

        /**
         * Hides the logo on every row, shows the pin as a header only where a new pin run starts,
         * sets the brand name, and makes tapping the name request that brand's series.
         */
        @Override
        public void setData(ViewHolder holder, final int position) {
            ((ImageView) holder.findViewById(R.id.logo)).setVisibility(View.GONE);
            // a covers the first row. b compares a row's pin with the previous row's, so pins [A,
            // A, B] give headers at positions 0 and 2 but not 1. The position>0 check keeps
            // position-1 in range.
            boolean a=position==0;
            boolean b=position>0&&position<listBeen.size()&&!listBeen.get(position).getPin().equals(listBeen.get(position-1).getPin());
            // Visibility is set on both branches, so a reused row view never keeps a header left
            // over from an earlier position.
            if (a|b){
                ((TextView) holder.findViewById(R.id.title)).setVisibility(View.VISIBLE);
                ((TextView) holder.findViewById(R.id.title)).setText(listBeen.get(position).getPin());
            }else {
                ((TextView) holder.findViewById(R.id.title)).setVisibility(View.GONE);
            }
            ((TextView) holder.findViewById(R.id.name)).setText(listBeen.get(position).getBig_ppname());

            ((TextView) holder.findViewById(R.id.name)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click uses the captured row position. It writes that brand's id into the
                    // shared series request just before sending, and the reply opens the series
                    // drawer through requestSuccess.
                    getCarSeriesList.brandId=listBeen.get(position).getId();
                    request("https://www.carapi.example/JSCM/index.php?m=App&c=APIUsedCarEvaluate",getCarSeriesList);
                }
            });

        }
    }

    /**
     * Expandable adapter over chexiList. Each group is an entry of the series response's pinpai
     * list and shows its ppname; its children are that entry's xilie series.
     */
    class MyCarXiAdapter extends BaseExpandableListAdapter{


        @Override
        public int getGroupCount() {
            // A null list counts as zero groups, so the view can bind before any series response
            // arrives.
            return chexiList!=null?chexiList.size():0;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // A group whose xilie list is null shows no children instead of throwing.
            return chexiList.get(groupPosition).getXilie()!=null?chexiList.get(groupPosition).getXilie().size():0;
        }

        /**
         * Returns the response entries themselves, so anything that changes them changes what the
         * list shows.
         */
        @Override
        public GetCarSeriesListBean.DataBean.PinpaiListBean getGroup(int groupPosition) {
            return chexiList.get(groupPosition);
        }

        @Override
        public GetCarSeriesListBean.DataBean.PinpaiListBean.XilieBean getChild(int groupPosition, int childPosition) {
            return chexiList.get(groupPosition).getXilie().get(childPosition);
        }

        /**
         * Ids are plain positions and hasStableIds is false, which fits a list that is replaced
         * wholesale on each response.
         */
        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        /**
         * Inflates item_car_mode only when no view is offered for reuse, and keeps the holder in
         * the view's tag so later binds skip the view lookups.
         */
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            GroupViewHolder groupViewHolder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(SelectCarBrandActivity.this).inflate(R.layout.item_car_mode, parent, false);
                groupViewHolder = new GroupViewHolder(convertView);
                convertView.setTag(groupViewHolder);
            } else {
                groupViewHolder = (GroupViewHolder) convertView.getTag();
            }
            // The group title is the ppname of that entry from the series response.
            groupViewHolder.title.setText(chexiList.get(groupPosition).getPpname());

            return convertView;
        }

        /**
         * Children reuse the brand row layout. The logo and the letter header are therefore hidden
         * on every bind, including reused views.
         */
        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ChildViewHodler childViewHodler = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(SelectCarBrandActivity.this).inflate(R.layout.item, parent, false);
                childViewHodler = new ChildViewHodler(convertView);
                convertView.setTag(childViewHodler);
            } else {
                childViewHodler = (ChildViewHodler) convertView.getTag();
            }
            childViewHodler.logo.setVisibility(View.GONE);
            childViewHodler.title.setVisibility(View.GONE);
            childViewHodler.carmode.setText(chexiList.get(groupPosition).getXilie().get(childPosition).getXlname());
            childViewHodler.carmode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Writes the tapped series id into the shared model request. Its response
                    // opens the inner drawer with that series' model years.
                    getCarModelList.series=chexiList.get(groupPosition).getXilie().get(childPosition).getXlid();
                    request("https://www.carapi.example/JSCM/index.php?m=App&c=APIUsedCarEvaluate",getCarModelList);
                }
            });
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }

    /**
     * Caches the title view of an item_car_mode group row, used for series groups.
     */
    static class GroupViewHolder {
        TextView title;


        public GroupViewHolder(View itemView) {
            this.title =  itemView.findViewById(R.id.title);
        }
    }
    /**
     * Caches the title, name and logo views of an R.layout.item row used for series children. name
     * shows the series name and is the click target.
     */
    static class ChildViewHodler {

        TextView title;
        TextView carmode;
        ImageView logo;

        public ChildViewHodler(View itemView) {

            this.title =  itemView.findViewById(R.id.title);
            this.carmode =  itemView.findViewById(R.id.name);
            this.logo = itemView.findViewById(R.id.logo);
        }
    }
    /**
     * Expandable adapter over chexingList. Each group is a model year and its children are the
     * models of that year.
     */
    class MyCarModeAdapter extends BaseExpandableListAdapter {


        @Override
        public int getGroupCount() {
            // A null list counts as zero groups, matching the series adapter.
            return chexingList!=null?chexingList.size():0;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Checks the group entry itself for null and calls size on its chexing_list; the
            // series adapter instead checks its child list.
            return chexingList.get(groupPosition)!=null?chexingList.get(groupPosition).getChexing_list().size():0;
        }

        @Override
        public GetCarModelListBean.DataBeanX.DataBean getGroup(int groupPosition) {
            return chexingList.get(groupPosition);
        }

        @Override
        public GetCarModelListBean.DataBeanX.DataBean.ChexingListBean getChild(int groupPosition, int childPosition) {
            // Returns the model entry whose id and cxname the click handler later puts into the
            // result.
            return chexingList.get(groupPosition).getChexing_list().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Positional ids with unstable flags, as in the series adapter, since chexingList is
            // replaced wholesale on each response.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // Same inflate-once, holder-in-tag pattern as the series group view, using the same
            // item_car_mode layout.
            GroupHolder groupHolder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(SelectCarBrandActivity.this).inflate(R.layout.item_car_mode, parent, false);
                groupHolder = new GroupHolder(convertView);
                convertView.setTag(groupHolder);
            } else {
                groupHolder = (GroupHolder) convertView.getTag();
            }
            // The year is shown with 年 appended, so a pyear of N displays as N年.
            groupHolder.title.setText(chexingList.get(groupPosition).getPyear()+"年");

            return convertView;
        }

        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            // Model rows also reuse R.layout.item, with the holder stored in the view's tag.
            ChildHolder childHolder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(SelectCarBrandActivity.this).inflate(R.layout.item, parent, false);
                childHolder = new ChildHolder(convertView);
                convertView.setTag(childHolder);
            } else {
                childHolder = (ChildHolder) convertView.getTag();
            }
            // Hides logo and header on every bind, because reused R.layout.item views may come
            // from either adapter's layout use.
            childHolder.logo.setVisibility(View.GONE);
            childHolder.title.setVisibility(View.GONE);
            // The row text is the model's cxname, the same value returned under "carName" when it
            // is tapped.
            childHolder.carmode.setText(chexingList.get(groupPosition).getChexing_list().get(childPosition).getCxname());
            childHolder.carmode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ends the selection. The result intent carries the model's id under "car" and
                    // its cxname under "carName", sent with result code 1; finish then closes this
                    // screen. A caller that started it for a result receives these extras.
                    Intent intent = new Intent();
                    intent.putExtra("car",chexingList.get(groupPosition).getChexing_list().get(childPosition).getId());
                    intent.putExtra("carName",chexingList.get(groupPosition).getChexing_list().get(childPosition).getCxname());
                    setResult(1, intent);
                    finish();
                }
            });

            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }


    /**
     * Same view cache as GroupViewHolder, used here for model-year group rows.
     */
    static class GroupHolder {
        TextView title;


        public GroupHolder(View itemView) {
            this.title =  itemView.findViewById(R.id.title);
        }
    }
    /**
     * Same view cache as ChildViewHodler, used for model rows. name shows the cxname and is the
     * click target that returns the result.
     */
    static class ChildHolder {

        TextView title;
        TextView carmode;
        ImageView logo;

        public ChildHolder(View view) {

            this.title =  view.findViewById(R.id.title);
            this.carmode =  view.findViewById(R.id.name);
            this.logo = view.findViewById(R.id.logo);
        }
    }

}
