/*
 * Binds ReadStatusDetailBean.ReadStatusDetail items into single-layout rows that show an avatar, a
 * user name and either a score or a progress count. Row background colours alternate. convert
 * looks up the holder's position and passes it to setItemValues, which does all the view work.
 */
package com.brileto.allingdu_teacher.ui.workmanage.adapter;

import android.content.Context;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.ReadStatusDetailBean;

import java.util.List;

public class ReadStatusAdapter extends MultiItemRecycleViewAdapter<ReadStatusDetailBean.ReadStatusDetail> {

    public ReadStatusAdapter(Context context ,List<ReadStatusDetailBean.ReadStatusDetail> datas){
        super(context,datas,new MultiItemTypeSupport<ReadStatusDetailBean.ReadStatusDetail>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_readstatus;
            }

            @Override
            public int getItemViewType(int position, ReadStatusDetailBean.ReadStatusDetail readStatusDetail) {
                return 0;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, ReadStatusDetailBean.ReadStatusDetail item) {
        setItemValues(helper, item, getPosition(helper));
    }


    private void setItemValues(ViewHolderHelper helper, ReadStatusDetailBean.ReadStatusDetail item, int position) {

        // Even positions take read_status1 and odd ones read_status2: row 0 and row 1 differ, and
        // row 2 matches row 0 again.
        if (position % 2 == 0) {
            helper.setBackgroundColor(R.id.ll_root, mContext.getResources().getColor(R.color.read_status1));
        } else {
            helper.setBackgroundColor(R.id.ll_root, mContext.getResources().getColor(R.color.read_status2));
        }
        // The avatar address is a fixed base with avatarUrl appended as-is, with no separator
        // added between them.
        helper.setImageRoundUrl(R.id.iv_head, "https://static-assets.example/" + item.avatarUrl);
        helper.setText(R.id.tv_name, item.userName);
        // Each branch sets visibility explicitly because recycled row views keep whatever state
        // the previous item left on them.
        if (item.score != null) {
            helper.setVisible(R.id.tv_score, true);
            helper.setVisible(R.id.ll_progress, false);
            helper.setText(R.id.tv_score, item.score + "分");
        } else {
            helper.setVisible(R.id.tv_score, false);
        }

        // This block runs after the score block, so when both score and progressCount are non-null
        // the progress view ends up visible and the score hidden. When both are null, both views
        // are hidden.
        if (item.progressCount != null) {
            helper.setVisible(R.id.tv_score, false);
            helper.setVisible(R.id.ll_progress, true);
            helper.setText(R.id.tv_progress, item.progressCount);
        } else {
            helper.setVisible(R.id.ll_progress, false);
        }
    }

}
