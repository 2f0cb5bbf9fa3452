/*
 * A plain RecyclerView adapter that shows each member's student name from the given list, one
 * item_gv view per member.
 */
package com.brileto.allingdu_teacher.ui.workmanage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.GroupListBean;

import java.util.List;

public class MyMemberAdapter extends RecyclerView.Adapter<MyMemberAdapter.MyViewHolder> {

    /**
     * Held by reference, so changes to the caller's list show up once the adapter is notified.
     */
    private List<GroupListBean.GroupMemberVoList> list;
    private Context mContext;


    public MyMemberAdapter(Context context, List<GroupListBean.GroupMemberVoList> list) {
        this.mContext = context;
        this.list = list;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing parent with attachToRoot false gives the item its layout params from parent,
        // while RecyclerView itself attaches the view.
        View view=LayoutInflater.from(mContext).inflate(R.layout.item_gv, parent,false);


        return new MyViewHolder(view);
    }



    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tv.setText(list.get(position).studentName);


    }

    @Override
    public int getItemCount() {
        // The count comes straight from the list, so an empty list shows nothing.
        return list.size();
    }

    class  MyViewHolder extends RecyclerView.ViewHolder{



        TextView tv;
        RadioButton rb;

        /**
         * Both views are looked up once per holder and then reused each time it is bound.
         */
        public MyViewHolder(View itemView) {
            super(itemView);

            tv=(TextView)itemView.findViewById(R.id.tv_member);
            rb=(RadioButton)itemView.findViewById(R.id.rb_select);
        }
    }




}
