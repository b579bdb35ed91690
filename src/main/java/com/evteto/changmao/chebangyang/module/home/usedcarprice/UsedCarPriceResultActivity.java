/*
 * Shows the valuation result for one used car. The request object and two display strings come
 * from the launching bundle in initParms, and initView sends that request. requestSuccess then
 * parses the JSON reply into a GetUsedCarPriceBean and fills three price texts. It also builds two
 * charts: a column chart of per-year prices (years/data feed dataInit) and a line chart of
 * regional average prices (date/score feed getAxisXLables and getAxisPoints, then initLineChart).
 * The chart lists are instance fields that are filled from the reply and then read by the chart
 * builders, so the builders must run after the lists are filled.
 */
package com.evteto.changmao.chebangyang.module.home.usedcarprice;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.carevaluate.GetUsedCarPrice;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.bean.GetUsedCarPriceBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.formatter.ColumnChartValueFormatter;
import lecho.lib.hellocharts.formatter.SimpleColumnChartValueFormatter;
import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.util.ChartUtils;
import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;

public class UsedCarPriceResultActivity extends BaseActivity {

    /**
     * Replaced in initParms by the instance passed in the bundle, so this default object is only
     * the one sent if the bundle supplies no replacement.
     */
    private GetUsedCarPrice getUsedCarPrice = new GetUsedCarPrice();
    private String carbrand, edtStr;
    /**
     * Parallel to data: index i of years is the label for the price at index i of data; dataInit
     * relies on both having the same length.
     */
    public List<String> years = new ArrayList<>();
    /**
     * Price strings as received; dataInit parses each with Float.parseFloat, so a non-numeric
     * entry throws there.
     */
    private List<String> data = new ArrayList<>();
    private LineChartView lineChart;
    private ColumnChartView mColumnChartView;
    private ColumnChartData columnData;

    //车名
    private TextView carBrand;
    private TextView edt;
    //收购价格
    private TextView shougou;
    //个人交易价格
    private TextView jiaoyi;
    //卖出价格
    private TextView maichu;

    private LinearLayout lly_year_price;

    @Override
    public void widgetClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    public void initParms(Bundle parms) {
        // Bundle.getSerializable returns null for a missing key, and initView then writes tokenId
        // into this field, so the key must be present.
        getUsedCarPrice = (GetUsedCarPrice) parms.getSerializable("getUsedCarPrice");
        carbrand = parms.getString("carbrand");
        edtStr = parms.getString("edt");
    }

    @Override
    protected void onStart() {
        super.onStart();
        getToolbar().setNavigationIcon(R.drawable.back);
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_used_car_price_result;

    }

    @Override
    public void initView(final View view) {
        setToolBarTitle("估值详情");
        getToolbarTitle().setTextColor(getResources().getColor(R.color.white));
        getToolbar().setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        carBrand = $(R.id.car_brand_txt);
        edt = $(R.id.about_set_txt);
        carBrand.setText(carbrand);
        edt.setText(edtStr);
        shougou = $(R.id.buy_price_txt);
        jiaoyi = $(R.id.jiaoyi_price_txt);
        maichu = $(R.id.sell_price_txt);
        lineChart = $(R.id.line_chart_used_car_result);
        lly_year_price = $(R.id.lly_year_price);
        mColumnChartView = $(R.id.column_chart_view_used_car_result);

        lineChart.setZoomEnabled(true);
        mColumnChartView.setZoomEnabled(false);


        // The token is copied onto the request object right before sending, so every valuation
        // request carries the stored token.
        getUsedCarPrice.tokenId= SharedPreferencesUtils.getTokenId(getApplicationContext());
        request("https://api.carservice.example/api/index.php?m=App&c=APIUsedCarEvaluate", getUsedCarPrice);

    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        // Only replies whose URL contains this request's action string are handled here; any other
        // reply gets just the base handling above.
        if (url.contains(getUsedCarPrice.getA())) {
            GetUsedCarPriceBean getUsedCarPriceBean = gson.fromJson(conent, GetUsedCarPriceBean.class);
            // est_price_result must hold at least three entries, read as buy, private trade and
            // sell prices at indexes 0, 1 and 2; fewer entries throw IndexOutOfBoundsException.
            shougou.setText("收购价格(二手车商收购这辆车的价格):" + getUsedCarPriceBean.getData().getEst_price_result().get(0) + "万元");
            jiaoyi.setText("个人交易价格(C2C交易价格):" + getUsedCarPriceBean.getData().getEst_price_result().get(1) + "万元");
            maichu.setText("卖出价格(二手车商卖出参考价):" + getUsedCarPriceBean.getData().getEst_price_result().get(2) + "万元");
            //是否存在、年份单价
            if (getUsedCarPriceBean.getData().getEst_price_year_result() != null) {
                // The per-year section is shown only when the year list is present; when it is
                // null the else branch hides it and the column chart is never built.
                lly_year_price.setVisibility(View.VISIBLE);
                // Values are appended and the lists are never cleared, so a second successful
                // reply would add its years after those from the first.
                for (int i = 0; i < getUsedCarPriceBean.getData().getEst_price_year_result().size(); i++) {
                    years.add(getUsedCarPriceBean.getData().getEst_price_year_result().get(i).getYear());
                    data.add(getUsedCarPriceBean.getData().getEst_price_year_result().get(i).getPrice());
                }
                dataInit();

            } else {
                lly_year_price.setVisibility(View.GONE);

            }

            //全国各个地区二手车均价
            List<GetUsedCarPriceBean.DataBean.EstPriceAreaBean> est_price_area = getUsedCarPriceBean.getData().getEst_price_area();
            // Each area name becomes an X label and its price string is parsed to a float point
            // value; a non-numeric price throws NumberFormatException out of this handler.
            for (int i = 0; i < est_price_area.size(); i++) {
                date.add(est_price_area.get(i).getArea());
                score.add(Float.parseFloat(est_price_area.get(i).getPrice()));
            }


            // Order matters: labels and points must be built before initLineChart reads
            // mAxisXValues and mPointValues.
            getAxisXLables();
            getAxisPoints();
            initLineChart();
        }

    }


