package com.brileto.allingdu_teacher.ui.feature.mine.myhonor.test;

import android.content.Context;

import com.brileto.allingdu_teacher.bean.MyHonor;
import com.brileto.allingdu_teacher.ui.feature.mine.myhonor.MyHonorAdapter;

import java.util.List;

/**
 * The honour list's adapter: MyHonorAdapter's rows, with a page appended by addData.
 */
public class TestAdapter extends MyHonorAdapter {

    public TestAdapter(Context context, List<MyHonor.MyHonorData> datas) {
        super(context, datas);
    }

    public void addData(List<MyHonor.MyHonorData> more) {
        addAll(more);
    }
}
