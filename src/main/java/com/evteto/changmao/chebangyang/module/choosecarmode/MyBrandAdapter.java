/*
 * Shows brands from a shared list as rows with a letter header, name and logo, and reports taps
 * back through the GetBrand callback. The list object is the one passed in, so the caller fills it
 * and calls notifyDataSetChanged. Headers rely on the list being sorted by initial.
 */
package com.evteto.changmao.chebangyang.module.choosecarmode;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.utils.commom.Utils;

import java.util.ArrayList;
import java.util.List;

public class MyBrandAdapter extends BaseAdapter {
	private Context mContext;
	private List<BrandBean.ListBean> mData = new ArrayList<>();
	GetBrand getBrand;
	public MyBrandAdapter(Context mContext, List<BrandBean.ListBean> mData, GetBrand getBrand) {
		this.mContext = mContext;
		this.mData = mData;
		this.getBrand = getBrand;
	}

	@Override
	public int getCount() {
		return mData != null ? mData.size() : 0;
	}

	@Override
	public Object getItem(int i) {
		return mData.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		ViewHolder holder ;
		if(view == null){
			view = LayoutInflater.from(mContext).inflate(R.layout.item,viewGroup,false);
			holder =new ViewHolder(view);
			view.setTag(holder);
		}else {
			holder = (ViewHolder) view.getTag();
		}

		final String brand = mData.get(i).getName();
		String frstring = mData.get(i).getInitial();

		boolean a = i == 0 ? true:false;
		// A letter header shows on the first row or when the initial differs from the row above;
		// initials A, A, B give headers at rows 0 and 2.
		boolean b = (i > 0 && i < mData.size() && !(frstring.equals(mData.get(i-1).getInitial()))) ?true :false ;

		if(a | b){
			holder.title.setVisibility(View.VISIBLE);
			holder.title.setText(frstring);
		}else {
			holder.title.setVisibility(View.GONE);
		}

		holder.name.setText(brand);
		holder.logo.setVisibility(View.VISIBLE);
		// Loads the thumbnail from a path built on the server prefix, showing the placeholder
		// drawable until it arrives.
		Glide.with(mContext).load(Utils.imageUrl("https://api.carservice.example/JSCM/"+mData.get(i).getLogoThums())).placeholder(R.drawable.picture).into(holder.logo);
		final String id=mData.get(i).getCarId();
		// Listeners are set again on every bind, so a recycled row reports the brand it currently
		// shows, captured in the final locals.
		holder.logo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				getBrand.getBrand(brand,id);

			}
		});
		holder.name.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				getBrand.getBrand(brand,id);
			}
		});

		return view;
	}

	static class ViewHolder {
		ImageView logo;
		TextView title,name;
		public ViewHolder(View view) {
			logo =  (ImageView) view.findViewById(R.id.logo);
			title = (TextView) view.findViewById(R.id.title);
			name = (TextView) view.findViewById(R.id.name);
		}

	}
	//自定义接口，用于回调按钮点击事件到Activity
	public interface GetBrand {
		/**
		 * Receives the brand's display name and its id; the activity sends the id as the brandid
		 * request parameter.
		 */
		void getBrand(String brand, String id);
	}

}
