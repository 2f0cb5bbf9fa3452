/*
 * Binds each class entry of the home-school list into one row layout, showing the class name and
 * its parent count. MultiItemRecycleViewAdapter calls convert for each row. convert fills the two
 * texts and attaches two click listeners. One listener opens ClassManagerActivity for that class
 * with its id and name, and the other opens InviteParentActivity with no extras.
 */
package com.brileto.allingdu_teacher.ui.newversion.fragment.homeschool;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.HomeSchool;
import com.brileto.allingdu_teacher.ui.feature.classmanager.ClassManagerActivity;
import com.brileto.allingdu_teacher.ui.html5.invite.InviteParentActivity;

import java.util.List;

public class HomeSchoolAdapter extends MultiItemRecycleViewAdapter<HomeSchool.HomeSchoolData> {

    public HomeSchoolAdapter(Context context, List<HomeSchool.HomeSchoolData> datas) {
        // The type support maps every item to view type 0 and that type to item_homeschool, so all
        // rows share one layout.
        super(context, datas, new MultiItemTypeSupport<HomeSchool.HomeSchoolData>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_homeschool;
            }

            @Override
            public int getItemViewType(int position, HomeSchool.HomeSchoolData o) {
                return 0;
            }

        });
    }

    @Override
    public void convert(ViewHolderHelper helper, HomeSchool.HomeSchoolData data) {
        int position = getPosition(helper);
        setItemValues(helper, data, position);
    }

    /**
     * Runs on every bind, recycled views included, so both listeners are replaced each time and
     * capture the current row's data rather than the row the view first showed.
     */
    private void setItemValues(ViewHolderHelper helper, final HomeSchool.HomeSchoolData homeSchoolData, int position) {
        helper.setText(R.id.tv_class,homeSchoolData.className);
        // The count sits between a fixed prefix and suffix; a parentsCount of 12 shows as 家长: 12人.
        helper.setText(R.id.tv_parentNum,"家长: "+homeSchoolData.parentsCount+"人");
        helper.setOnClickListener(R.id.rl_class, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ClassManagerActivity receives the class under the keys classId and className.
                mContext.startActivity(new Intent(mContext,ClassManagerActivity.class)
                  .putExtra("classId",homeSchoolData.classId)
                  .putExtra("className",homeSchoolData.className));
            }
        });

        helper.setOnClickListener(R.id.rl_invite, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext,InviteParentActivity.class));
            }
        });

    }
}