    /**
     * 初始化LineChart的一些设置
     */
    private void initLineChart() {
        // The Line keeps the mPointValues list filled by getAxisPoints, so that list must already
        // be complete here.
        Line line = new Line(mPointValues).setColor(Color.parseColor("#FF0a7dd2"));  //折线的颜色
        List<Line> lines = new ArrayList();
        line.setShape(ValueShape.CIRCLE);//折线图上每个数据点的形状  这里是圆形
        line.setCubic(false);//曲线是否平滑，即是曲线还是折线
        line.setStrokeWidth(2);//线条的粗细
        line.setFilled(false);//是否填充曲线的面积
        line.setHasLabels(true);//曲线的数据坐标是否加上备注
        line.setHasLines(true);//是否用线显示。如果为false 则没有曲线只有点显示
        line.setHasPoints(true);//是否显示圆点
        lines.add(line);
        LineChartData data = new LineChartData();
        data.setLines(lines);

        //坐标轴
        Axis axisX = new Axis();
        axisX.setHasTiltedLabels(true);
        axisX.setTextColor(Color.parseColor("#555555"));  //设置字体颜色
        axisX.setTextSize(10);//设置字体大小
        // The label width limit equals the number of labels, e.g. 6 areas allow labels of up to 6
        // characters.
        axisX.setMaxLabelChars(mAxisXValues.size());
        axisX.setValues(mAxisXValues);  //填充X轴的坐标名称
        data.setAxisXBottom(axisX); //x 轴在底部
        axisX.setName(" ");  //坐标轴名称
        axisX.setHasLines(true); //x 轴分割线

        // Y轴是根据数据的大小自动设置Y轴上限
        Axis axisY = new Axis().setHasLines(true);
        axisY.setTextSize(8);
        axisY.setAutoGenerated(true);//使用默认的生成

        data.setAxisYLeft(axisY);  //Y轴左边

        lineChart.setInteractive(true);
        lineChart.setZoomType(ZoomType.HORIZONTAL);
        lineChart.setLineChartData(data);
        // Copying the maximum viewport into the current one makes the chart open showing the whole
        // data range before any zoom.
        Viewport v = new Viewport(lineChart.getMaximumViewport());
        lineChart.setCurrentViewport(v);


    }

    //折线图数据
    List<String> date = new ArrayList<>();
    List<Float> score = new ArrayList<>();
    /**
     * One point per regional price, with x equal to its index in score.
     */
    private List<PointValue> mPointValues = new ArrayList<>();
    private List<AxisValue> mAxisXValues = new ArrayList<>();

    /**
     * x轴的标注
     */
    private void getAxisXLables() {
        for (int i = 0; i < date.size(); i++) {
            // AxisValue i lines up with PointValue x = i from getAxisPoints, so label i sits under
            // point i.
            mAxisXValues.add(new AxisValue(i).setLabel(date.get(i)));
        }

    }

    /**
     * 图表的每个点的显示
     */
    private void getAxisPoints() {
        for (int i = 0; i < score.size(); i++) {
            Log.e("getAxisPoints: ", "" + String.valueOf(score.get(i)));
            // The label adds the unit to the value, e.g. 12.5 is shown as "12.5万".
            mPointValues.add(new PointValue(i, score.get(i)).setLabel(String.valueOf(score.get(i)) + "万"));
        }

    }

    @Override
    public void setListener() {

    }

    @Override
    public void doBusiness(Context mContext) {

    }


    /**
     * 初始化年份价格柱状图
     */
    private void dataInit() {
        // One column per year; data is indexed with the same i, which holds because both lists are
        // filled in the same loop.
        int numColumns = years.size();
        List<AxisValue> axisValues = new ArrayList<>();
        List<Column> columns = new ArrayList<Column>();
        for (int i = 0; i < numColumns; ++i) {
            List<SubcolumnValue> values = new ArrayList<SubcolumnValue>();
            // Each column has a single subcolumn whose colour comes from ChartUtils.pickColor.
            values.add(new SubcolumnValue(Float.parseFloat(data.get(i)), ChartUtils.pickColor()));
            axisValues.add(new AxisValue(i).setLabel(years.get(i)));
            // Labels are formatted with two decimal digits, e.g. a price of 8.3 shows as "8.30".
            ColumnChartValueFormatter chartValueFormatter = new SimpleColumnChartValueFormatter(2);
            // Labels are drawn on every column, not only on the selected one.
            Column column = new Column(values).setHasLabelsOnlyForSelected(false).setHasLabels(true).setFormatter(chartValueFormatter);
            columns.add(column);
        }
        columnData = new ColumnChartData(columns);
        columnData.setAxisXBottom(new Axis(axisValues).setHasLines(true).setTextColor(Color.BLACK));
        // Y-axis labels are limited to two characters.
        columnData.setAxisYLeft(new Axis().setHasLines(true).setTextColor(Color.BLACK).setMaxLabelChars(2));
        mColumnChartView.setColumnChartData(columnData);
        // Value selection lets a tapped column be highlighted; zoom stays horizontal only, with
        // zoom itself turned off in initView.
        mColumnChartView.setValueSelectionEnabled(true);
        mColumnChartView.setZoomType(ZoomType.HORIZONTAL);
    }
}
