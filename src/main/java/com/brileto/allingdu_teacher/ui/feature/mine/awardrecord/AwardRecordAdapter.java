/*
 * Renders each award record as one row of item_ticketrecord, showing its record time and its award
 * name. The adapter works on the list the activity passes in. Every item reports view type 0, so
 * one layout serves all rows.
 */
package com.brileto.allingdu_teacher.ui.feature.mine.awardrecord;

import android.content.Context;
import android.util.Log;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.AwardRecord;

import java.util.List;

/**
 * *兑换记录
 */
public class AwardRecordAdapter extends MultiItemRecycleViewAdapter<AwardRecord.AwardRecordData> {
    private static final String TAG = "AwardRecordAdapter";
    public AwardRecordAdapter(Context context, List<AwardRecord.AwardRecordData> datas) {
        super(context, datas, new MultiItemTypeSupport<AwardRecord.AwardRecordData>() {

            @Override
            public int getLayoutId(int itemType) {
                // Only ever asked for itemType 0, because getItemViewType never returns anything
                // else.
                return R.layout.item_ticketrecord;
            }

            @Override
            public int getItemViewType(int postion, AwardRecord.AwardRecordData exchangeRecordResultList) {
                return 0;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, AwardRecord.AwardRecordData awardRecordData) {
        // Fills the recycled row for this item, with the position looked up from the holder.
        setItemValues(helper, awardRecordData, getPosition(helper));
    }

    private void setItemValues(ViewHolderHelper helper, AwardRecord.AwardRecordData awardRecordData, int position) {
        Log.e(TAG, "awardRecordData = " + awardRecordData);
        // Time and name are set on every bind, so a recycled row never keeps the previous item's
        // text.
        helper.setText(R.id.tv_time, awardRecordData.recordTime);
        helper.setText(R.id.tv_awardName, awardRecordData.awardName);
    }
}
