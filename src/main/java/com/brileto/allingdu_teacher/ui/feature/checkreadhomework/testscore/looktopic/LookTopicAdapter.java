/*
 * Builds one page per question showing the book name, a question type label, the question text
 * with an optional ability prefix and the correct answer. Choice questions also get a read-only
 * list of options with the student's answer ticked. getView inflates a fresh page each time and
 * bindData2view fills it. Option rendering goes to singleChoice for exam types 2 and 3 and to
 * multiChoice for type 4. Both helpers hide the layout's own choose and radio views and rebuild
 * ll_choice from the option list.
 */
package com.brileto.allingdu_teacher.ui.feature.checkreadhomework.testscore.looktopic;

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

public class LookTopicAdapter extends StaticPagerAdapter {
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    /**
     * 为2时在题目名称前显示能力类型
     */
    private int type;

    private WrongTestListBean.WrongTestList data;

    public LookTopicAdapter(Context context, WrongTestListBean.WrongTestList data, int type) {
        this.mContext = context;
        this.data = data;
        this.type = type;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(ViewGroup container, int i) {

        // Inflated without a parent, so the layout_ attributes on the XML root are not applied.
        View view = mLayoutInflater.inflate(R.layout.item_looktopic, null);
        bindData2view(data, i, view);
        return view;
    }

    @Override
    public int getCount() {
        // The page count equals the question count, so data and its questionList must be set
        // before the pager asks for it.
        return data.questionList.size();
    }

    /**
     * 为每个item绑定数据
     *
     * @param data
     * @param i
     * @param view
     */
    private void bindData2view(WrongTestListBean.WrongTestList data, int i, View view) {

        //所属书籍
        TextView tv_bookname = (TextView) view.findViewById(R.id.tv_bookname);
        //题型
        TextView tv_choosetype = (TextView) view.findViewById(R.id.tv_choosetype);
        //题目名称
        TextView tv_question_name = (TextView) view.findViewById(R.id.tv_question_name);
        //正确答案
        LinearLayout ll_right_answer = (LinearLayout) view.findViewById(R.id.ll_right_answer);
        ll_right_answer.setVisibility(View.VISIBLE);
        TextView tv_rightanswer = (TextView) view.findViewById(R.id.tv_rightanswer);

        tv_bookname.setText(data.bookName);
        // examType 1 (short answer) gets only its label and the answer, with no option list. A
        // value outside 1–4 leaves the type label as the layout set it.
        int examType = data.questionList.get(i).question.examType;

        switch (examType) {
            case 1:
                tv_choosetype.setText("简答题");
                break;
            case 2:
                tv_choosetype.setText("判断题");
                singleChoice(data, i, view);
                break;
            case 3:
                tv_choosetype.setText("选择题");
                singleChoice(data, i, view);
                break;
            case 4:
                //多选题
                tv_choosetype.setText("多选题");
                multiChoice(data, i, view);
                break;
            default:
                break;
        }

        // The field type decides whether a prefix is added. Inside, a local of the same name
        // shadows it and holds the question's own ability type. An ability type other than 1–3
        // leaves tv_question_name as the layout set it.
        if (type == 2) {
            int type = data.questionList.get(i).question.type;
            switch (type) {
                case 1:
                    tv_question_name.setText("[获知能力]" + data.questionList.get(i).question.examName);

                    break;
                case 2:
                    tv_question_name.setText("[概括能力]" + data.questionList.get(i).question.examName);

                    break;
                case 3:
                    tv_question_name.setText("[推理能力]" + data.questionList.get(i).question.examName);
                    break;
            }
        } else {
            tv_question_name.setText(data.questionList.get(i).question.examName);
        }
        // The correct answer is filled in for every exam type, including short answer.
        tv_rightanswer.setText(data.questionList.get(i).answer);
    }


    /**
     * 多选题试题布局设置
     *
     * @param data
     * @param i
     * @param view
     */
    private void multiChoice(WrongTestListBean.WrongTestList data, int i, View view) {
        StringBuilder stringBuilder = new StringBuilder();
        LinearLayout ll_choice = (LinearLayout) view.findViewById(R.id.ll_choice);
        ll_choice.setOrientation(LinearLayout.VERTICAL);
        LinearLayout ll_choose = (LinearLayout) view.findViewById(R.id.ll_choose);
        RadioGroup rg_choose = (RadioGroup) view.findViewById(R.id.rg_choose);
        ll_choose.setVisibility(View.GONE);
        rg_choose.setVisibility(View.GONE);
        // Clears whatever the layout put in ll_choice before the option rows are added.
        ll_choice.removeAllViews();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Adds a 20 px gap below each option row.
        layoutParams.bottomMargin = 20;
        // The comma-separated answer is joined without separators, so "A,C" becomes "AC". Each
        // option whose label occurs in that string is ticked, so A and C are checked and B and D
        // are not.
        String s = data.questionList.get(i).question.errorAnswer;
        String[] strings = s.trim().split(",");
        for (String str : strings) {
            stringBuilder.append(str);
        }

        for (WrongTestListBean.Option infobeak : data.questionList.get(i).option) {
            View inflate = View.inflate(mContext, R.layout.item_choice, null);
            TextView tv_choice = (TextView) inflate.findViewById(R.id.tv_choice);
            tv_choice.setText(infobeak.content);
            CheckBox checkBox = (CheckBox) inflate.findViewById(R.id.cb_choice);
            checkBox.setText(infobeak.option);
            //字符串数组，复选框选中状态
            checkBox.setClickable(false);
            if (stringBuilder.toString().contains(infobeak.option)) {

                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
            ll_choice.addView(inflate, layoutParams);
        }
    }

    /**
     * 单选和判断题的设置
     *
     * @param data
     * @param i
     * @param view
     */
    private void singleChoice(WrongTestListBean.WrongTestList data, int i, View view) {
        LinearLayout ll_choice = (LinearLayout) view.findViewById(R.id.ll_choice);
        ll_choice.setOrientation(LinearLayout.VERTICAL);
        LinearLayout ll_choose = (LinearLayout) view.findViewById(R.id.ll_choose);
        RadioGroup rg_choose = (RadioGroup) view.findViewById(R.id.rg_choose);
        ll_choose.setVisibility(View.GONE);
        rg_choose.setVisibility(View.GONE);
        ll_choice.removeAllViews();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.bottomMargin = 20;
        //学生答案
        String errorAnswerR = data.questionList.get(i).question.errorAnswer;
        for (WrongTestListBean.Option infobeak : data.questionList.get(i).option) {
            View inflate = View.inflate(mContext, R.layout.item_choice, null);
            TextView tv_choice = (TextView) inflate.findViewById(R.id.tv_choice);
            tv_choice.setText(infobeak.content);
            CheckBox checkBox = (CheckBox) inflate.findViewById(R.id.cb_choice);
            checkBox.setText(infobeak.option);
            //字符串数组，复选框选中状态
            checkBox.setClickable(false);
            // Uses an exact match, unlike the containment test for multiple choice: an answer of
            // "B" ticks only the option labelled "B".
            if (infobeak.option.equals(errorAnswerR)) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
            ll_choice.addView(inflate, layoutParams);
        }
    }

}
