/*
 * RecyclerView adapter for the bound-card list. Each row shows a card image scaled to a fixed
 * aspect ratio, a masked card number and a delete button that reports its position through the
 * Unbind callback. The list is shared by reference with BankCardBindingActivity, which loads
 * images and sends the unbind request.
 */
package com.evteto.changmao.chebangyang.module.person.bank_card;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.application.App;
import com.evteto.changmao.chebangyang.bean.BankCarListBean;

import java.util.ArrayList;
import java.util.List;

public class BankListAdapter extends RecyclerView.Adapter<BankListAdapter.Holder>{
    private Context mContext;
    private Unbind unbind;
    private BankCardBindingActivity activity;
    /**
     * The initial empty list is replaced by the constructor's argument, so the adapter sees the
     * activity's later changes to it.
     */
    private List<BankCarListBean.DataBean> list=new ArrayList<>();
     public BankListAdapter(BankCardBindingActivity activity,Unbind unbind,Context mContext,List<BankCarListBean.DataBean> list){
         this.mContext=mContext;
         this.list=list;
         this.unbind=unbind;
         this.activity=activity;
     }
    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root= LayoutInflater.from(mContext).inflate(R.layout.item_bank_card,parent,false);
        return new Holder(root);
    }

    @Override
    public void onBindViewHolder(Holder holder,final int position) {
        ViewGroup.LayoutParams layoutParams=holder.itemContent.getLayoutParams();
        // Screen width less 60 px, scaled by 220/715; multiplying before dividing keeps integer
        // precision. Example: a width of 1080 gives 1020 * 220 / 715 = 313.
        int hightWidth= App.width_screen-60;
        layoutParams.height=hightWidth * 220 / 715;
        holder.itemContent.setLayoutParams(layoutParams);
        holder.mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the position captured at bind time, which the activity uses as an index
                // into its list.
                unbind.unbind(position);
            }
        });
        if(list.get(position).getAccNo()!=null){
            // Whatever getAccNo returns is shown after three masked groups.
            holder.bankNum.setText("**** **** **** "+list.get(position).getAccNo());
        }
        if(list.get(position).getBankPic()!=null){
            activity.loadOnImage("https://www.service.example/api/"+list.get(position).getBankPic(),holder.bgBank);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list!=null?list.size():0;
    }

    class Holder extends RecyclerView.ViewHolder{
        private ImageView bgBank;
        private RelativeLayout itemContent;
        private LetterSpacingTextView bankNum;
        private Button mButton;

        public Holder(View itemView) {
            super(itemView);
            bgBank=(ImageView)itemView.findViewById(R.id.bg_bank_img);
            itemContent=(RelativeLayout) itemView.findViewById(R.id.item_content_ele_heade);
            bankNum=(LetterSpacingTextView) itemView.findViewById(R.id.txt_bank_num_name);
            mButton=(Button)itemView.findViewById(R.id.delete_item_ele_head_txt);
        }
    }

    /**
     * Implemented by the activity to turn a row position into an unbind request.
     */
    interface Unbind{
        void unbind(int position);
    }
}
