/*
 * Binds each MyClass.Data to an item_myclass row that shows the class name and the student count.
 */
package com.brileto.allingdu_teacher.ui.feature.mine.myclass;

import android.content.Context;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.MyClass;

import java.util.List;

public class MyClassAdapter extends MultiItemRecycleViewAdapter<MyClass.Data> {
    public MyClassAdapter(Context context, List<MyClass.Data> datas) {
        super(context, datas, new MultiItemTypeSupport<MyClass.Data>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_myclass;
            }

            @Override
            public int getItemViewType(int position, MyClass.Data data) {
                // Every row gets type 0, so getLayoutId returns item_myclass whatever type it is
                // given.
                return 0;
            }
        });

    }


    @Override
    public void convert(ViewHolderHelper helper, MyClass.Data data) {
        // The base adapter calls convert for each row it binds; the row position comes from the
        // holder.
        setItemValues(helper, data, getPosition(helper));
    }

    private void setItemValues(ViewHolderHelper helper, MyClass.Data data, int position) {
        // String.valueOf turns a null className into the text "null" instead of throwing; a
        // studentCount of 32 shows as "班级人数: 32".
        helper.setText(R.id.tv_className, String.valueOf(data.className));
        helper.setText(R.id.tv_studentCount, "班级人数: " + String.valueOf(data.studentCount));

    }

}
