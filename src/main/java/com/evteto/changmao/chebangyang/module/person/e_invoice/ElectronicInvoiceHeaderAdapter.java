/*
 * Binds a list of invoice titles into RecyclerView rows, showing each title's name, its type and
 * whether it is the default. Each row's set-default checkbox, delete button and body pass clicks
 * to the Revise callback along with the bound position. The owner then acts on the list and
 * refreshes the adapter.
 */
package com.evteto.changmao.chebangyang.module.person.e_invoice;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.bean.GetInvoiceListBean;

import java.util.ArrayList;
import java.util.List;

public class ElectronicInvoiceHeaderAdapter extends RecyclerView.Adapter<ElectronicInvoiceHeaderAdapter.Holder>{
    private List<GetInvoiceListBean.DataBean> list=new ArrayList<>();
    private Context mContext;
    /**
     * Receives every row click; the adapter itself never changes the list.
     */
    private Revise revise;

    public ElectronicInvoiceHeaderAdapter(Revise revise,Context mContext,List<GetInvoiceListBean.DataBean> list){
        this.mContext=mContext;
        this.list=list;
        this.revise=revise;
    }
    /**
     * Implemented by the owner of the list; each method gets the adapter position that was bound
     * to the clicked row.
     */
    interface Revise{
        public void setDefault(int position);
        public void delete(int position);
        public void onItemClick(int position);
    }
    @Override
    public ElectronicInvoiceHeaderAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root= LayoutInflater.from(mContext).inflate(R.layout.item_ele_header_recylv,parent,false);
        return new Holder(root);
    }

    @Override
    public void onBindViewHolder(final ElectronicInvoiceHeaderAdapter.Holder holder, final int position) {
//       设置默认
        holder.btnDefault.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // The position is the one captured when this row was bound, so the list must be
                // bound again after it changes for the index to match.
                revise.setDefault(position);
            }
        });
//       删除
        holder.btnDelete.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                revise.delete(position);
            }
        });
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                revise.onItemClick(position);
            }
        });
        holder.name.setText(list.get(position).getInvoiceTitleName());
        // "1" shows the default marker and hides the set-default checkbox, and "0" does the
        // reverse. Any other value leaves both views as the recycled row had them.
        if(list.get(position).getIsDefault().equals("1")){
            holder.isDefault.setVisibility(View.VISIBLE);
            holder.btnDefault.setVisibility(View.GONE);
        }else if(list.get(position).getIsDefault().equals("0")){
            holder.isDefault.setVisibility(View.INVISIBLE);
            holder.btnDefault.setVisibility(View.VISIBLE);
        }
                // Cleared on every bind, so a tick from an earlier use of the recycled row does
                // not carry over.
                holder.btnDefault.setChecked(false);
        // "1" labels the title as a unit and "0" as personal; any other value keeps the text the
        // recycled row already had.
        if(list.get(position).getInvoiceTitleType().equals("1")){
            holder.type.setText("单位");
        }else if(list.get(position).getInvoiceTitleType().equals("0")){
            holder.type.setText("个人");

        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created.
        return list!=null?list.size():0;
    }

    class Holder extends RecyclerView.ViewHolder{
        private TextView name,isDefault,type;
        private Button btnDelete;
        private CheckBox btnDefault;
        private RelativeLayout content;
        public Holder(View itemView) {
            super(itemView);
            name=(TextView) itemView.findViewById(R.id.name_item_ele_head_txt);
            isDefault=(TextView) itemView.findViewById(R.id.moren_item_ele_head_txt);
            type=(TextView)itemView.findViewById((R.id.type_item_ele_head_txt));
            btnDefault=(CheckBox) itemView.findViewById(R.id.stick_item_ele_head_txt);
            btnDelete=(Button) itemView.findViewById(R.id.delete_item_ele_head_txt);
            content=(RelativeLayout) itemView.findViewById(R.id.item_content_ele_heade);



        }
    }
}
