/*
 * Adapts a list of model entries, each with a name and a year, to rows of the shared item layout
 * for a ListView. Rows are recycled through ViewHolder tags. A year header shows above each run of
 * entries that share one year, so the list is expected to arrive grouped by year.
 */
package com.evteto.changmao.chebangyang.module.choosecarmode;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;

import java.util.List;

public  class CarAdapter extends BaseAdapter {

	private Context mContext;
	List<CarBean.ListBean> carData;
	public CarAdapter(Context mContext, List<CarBean.ListBean> carData) {
		this.mContext = mContext;
		this.carData = carData;
	}
	
	@Override
	public int getCount() {
		return carData != null ? carData.size() : 0;
	}

	@Override
	public Object getItem(int i) {
		return carData.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		ViewHolder holde;
		if(view == null) {
			view = LayoutInflater.from(mContext).inflate(R.layout.item,viewGroup,false);
			holde = new ViewHolder(view);
			view.setTag(holde);
		}else {
			holde = (ViewHolder) view.getTag();
		}
		holde.logo.setVisibility(View.GONE);
		// A header appears on the first row and wherever the year differs from the row above; for
		// years 2017, 2017, 2018 headers show at rows 0 and 2.
		if(i == 0) {
			holde.title.setVisibility(View.VISIBLE);
			holde.title.setText(carData.get(i).getYear());
		}else {
			if(carData.get(i).getYear().equals(carData.get(i-1).getYear())) {
				holde.title.setVisibility(View.GONE);
			}else {
				holde.title.setVisibility(View.VISIBLE);
				holde.title.setText(carData.get(i).getYear());
			}
		}
		holde.carmode.setText(carData.get(i).getName());
		// Keeps the name text from taking taps, so the ListView's item click listener receives
		// them.
		holde.carmode.setClickable(false);
		return view;
	}
	
	static class ViewHolder {
		 ImageView logo;
		TextView title,carmode;
		public ViewHolder(View view) {
			title = (TextView) view.findViewById(R.id.title);
			carmode = (TextView) view.findViewById(R.id.name);
			logo = (ImageView) view.findViewById(R.id.logo);
		}
	}

}
