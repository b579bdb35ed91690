/*
 * Backs a two-level ExpandableListView in which each group has a name and a child list, and each
 * child is a series with a name and an id. Groups use item_car_mode; children reuse the shared
 * item layout with the logo and header hidden. Tapping a child's text calls GetCarModId with the
 * child's name, the group's name and the child's id. The list is shared with the caller, which
 * refills it and notifies.
 */
package com.evteto.changmao.chebangyang.module.choosecarmode;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;

import java.util.ArrayList;
import java.util.List;

public class MyListViewAdapter extends BaseExpandableListAdapter {
	private Context mContext;
	private List<MyCarModeBean.ListBeanX> mData = new ArrayList<>();
	GetCarModId getCarModId;

	public MyListViewAdapter(Context mContext, List<MyCarModeBean.ListBeanX> mData, GetCarModId getCarModId) {
		this.mContext = mContext;
		this.mData = mData;
		this.getCarModId = getCarModId;
	}

	@Override

	public int getGroupCount() {
		return mData != null ? mData.size() : 0;
	}

	@Override
	public int getChildrenCount(int i) {
		// A group whose child list is null counts as having no children instead of failing.
		return mData.get(i).getList() != null ? mData.get(i).getList().size() : 0;
	}

	@Override
	public Object getGroup(int i) {
		return mData.get(i);
	}

	@Override
	public Object getChild(int i, int i1) {
		return mData.get(i).getList().get(i1);

	}

	@Override
	public long getGroupId(int i) {
		return i;
	}

	@Override
	public long getChildId(int i, int i1) {
		return i1;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are positions, so they change whenever the list is refilled.
		return false;
	}

	@Override
	public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
		ViewHolde1 holde1;
		if (view == null) {
			view = LayoutInflater.from(mContext).inflate(R.layout.item_car_mode, viewGroup, false);
			holde1 = new ViewHolde1(view);
			view.setTag(holde1);
		} else {
			holde1 = (ViewHolde1) view.getTag();
		}
		holde1.title.setText(mData.get(i).getName());
		return view;
	}

	@Override
	public View getChildView(final int i, final int i1, boolean b, View view, ViewGroup viewGroup) {
		ViewHolde2 holde2;
		if (view == null) {
			view = LayoutInflater.from(mContext).inflate(R.layout.item, viewGroup, false);
			holde2 = new ViewHolde2(view);
			view.setTag(holde2);
		} else {
			holde2 = (ViewHolde2) view.getTag();
		}
		// The shared item layout also carries a logo and a header; both are hidden so a child row
		// shows only its name.
		holde2.logo.setVisibility(View.GONE);
		holde2.title.setVisibility(View.GONE);
		holde2.carmode.setText(mData.get(i).getList().get(i1).getName());
		// The click goes to the name text, not the row; i and i1 are final so the listener reads
		// the entry at this position when tapped.
		holde2.carmode.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				getCarModId.getModeId(mData.get(i).getList().get(i1).getName(),mData.get(i).getName(),mData.get(i).getList().get(i1).getCarId());

			}
		});
		return view;
	}

	@Override
	public boolean isChildSelectable(int i, int i1) {
		return true;
	}

	//出厂商品牌holde
	static class ViewHolde1 {
		TextView title;

		public ViewHolde1(View view) {
			title = (TextView) view.findViewById(R.id.title);
		}
	}

	//车型
	static class ViewHolde2 {
		ImageView logo;
		TextView title;
		TextView carmode;

		public ViewHolde2(View view) {
			title = (TextView) view.findViewById(R.id.title);
			carmode = (TextView) view.findViewById(R.id.name);
			logo = (ImageView) view.findViewById(R.id.logo);
		}
	}
	//自定义接口，用于回调按钮点击事件到Activity
	public interface GetCarModId {
		/**
		 * Argument order is series name, group name, series id, matching the call in getChildView.
		 */
		void getModeId(String serieName, String factoryName, String serieId);
	}

}
