/*
 * Draws each wrong question as one static pager page. A page shows the book name, a question-type
 * label, the question text, the right answer and, for choice questions, a list of check boxes that
 * cannot be clicked, with the student's wrong choice ticked. getView inflates a new
 * item_checkwrong view for each position and fills it through bindData2view, which picks
 * singleChoice or multiChoice from examType. The page count is the size of questionList, and type
 * decides whether the question text gets a bracketed prefix.
 */
package com.brileto.allingdu_teacher.ui.feature.checkreadhomework.checkwrong.lookwrong;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.WrongTestListBean;

import java.util.List;

/**
 * 查看错题
 */

public class LookWrongAdapter extends StaticPagerAdapter {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private WrongTestListBean.WrongTestList data;
    /**
     * When this is 2, a bracketed label chosen from question.type is put in front of the question
     * text.
     */
    private int type;

    public LookWrongAdapter(Context mContext, WrongTestListBean.WrongTestList datas, int type) {
        this.mContext = mContext;
        this.data = datas;
        this.type = type;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public View getView(ViewGroup container, int position) {
        // A new view is inflated on each call with no parent, so pages share no widgets.
        View view = mLayoutInflater.inflate(R.layout.item_checkwrong, null);
        bindData2view(data, position, view);
        return view;
    }

    @Override
    public int getCount() {
        // Page count equals the number of questions. This throws if data or its questionList is
        // null.
        return data.questionList.size();
    }

    private void bindData2view(WrongTestListBean.WrongTestList datas, int position, View view) {
        TextView tv_bookname = (TextView) view.findViewById(R.id.tv_bookname);
        TextView tv_choosetype = (TextView) view.findViewById(R.id.tv_choosetype);//选择题类型
        TextView tv_question_name = (TextView) view.findViewById(R.id.tv_question_name);//题目内容
        LinearLayout ll_right_answer = (LinearLayout) view.findViewById(R.id.ll_right_answer);//答案区域
        // The answer area is made visible for every question type.
        ll_right_answer.setVisibility(View.VISIBLE);
        TextView tv_rightanswer = (TextView) view.findViewById(R.id.tv_rightanswer);//正确答案
        tv_bookname.setText(datas.bookName);
        int errorType = datas.questionList.get(position).question.examType;//1-简答题,2-判断题,3-选择题,4-多选题
        // examType 1 sets only the label and adds no option rows. Any value outside 1 to 4 leaves
        // the label and options as laid out.
        switch (errorType) {
            case 1:
                tv_choosetype.setText("简答题");
                break;
            case 2:
                tv_choosetype.setText("判断题");
                singleChoice(datas, position, view);
                break;
            case 3:
                tv_choosetype.setText("选择题");
                singleChoice(datas, position, view);
                break;
            case 4:
                tv_choosetype.setText("多选题");
                multiChoice(datas, position, view);
                break;
        }
        if (this.type == 2) {
            int type = datas.questionList.get(position).question.type;
            // A question.type outside 1 to 3 leaves the question text as laid out, with no prefix
            // and no name.
            switch (type) {
                case 1:
                    tv_question_name.setText("[获知能力]" + datas.questionList.get(position).question.examName);
                    break;
                case 2:
                    tv_question_name.setText("[概括能力]" + datas.questionList.get(position).question.examName);
                    break;
                case 3:
                    tv_question_name.setText("[推理能力]" + datas.questionList.get(position).question.examName);
                    break;
            }
        } else {
            tv_question_name.setText(datas.questionList.get(position).question.examName);
        }
        tv_rightanswer.setText(datas.questionList.get(position).answer);
    }


    /**
     * 多选题
     */
    private void multiChoice(WrongTestListBean.WrongTestList datas, int position, View view) {
        // Collects the student's wrong choices as a single string, used to test each option by
        // containment.
        StringBuilder sb = new StringBuilder();
        LinearLayout ll_choice = (LinearLayout) view.findViewById(R.id.ll_choice);
        ll_choice.setOrientation(LinearLayout.VERTICAL);
        LinearLayout ll_choose = (LinearLayout) view.findViewById(R.id.ll_choose);
        RadioGroup rg_choose = (RadioGroup) view.findViewById(R.id.rg_choose);
        ll_choose.setVisibility(View.GONE);
        rg_choose.setVisibility(View.GONE);
        // Clears the container so that only this question's options are shown.
        ll_choice.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);//设置控件的属性
        // One params object with a 20-pixel bottom margin is shared by every option row.
        params.bottomMargin = 20;
        String errorAnswer = datas.questionList.get(position).question.errorAnswer.trim();
        // Example: errorAnswer " A,C " is trimmed to "A,C", split to "A" and "C", and joined to
        // "AC". Option "C" is then ticked and option "B" is not.
        String[] split = errorAnswer.split(",");
        for (String str : split) {
            sb.append(str);
        }
        List<WrongTestListBean.Option> data = datas.questionList.get(position).option;
        for (int i = 0; i < data.size(); i++) {
            View item_choice = View.inflate(mContext, R.layout.item_choice, null);
            TextView tv_choice = (TextView) item_choice.findViewById(R.id.tv_choice);
            tv_choice.setText(data.get(i).content);
            CheckBox cb_choice = (CheckBox) item_choice.findViewById(R.id.cb_choice);
            cb_choice.setText(data.get(i).option);
            // Check boxes only display the result and ignore taps.
            cb_choice.setClickable(false);
            if (sb.toString().contains(data.get(i).option)) {
                cb_choice.setChecked(true);
            } else {
                cb_choice.setChecked(false);
            }
            ll_choice.addView(item_choice, params);
        }

    }


    /**
     * 单选题
     */
    private void singleChoice(WrongTestListBean.WrongTestList datas, int position, View view) {
        LinearLayout ll_choice = (LinearLayout) view.findViewById(R.id.ll_choice);
        ll_choice.setOrientation(LinearLayout.VERTICAL);
        LinearLayout ll_choose = (LinearLayout) view.findViewById(R.id.ll_choose);
        RadioGroup rg_choose = (RadioGroup) view.findViewById(R.id.rg_choose);
        // Hides the other two choice areas so that only the generated check-box rows show.
        ll_choose.setVisibility(View.GONE);
        rg_choose.setVisibility(View.GONE);

        ll_choice.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);//设置控件的属性
        params.bottomMargin = 20;

        // Not trimmed, and compared by exact equals. Example: errorAnswer "B" ticks only option
        // "B", while " B" ticks none. A null errorAnswer ticks nothing, because equals(null) is
        // false.
        String errorAnswer = datas.questionList.get(position).question.errorAnswer;

        List<WrongTestListBean.Option> data = datas.questionList.get(position).option;
        for (int i = 0; i < data.size(); i++) {
            View item_choice = View.inflate(mContext, R.layout.item_choice, null);
            TextView tv_choice = (TextView) item_choice.findViewById(R.id.tv_choice);
            tv_choice.setText(data.get(i).content);
            CheckBox cb_choice = (CheckBox) item_choice.findViewById(R.id.cb_choice);
            cb_choice.setText(data.get(i).option);
            cb_choice.setClickable(false);
            if (data.get(i).option.equals(errorAnswer)) {
                cb_choice.setChecked(true);
            } else {
                cb_choice.setChecked(false);
            }
            ll_choice.addView(item_choice, params);
        }

    }

}
