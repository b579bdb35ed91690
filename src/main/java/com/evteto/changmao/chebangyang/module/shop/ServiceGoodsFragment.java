/*
 * Shows a shop's service categories as an expandable list, with each group being one category from
 * the shop details and each child being one of its sub-items. setFragmentData filters the
 * categories into the shared list field and refreshes the adapter, which reads that field
 * directly. Tapping a child opens a screen chosen by the group's business scope id. Some scopes
 * need a saved default car; without one the user is sent to the garage screen, and the host
 * activity is refreshed on return. initView must run before setFragmentData, because it creates
 * the list and the adapter that the setter uses.
 */
package com.evteto.changmao.chebangyang.module.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.base.BaseFragment;
import com.evteto.changmao.chebangyang.bean.GetShopDetailsBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.module.home.beautyandwash.ServiceListActivity;
import com.evteto.changmao.chebangyang.module.home.maintain.MaintainActivity;
import com.evteto.changmao.chebangyang.module.home.tirechoose.ShopTyreActivity;
import com.evteto.changmao.chebangyang.module.person.mycar.GarageActivity;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.evteto.changmao.chebangyang.widget.CustomExpandableListView;
import com.evteto.changmao.chebangyang.widget.wheelview.BottomDialog;

import java.util.ArrayList;
import java.util.List;

