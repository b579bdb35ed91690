/*
 * Backs a two-level expandable list of maintenance items. Each group is one CarTempListBean drawn
 * from its parent bean, and its children are that bean's tempList entries. Group rows show a
 * category header only at the first group of a run with the same templateName1, plus edit,
 * complete, collapse and expand controls. Child rows use a goods layout when goodsCatId3 is set
 * and a plain service layout otherwise. Most clicks are forwarded through the callback interfaces,
 * and the host is expected to update the beans and refresh the list; only the collapse and expand
 * buttons change flags here before calling back.
 */
package com.evteto.changmao.chebangyang.module.home.maintain;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.bean.GetTempToViewBean;
import com.evteto.changmao.chebangyang.utils.commom.Utils;

import java.util.ArrayList;
import java.util.List;

public class MaintainExpandableLvAdapter extends BaseExpandableListAdapter {
    private MaintainActivity activity;
    private Context mContext;
    /**
     * Holds the list passed in the constructor, so changes the host makes to that list are what
     * the next redraw shows.
     */
    private List<GetTempToViewBean.DataBean.CarTempListBean> carTempList = new ArrayList<>();
    private Edit edit;
    private Complete complete;
    private ChangetNum changetNum;

    /**
     * The callbacks arrive in a different order from the fields they fill; click and setOnChanged
     * are stored in fields declared near the end of the class.
     */
    public MaintainExpandableLvAdapter(ChangetNum changetNum, Complete complete, Edit edit, ChildClick click, MaintainActivity activity, List<GetTempToViewBean.DataBean.CarTempListBean> carTempList, SetOnChanged setOnChanged, Context mContext) {
        this.setOnChanged = setOnChanged;
        this.click = click;
        this.mContext = mContext;
        this.carTempList = carTempList;
        this.activity = activity;
        this.edit = edit;
        this.complete = complete;
        this.changetNum = changetNum;
    }

    @Override
    public int getGroupCount() {
        return carTempList != null ? carTempList.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose tempList is null counts as having zero children, so it still draws as an
        // empty group.
        return carTempList.get(groupPosition).getTempList() != null ? carTempList.get(groupPosition).getTempList().size() : 0;
    }

    @Override
    public GetTempToViewBean.DataBean.CarTempListBean.ParentBean getGroup(int groupPosition) {
        return carTempList.get(groupPosition).getParent();
    }

