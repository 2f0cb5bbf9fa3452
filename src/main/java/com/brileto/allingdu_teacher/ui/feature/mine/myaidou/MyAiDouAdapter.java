/*
 * Renders each aidou record as a row of item_myaidou with its content, its record time and a
 * signed points value. All items use view type 0. The value's colour and sign depend on whether it
 * is below zero.
 */
package com.brileto.allingdu_teacher.ui.feature.mine.myaidou;

import android.content.Context;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.MyAidouBean;

import java.util.List;

/**
 * 我的爱豆
 */
public class MyAiDouAdapter extends MultiItemRecycleViewAdapter<MyAidouBean.MyAidou> {

    private static final String TAG = "AddressListAdapter";

    public MyAiDouAdapter(Context context, List<MyAidouBean.MyAidou> datas) {
        super(context, datas, new MultiItemTypeSupport<MyAidouBean.MyAidou>() {

            @Override
            public int getLayoutId(int itemType) {
                // The single layout for view type 0, the only type getItemViewType returns.
                return R.layout.item_myaidou;
            }

            @Override
            public int getItemViewType(int postion, MyAidouBean.MyAidou myAidou) {
                return 0;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, MyAidouBean.MyAidou myAidou) {
        // Fills the recycled row for this item, with the position looked up from the holder.
        setItemValues(helper, myAidou, getPosition(helper));
    }

    private void setItemValues(ViewHolderHelper helper, MyAidouBean.MyAidou myAidou, int position) {
        helper.setText(R.id.tv_content,myAidou.content);
        helper.setText(R.id.tv_date,myAidou.recordTime);
        // Negative values print their own minus sign in login_blue, while zero and positive values
        // get a plus sign in red. For example, -5 shows -5, 0 shows +0 and 12 shows +12.
        if (myAidou.integralPrice < 0){
            // Each branch sets both colour and text, so a recycled row never keeps the other
            // branch's colour.
            helper.setTextColor(R.id.tv_integralPrice,mContext.getResources().getColor(R.color.login_blue));
            helper.setText(R.id.tv_integralPrice,String.valueOf(myAidou.integralPrice));
        }else{
            helper.setTextColor(R.id.tv_integralPrice,mContext.getResources().getColor(R.color.red));
            helper.setText(R.id.tv_integralPrice,"+"+String.valueOf(myAidou.integralPrice));
        }
    }
}
