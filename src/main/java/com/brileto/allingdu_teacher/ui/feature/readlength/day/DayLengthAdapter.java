/*
 * Binds a list of DayLength.Data rows to a RecyclerView through the universal adapter library,
 * showing each row's sort value, name and date as text. The anonymous MultiItemTypeSupport picks a
 * layout and a view type for each position. convert then fills the same three text views in
 * whichever layout was inflated.
 */
package com.brileto.allingdu_teacher.ui.feature.readlength.day;

import android.content.Context;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.DayLength;

import java.util.List;

public class DayLengthAdapter extends MultiItemRecycleViewAdapter<DayLength.Data> {

    /**
     * View type reported for even positions. The field is public and not final, so any code that
     * changes it changes the type this adapter reports.
     */
    public static int Type_One=0;
    private static int Type_Two=1;

    public DayLengthAdapter(Context context, final List<DayLength.Data> data) {
        super(context, data, new MultiItemTypeSupport<DayLength.Data>() {
            @Override
            public int getLayoutId(int position) {
                // Only the first row gets item_daylength; every later row, for example position 3,
                // gets item_daylength1.
                if(position==0){
                    return R.layout.item_daylength;
                }else {
                    return R.layout.item_daylength1;
                }
            }
            @Override
            public int getItemViewType(int position, DayLength.Data data) {
                // Parity decides the type: position 4 gives Type_One (0) and position 5 gives
                // Type_Two (1).
                if(position%2==0){
                    return Type_One;
                }else {
                    return Type_Two;
                }
            }
        });
    }

    @Override
    public void convert(final ViewHolderHelper holder, final DayLength.Data data) {
        setItemValues(holder, data, getPosition(holder));
    }

    private void setItemValues(ViewHolderHelper holder, DayLength.Data data, int position) {
        // Both layouts must contain tv_sort, tv_name and tv_time. String.valueOf turns the sort
        // and date fields into text before they are set.
        holder.setText(R.id.tv_sort, String.valueOf(data.sort));
        holder.setText(R.id.tv_name, data.name);
        holder.setText(R.id.tv_time, String.valueOf(data.date));

    }


}