public class ServiceGoodsFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    /**
     * Holds the details last passed to setFragmentData; child clicks read the shop id from it, so
     * a click before any data arrives has no shop to read.
     */
    private GetShopDetailsBean getShopDetailsBeans;
    private ServiceGoodsNoLvAdapter adapter;
    private CustomExpandableListView mListView;
    /**
     * Backs the dialog's ArrayAdapter, which keeps this same list object, so the list must be
     * changed in place rather than replaced.
     */
    private List<String> listBusinessScope;
    /**
     * Holds the filtered categories; an index here equals a group position in the expandable list.
     */
    private List<GetShopDetailsBean.DataBean.CatArrBean> list;
    /**
     * Group index that onItemClick uses to look up the dialog's chosen child.
     */
    private int select = -1;
    /**
     * Distance text that is passed through unchanged as the "distance" extra to every opened
     * screen.
     */
    private String distance;
    private View dialog;
    private ListView dialogLV;

    private BottomDialog bottomDialog;

    public static ServiceGoodsFragment newInstance() {
        return new ServiceGoodsFragment();
    }

    /**
     * Clears and refills the existing list instead of assigning a new one, so the adapter sees the
     * new contents after notifyDataSetChanged. A category is kept only if it has both a child list
     * and a business scope id; for example, three categories where the second has no child list
     * give two groups. That filter lets later code call getBusinessScopeId() and getInFo() without
     * null checks.
     */
    public void setFragmentData(String distance, GetShopDetailsBean getShopDetailsBean) {
        this.distance = distance;
        this.getShopDetailsBeans = getShopDetailsBean;
        list.clear();
        for (int i = 0; i < getShopDetailsBeans.getData().getCatArr().size(); i++) {
            if (getShopDetailsBeans.getData().getCatArr().get(i).getInFo() != null && getShopDetailsBeans.getData().getCatArr().get(i).getBusinessScopeId() != null) {
                    list.add(getShopDetailsBeans.getData().getCatArr().get(i));
            }

        }
        adapter.notifyDataSetChanged();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_service_goods;
    }

    @Override
    protected void initView() {
        super.initView();
        // Inflated with no parent because the view becomes the BottomDialog's content rather than
        // part of this fragment's layout.
        dialog = LayoutInflater.from(getContext()).inflate(R.layout.dialog_listview, null);
        dialogLV = (ListView) dialog.findViewById(R.id.dialog_list_view);
        listBusinessScope = new ArrayList<>();
        dialogLV.setAdapter(new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1, listBusinessScope));
        bottomDialog = new BottomDialog(getContext(), R.style.ActionSheet);
        bottomDialog.setContentView(dialog);
        mListView = (CustomExpandableListView) findViewById(R.id.fm_service_goods_no_scoll_lv);
        mListView.setEmptyView(findViewById(R.id.fm_service_goods_empty));
        // Removes the built-in expand arrow; getGroupView draws its own indicator image instead.
        mListView.setGroupIndicator(null);
        // Created before the adapter, whose getGroupCount reads this field when it is attached.
        list = new ArrayList<>();
        adapter = new ServiceGoodsNoLvAdapter();
        mListView.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    protected void setListener() {
        super.setListener();

        dialogLV.setOnItemClickListener(this);

        mListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Non-null here because setFragmentData drops categories without a scope id.
                String businessScopeId = list.get(groupPosition).getBusinessScopeId();
                Bundle bundle = new Bundle();
                Intent intent;
                // Scopes 4, 1, 3, 14 and 15 open the service list directly, with no check for a
                // saved car.
                if (businessScopeId.equals("4") || businessScopeId.equals("1") || businessScopeId.equals("3") || businessScopeId.equals("14") || businessScopeId.equals("15")) {
                    intent = new Intent(getContext(), ServiceListActivity.class);
                    bundle.putString("goodsCatId3", list.get(groupPosition).getInFo().get(childPosition).getCatId());
                    bundle.putString("businessScope", businessScopeId);
                    Log.e("onChildClick: ", businessScopeId);
                    bundle.putString("shopId", getShopDetailsBeans.getData().getShopId());
                    bundle.putString("distance", distance);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    //如果是默认车辆 就跳转到各个界面 否则跳转到添加车辆
                    if (SharedPreferencesUtils.getMyCar(getContext()) != null) {
                        // Scope 6 opens the tyre screen, and scope 5 opens the maintenance screen,
                        // which takes the child's cat id as "tempId" instead of "goodsCatId3".
                        if (businessScopeId.equals("6")) {
                            intent = new Intent(getContext(), ShopTyreActivity.class);
                            bundle.putString("goodsCatId3", list.get(groupPosition).getInFo().get(childPosition).getCatId());
                            bundle.putString("businessScope", businessScopeId);
                        } else if (businessScopeId.equals("5")) {
                            intent = new Intent(getContext(), MaintainActivity.class);
                            bundle.putString("tempId", list.get(groupPosition).getInFo().get(childPosition).getCatId());
                        } else {
                            intent = new Intent(getContext(), ServiceListActivity.class);
                            bundle.putString("goodsCatId3", list.get(groupPosition).getInFo().get(childPosition).getCatId());
                            bundle.putString("businessScope", businessScopeId);
                        }
                        bundle.putString("shopId", getShopDetailsBeans.getData().getShopId());
                        bundle.putString("distance", distance);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        Utils.showShortToast(getContext(), "请添加默认车辆");
                        // Uses a fresh bundle holding only "activity" = "home"; request code 2 is
                        // what onActivityResult matches to refresh the host afterwards.
                        intent = new Intent(getContext(), GarageActivity.class);
                        bundle = new Bundle();
                        bundle.putString("activity", "home");
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 2);
                    }
                }
                // Returning true marks the click as handled, so the list does no default
                // child-click handling.
                return true;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, so any return from the garage screen refreshes, even
        // if no car was added. The cast requires this fragment to be hosted by
        // ShopContentActivity.
        if (requestCode == 2) {
            ((ShopContentActivity) getActivity()).reFresh();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Looks up the tapped row as a child of the group at index select, logs its id and name,
        // then closes the dialog.
        Log.e("bottomDialog: ", list.get(select).getInFo().get(position).getCatId());
        Log.e("bottomDialog: ", list.get(select).getInFo().get(position).getCatName());
        bottomDialog.dismiss();
    }

    /**
     * Has no data of its own; every method indexes the outer list, so it reflects whatever
     * setFragmentData last stored there.
     */
    class ServiceGoodsNoLvAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            return list != null ? list.size() : 0;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            Log.e("getChildrenCount: ", groupPosition + "");
            // A group with no child list reports zero children, so it shows as a header that
            // cannot expand.
            return list.get(groupPosition).getInFo() != null ? list.get(groupPosition).getInFo().size() : 0;
        }

        @Override
        public GetShopDetailsBean.DataBean.CatArrBean getGroup(int groupPosition) {
            return list.get(groupPosition);
        }

        @Override
        public GetShopDetailsBean.DataBean.CatArrBean.InFoBean getChild(int groupPosition, int childPosition) {
            return list.get(groupPosition).getInFo().get(childPosition);
        }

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
            return true;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            GroupViewHolder groupViewHolder;
            // Inflates and tags a holder only for new rows; recycled rows reuse the holder stored
            // in their tag, which saves repeated findViewById calls.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_service_goods_fm_lv, parent, false);
                groupViewHolder = new GroupViewHolder(convertView);
                convertView.setTag(groupViewHolder);
            } else {
                groupViewHolder = (GroupViewHolder) convertView.getTag();
            }
            groupViewHolder.title.setText(list.get(groupPosition).getBusinessScope());
            // Scope 5 is labelled with "项目", and every other scope with "商品". For example, a count
            // of 3 and a scope name X give "(3个X项目)" for scope 5 and "(3个X商品)" otherwise.
            if (list.get(groupPosition).getBusinessScopeId().equals("5")) {
                groupViewHolder.content.setText("(" + list.get(groupPosition).getCount() + "个" + list.get(groupPosition).getBusinessScope() + "项目)");
            } else {
                groupViewHolder.content.setText("(" + list.get(groupPosition).getCount() + "个" + list.get(groupPosition).getBusinessScope() + "商品)");
            }
            // The indicator is set on every bind, because a recycled row may come from a group in
            // the other expansion state.
            if (isExpanded) {
                groupViewHolder.indicator.setBackgroundResource(R.drawable.down_indicator);
            } else {
                groupViewHolder.indicator.setBackgroundResource(R.drawable.right_indicator);
            }
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ChildViewHolder childViewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_child_list_view, parent, false);
                childViewHolder = new ChildViewHolder(convertView);
                convertView.setTag(childViewHolder);
            } else {
                childViewHolder = (ChildViewHolder) convertView.getTag();
            }
            childViewHolder.itemChildTxt.setText(list.get(groupPosition).getInFo().get(childPosition).getCatName());
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }

    /**
     * Caches a group row's subviews; the adapter never sets the type image.
     */
    static class GroupViewHolder {
        // 商品类别
        private TextView title;
        //商品个数
        private TextView content;
        private ImageView type;
        private ImageView indicator;

        public GroupViewHolder(View view) {
            title = (TextView) view.findViewById(R.id.item_service_goods_shop_content_fm_title_txt);
            content = (TextView) view.findViewById(R.id.item_service_goods_shop_content_fm_content_txt);
            type = (ImageView) view.findViewById(R.id.item_service_goods_shop_content_type_img);
            indicator = (ImageView) view.findViewById(R.id.item_service_goods_shop_content_indicator_img);
        }
    }

    /**
     * Caches the single text view of a child row, which shows the item's cat name.
     */
    static class ChildViewHolder {
        private TextView itemChildTxt;

        public ChildViewHolder(View view) {
            itemChildTxt = (TextView) view.findViewById(R.id.item_child_text);
        }
    }
}
