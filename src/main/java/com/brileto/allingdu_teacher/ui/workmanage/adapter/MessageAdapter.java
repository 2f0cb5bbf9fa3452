/*
 * Shows each message's title, formatted date and content, and colors the title and date by
 * readStatus.
 */
package com.brileto.allingdu_teacher.ui.workmanage.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jaydenxiao.common.commonutils.TimeUtil;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.MessageBean;

import java.util.List;

public class MessageAdapter extends MultiItemRecycleViewAdapter<MessageBean.Message> {
    public MessageAdapter(Context context, List<MessageBean.Message> datas) {
        super(context, datas, new MultiItemTypeSupport<MessageBean.Message>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_message;
            }

            @Override
            public int getItemViewType(int position, MessageBean.Message message) {
                return 0;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, MessageBean.Message message) {
        helper.setText(R.id.tv_title,message.messageTitle);
        // A readStatus of 1 greys both views with login_hint, and 2 uses text_normal. Any other
        // value sets no color, so a recycled row keeps the color from its previous message.
        if (message.readStatus==1){
            helper.setTextColor(R.id.tv_title,mContext.getResources().getColor(R.color.login_hint));
            helper.setTextColor(R.id.tv_date,mContext.getResources().getColor(R.color.login_hint));
        }else if (message.readStatus==2){
            helper.setTextColor(R.id.tv_title,mContext.getResources().getColor(R.color.text_normal));
            helper.setTextColor(R.id.tv_date,mContext.getResources().getColor(R.color.text_normal));
        }

        // Every title is bold, whatever its read status.
        helper.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD),R.id.tv_title);

        // messageDate must be a numeric string. Long.parseLong throws NumberFormatException for
        // null or any other text, which ends the bind.
        helper.setText(R.id.tv_date,TimeUtil.formatData(TimeUtil.dateFormat,Long.parseLong(message.messageDate)));
        helper.setText(R.id.tv_content,message.messageContent);
        // The empty listener makes the row clickable, but a tap does nothing.
        helper.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }
}