    @Override
    public GetTempToViewBean.DataBean.CarTempListBean.TempListBean getChild(int groupPosition, int childPosition) {
        return carTempList.get(groupPosition).getTempList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, so an id names whatever item currently sits at that position,
        // not a fixed bean.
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
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_group_exp_lv, parent, false);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // The header for group 0 is always shown. Each later group shows it only when its
        // templateName1 differs from the previous group's. For example, names A, A, B show headers
        // on groups 0 and 2 only, so groups sharing a category must be adjacent in the list.
        if (groupPosition == 0) {
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(carTempList.get(groupPosition).getParent().getTemplateName1());
        } else {
            if (carTempList.get(groupPosition).getParent().getTemplateName1().equals(carTempList.get(groupPosition - 1).getParent().getTemplateName1())) {
                holder.title.setVisibility(View.GONE);
            } else {
                holder.title.setVisibility(View.VISIBLE);
                holder.title.setText(carTempList.get(groupPosition).getParent().getTemplateName1());
            }
        }
        holder.checkBox.setChecked(carTempList.get(groupPosition).getParent().isSelect());
        String filling = null;
        // A filling of "0" shows the cycle alone. Any other filling is appended to the cycle in
        // red through Html.fromHtml.
        if (carTempList.get(groupPosition).getParent().getFilling().equals("0")) {
            holder.cycle.setText(carTempList.get(groupPosition).getParent().getCycle());
        } else {
            filling = carTempList.get(groupPosition).getParent().getFilling();
            holder.cycle.setText(Html.fromHtml(carTempList.get(groupPosition).getParent().getCycle() + "<font color='#FF0000'>" + filling + "</font>"));
        }
        holder.tempName.setText(carTempList.get(groupPosition).getParent().getTempName());
        // The group price view is always hidden in this adapter.
        holder.price.setVisibility(View.GONE);
        // The edit button appears only when the group needs editing and its first child is a goods
        // item, meaning a non-null goodsCatId3; an empty or null child list hides it.
        if (carTempList.get(groupPosition).getParent().isNeedEdit()) {
            if (carTempList.get(groupPosition).getTempList() != null && !carTempList.get(groupPosition).getTempList().isEmpty() && carTempList.get(groupPosition).getTempList().get(0).getGoodsCatId3() != null) {
                holder.bianji.setVisibility(View.VISIBLE);
            } else {
                holder.bianji.setVisibility(View.GONE);
            }
        } else {
            holder.bianji.setVisibility(View.GONE);
        }
        if (carTempList.get(groupPosition).getParent().isComplete()) {
            holder.complete.setVisibility(View.VISIBLE);
        } else {
            holder.complete.setVisibility(View.GONE);
        }
        // When the group is selected, exactly one of collapse (shouqi) or expand (zhankai) shows,
        // chosen by isShouqi. When it is not selected, expand shows only if isZhankai is set, and
        // otherwise neither shows.
        if (carTempList.get(groupPosition).getParent().isSelect()) {
            if (carTempList.get(groupPosition).getParent().isShouqi()) {
                holder.shouqi.setVisibility(View.VISIBLE);
                holder.zhankai.setVisibility(View.GONE);
            } else {
                holder.shouqi.setVisibility(View.GONE);
                holder.zhankai.setVisibility(View.VISIBLE);
            }
        } else {
            if (carTempList.get(groupPosition).getParent().isZhankai()) {
                holder.shouqi.setVisibility(View.GONE);
                holder.zhankai.setVisibility(View.VISIBLE);
            } else {
                holder.shouqi.setVisibility(View.GONE);
                holder.zhankai.setVisibility(View.GONE);
            }
        }
        // Listeners are reattached on every bind because recycled rows capture groupPosition; a
        // stale listener would act on whatever group last used the view. The checkbox does not
        // change isSelect itself but passes the inverted value to the host.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (carTempList.get(groupPosition).getParent() != null) {
                    setOnChanged.setCheckChanged(groupPosition, !carTempList.get(groupPosition).getParent().isSelect());
                }
            }
        });
        // Collapsing clears complete and needEdit, swaps the flags so the expand button shows
        // next, and then asks the host to collapse the group.
        holder.shouqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                carTempList.get(groupPosition).getParent().setComplete(false);
                carTempList.get(groupPosition).getParent().setNeedEdit(false);
                carTempList.get(groupPosition).getParent().setShouqi(false);
                carTempList.get(groupPosition).getParent().setZhankai(true);
                setOnChanged.setColoseGroup(groupPosition);
            }
        });
        // Expanding sets needEdit so the edit button can appear, swaps the flags so the collapse
        // button shows next, and then asks the host to expand the group.
        holder.zhankai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                carTempList.get(groupPosition).getParent().setComplete(false);
                carTempList.get(groupPosition).getParent().setNeedEdit(true);
                carTempList.get(groupPosition).getParent().setShouqi(true);
                carTempList.get(groupPosition).getParent().setZhankai(false);
                setOnChanged.setOpenGroup(groupPosition);
            }
        });
        holder.bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The edit and complete buttons both pass false as the flag; what the host does
                // with that value is up to its implementation.
                edit.setEdit(groupPosition, false);
            }
        });
        holder.complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                complete.setComplete(groupPosition, false);
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The layout is chosen per child: a non-null goodsCatId3 gives the goods row, and a null
        // one gives the plain service row.
        if (carTempList.get(groupPosition).getTempList().get(childPosition).getGoodsCatId3() != null) {
            ChildViewHolder holder;
            // With no child view types declared, the list may hand back a recycled view of the
            // other layout. Dropping it here forces a fresh inflate instead of a failing cast to
            // the wrong holder.
            if (convertView != null && convertView.getTag() != null && convertView.getTag() instanceof ChildViewHolder2)
                convertView = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_child_exp_lv, parent, false);
                holder = new ChildViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ChildViewHolder) convertView.getTag();
            }
            // A completed group shows the compact finished block (ll_item_child) and hides the
            // editable block (rl_baoyangda_1); otherwise the two are swapped.
            if (carTempList.get(groupPosition).getParent().isComplete()) {
                holder.ll_item_child.setVisibility(View.VISIBLE);
                holder.rl_baoyangda_1.setVisibility(View.GONE);
            } else {
                holder.ll_item_child.setVisibility(View.GONE);
                holder.rl_baoyangda_1.setVisibility(View.VISIBLE);
            }
            holder.price.setText("¥" + carTempList.get(groupPosition).getTempList().get(childPosition).getShopPrice());
            // goodsNum is a String, so it is shown as "x" plus the value in one view and unchanged
            // in the quantity counter.
            holder.num.setText("x" + carTempList.get(groupPosition).getTempList().get(childPosition).getGoodsNum());
            holder.goods_num.setText(carTempList.get(groupPosition).getTempList().get(childPosition).getGoodsNum());
            holder.goodsName.setText(carTempList.get(groupPosition).getTempList().get(childPosition).getGoodsName());// 商品名称
            holder.tempName.setText(carTempList.get(groupPosition).getTempList().get(childPosition).getTempName());
            String price = "¥" + carTempList.get(groupPosition).getTempList().get(childPosition).getHours();
            // The labour cost from getHours gets a ¥ prefix and is coloured red inside the label
            // through Html.fromHtml.
            holder.hourPrice.setText(Html.fromHtml(String.format("工时费：<font color=#ff0000>" + price + "</font>")));
            holder.tempNameBelow.setText(carTempList.get(groupPosition).getTempList().get(childPosition).getGoodsName());
            holder.checkBox.setChecked(carTempList.get(groupPosition).getTempList().get(childPosition).isSelect());
            activity.loadOnImage("https://www.app-server.example/JSCM/" + carTempList.get(groupPosition).getTempList().get(childPosition).getGoodsThums(), holder.img);
            // The same thumbnail is loaded into both blocks, so whichever one is visible already
            // has its image.
            activity.loadOnImage("https://www.app-server.example/JSCM/" + carTempList.get(groupPosition).getTempList().get(childPosition).getGoodsThums(), holder.img_complete);   //已完成
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean select = carTempList.get(groupPosition).getTempList().get(childPosition).isSelect();
                    click.OnClick(groupPosition, childPosition, !select);
                }
            });
            holder.add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    changetNum.add(groupPosition, childPosition);
                }
            });
            holder.sub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The lower bound is checked only as an exact match of the string "1". At that
                    // value a toast is shown and sub is not called; add has no upper bound here.
                    if (carTempList.get(groupPosition).getTempList().get(childPosition).getGoodsNum().equals("1")) {
                        Utils.showShortToast(mContext, "数量最小为1");
                    } else {
                        changetNum.sub(groupPosition, childPosition);
                    }
                }
            });
            holder.change.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Replacement is left entirely to the host callback with the tapped child's
                    // position.
                    changetNum.change(groupPosition, childPosition);
                }
            });
        } else {
            ChildViewHolder2 holder2;
            // This is the mirror check for the service row: a recycled goods-row view is dropped
            // so a ChildViewHolder2 is never cast from the wrong tag.
            if (convertView != null && convertView.getTag() != null && convertView.getTag() instanceof ChildViewHolder)
                convertView = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_cheild_exp_maintain, parent, false);
                holder2 = new ChildViewHolder2(convertView);
                convertView.setTag(holder2);
            } else {
                holder2 = (ChildViewHolder2) convertView.getTag();
            }
            holder2.title.setText(carTempList.get(groupPosition).getTempList().get(childPosition).getTempName());
            holder2.mCheck.setChecked(carTempList.get(groupPosition).getTempList().get(childPosition).isSelect());
            String price = "¥" + carTempList.get(groupPosition).getTempList().get(childPosition).getHours();
            holder2.hour.setText(Html.fromHtml(String.format("工时费：<font color=#ff0000>" + price + "</font>")));
            holder2.mCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean select = carTempList.get(groupPosition).getTempList().get(childPosition).isSelect();
                    click.OnClick(groupPosition, childPosition, !select);
                }
            });
        }
        return convertView;
    }

    /**
     * Returning false means the list fires no child clicks; all child interaction goes through the
     * inner widgets' listeners.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Caches the group row's views so rebinding a recycled row skips the findViewById lookups.
     */
    static class GroupViewHolder {
        CheckBox checkBox;
        TextView tempName;
        TextView bianji;
        TextView price;
        TextView complete;
        TextView shouqi;
        TextView zhankai;
        TextView title;
        TextView cycle;

        public GroupViewHolder(View view) {
            checkBox = (CheckBox) view.findViewById(R.id.item_group_check_box);
            tempName = (TextView) view.findViewById(R.id.item_group_temp_name_tx);
            bianji = (TextView) view.findViewById(R.id.item_group_bianji_tx);
            price = (TextView) view.findViewById(R.id.item_group_price_tx);
            complete = (TextView) view.findViewById(R.id.item_group_ok_tx);
            shouqi = (TextView) view.findViewById(R.id.item_group_shouqi_txt);
            zhankai = (TextView) view.findViewById(R.id.item_group_zhankai_txt);
            title = (TextView) view.findViewById(R.id.title_item_fenlei);
            cycle = (TextView) view.findViewById(R.id.item_group_temp_cycle_tx);
        }
    }

    /**
     * Caches both the editable block and the finished block of a goods row; getChildView toggles
     * between them by the group's complete flag.
     */
    static class ChildViewHolder {
        ImageView img;
        ImageView img_complete;
        CheckBox checkBox;
        TextView price;
        TextView num;
        TextView goodsName;
        TextView tempName;
        TextView hourPrice;
        TextView tempNameBelow;
        LinearLayout rl_baoyangda_1;
        RelativeLayout ll_item_child;
        TextView goods_num;
        ImageView add;
        ImageView sub;
        TextView change;

        public ChildViewHolder(View view) {
            img = (ImageView) view.findViewById(R.id.img_da_1);
            img_complete = (ImageView) view.findViewById(R.id.img_complete);
            checkBox = (CheckBox) view.findViewById(R.id.child_checkbox);
            price = (TextView) view.findViewById(R.id.jiage_meitong);
            num = (TextView) view.findViewById(R.id.num_meitong);
            goodsName = (TextView) view.findViewById(R.id.tv_dabao_1);
            tempName = (TextView) view.findViewById(R.id.temp_name_child_txt);
            hourPrice = (TextView) view.findViewById(R.id.temp_hour_price_child_txt);
            tempNameBelow = (TextView) view.findViewById(R.id.temp_name_child_below_txt);
            rl_baoyangda_1 = (LinearLayout) view.findViewById(R.id.group_rely);
            ll_item_child = (RelativeLayout) view.findViewById(R.id.ll_item_child);
            goods_num = (TextView) view.findViewById(R.id.goods_num);
            add = (ImageView) view.findViewById(R.id.add_num);
            sub = (ImageView) view.findViewById(R.id.sub_num);
            change = (TextView) view.findViewById(R.id.change_btn);
        }
    }

    /**
     * Caches the smaller service row, which has only a checkbox, a title and a labour cost.
     */
    static class ChildViewHolder2 {
        CheckBox mCheck;
        TextView hour;
        TextView title;

        public ChildViewHolder2(View view) {
            mCheck = (CheckBox) view.findViewById(R.id.item_child_check_box);
            hour = (TextView) view.findViewById(R.id.item_child_hour_txt);
            title = (TextView) view.findViewById(R.id.item_child_title);
        }
    }

    /**
     * Receives the desired new selection state of a child, already inverted from its current
     * isSelect.
     */
    interface ChildClick {
        void OnClick(int groupPosition, int childPosition, boolean isSelect);

    }

    /**
     * Set in the constructor and called by both child layouts' checkboxes.
     */
    ChildClick click;


    /**
     * Group-level callbacks: the checkbox toggle with its inverted state, and the expand and
     * collapse requests made after the flags change.
     */
    interface SetOnChanged {
        void setCheckChanged(int groupPosition, boolean isCheck);

        void setOpenGroup(int groupPosition);

        void setColoseGroup(int groupPosition);
    }

    /**
     * Called by the group edit button with the group position.
     */
    interface Edit {
        void setEdit(int groupPosition, boolean isEdit);
    }

    /**
     * Called by the group complete button with the group position.
     */
    interface Complete {
        void setComplete(int groupPosition, boolean isComplete);
    }

    /**
     * Quantity and replacement callbacks for goods rows. sub is only called when the current
     * quantity is not "1".
     */
    interface ChangetNum {
        void add(int groupPosition, int childPosition);

        void sub(int groupPosition, int childPosition);

        void change(int groupPosition, int childPosition);
    }

    /**
     * Set in the constructor and used by the group checkbox, expand and collapse listeners.
     */
    private SetOnChanged setOnChanged;
}
