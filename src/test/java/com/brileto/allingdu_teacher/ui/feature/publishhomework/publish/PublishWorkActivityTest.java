package com.brileto.allingdu_teacher.ui.feature.publishhomework.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.TestServer;
import com.brileto.allingdu_teacher.api.Api;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.GetAllReadingBean;
import com.brileto.allingdu_teacher.bean.LoginBean;
import com.brileto.allingdu_teacher.bean.ReciteTask;
import com.brileto.allingdu_teacher.ui.feature.login.LoginModel;
import com.brileto.allingdu_teacher.utils.SPUtils;
import com.brileto.allingdu_teacher.utils.SecurityUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.commonutils.TimeUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import stubserver.Store;

/** Publishing today's and continuous homework and sharing it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PublishWorkActivityTest {
    static final String KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCaK4lIeLrpzieDr6LAXM0pm1XlxA7RzhJ3dqRdaSxhsumiN08NRD+pxA3T4B2vZrXZBLAZbMzu0GJIVj38GY/bCq5pVxPaBCdIZJTesyFBmWf/H8DT9UkR0GK3cSXEtS4opQ0F6t5eLGP2tSfTLucDHebDif0PgM+5Ohd5j3YPkQIDAQAB";

    final List<ActivityController<PublishWorkActivity>> opened = new ArrayList<>();
    String token;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.reset();
        final BaseResponse[] r = new BaseResponse[1];
        new LoginModel().userLogin(new LoginBean("teacher1", SecurityUtil.encrypt("123456", KEY))).subscribe(x -> r[0] = x);
        TestServer.idleUntil(() -> r[0] != null);
        token = new Gson().toJsonTree(r[0].data).getAsJsonObject().get("token").getAsString();
        SPUtils.setSharedStringData(RuntimeEnvironment.getApplication(), "TOKEN", token);
    }

    @After
    public void tearDown() {
        for (ActivityController<PublishWorkActivity> c : opened) c.pause().stop().destroy();
    }

    PublishWorkActivity open() {
        ActivityController<PublishWorkActivity> c = Robolectric.buildActivity(PublishWorkActivity.class).setup();
        opened.add(c);
        PublishWorkActivity a = c.get();
        TestServer.idleUntil(() -> grid(a.todayHomeworkFragment.getView(), R.id.gridView).getCount() > 0
                && grid(a.continuousHomeworkFragment.getView(), R.id.gridview).getCount() > 0);
        return a;
    }

    static GridView grid(View page, int id) {
        GridView g = page.findViewById(id);
        return g.getAdapter() == null ? new GridView(page.getContext()) : g;
    }

    static void pickClass(View page, int gridId, int position) {
        GridView g = page.findViewById(gridId);
        g.performItemClick(g.getAdapter().getView(position, null, g), position, position);
    }

    static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    static PopupWindow popup() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static int count(String list) {
        return Store.list(list).size();
    }

    static JsonObject record(String list, int i) {
        return Store.list(list).get(i).getAsJsonObject();
    }

    static String day(int fromToday) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, fromToday);
        return TimeUtil.formatData(TimeUtil.dateFormatYMD, c.getTimeInMillis());
    }

    /** Picks a date in the window a date label opens and confirms it. */
    static void chooseDate(View page, int labelId, int fromToday) {
        page.findViewById(labelId).performClick();
        PopupWindow w = popup();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, fromToday);
        ((DatePicker) w.getContentView().findViewById(R.id.date_picker)).updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        w.getContentView().findViewById(R.id.tv_sure).performClick();
        TestServer.idleUntil(() -> true);
    }

    /** Publishes read-aloud and write homework of today to 三年级二班 (102). */
    View publishToday(PublishWorkActivity a) {
        View today = a.todayHomeworkFragment.getView();
        pickClass(today, R.id.gridView, 1);
        type(today, R.id.et_readAloud, "朗读第三课");
        type(today, R.id.et_write, "听写生字");
        today.findViewById(R.id.tv_publish_work).performClick();
        TestServer.idleUntil(() -> popup() != null && popup().isShowing());
        return today;
    }

    @Test
    public void publishesTodaysHomeworkThatTheHistoryLists() throws Exception {
        PublishWorkActivity a = open();
        View today = publishToday(a);

        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(popup().isShowing());
        assertEquals("", text(today, R.id.et_readAloud));
        assertEquals("", text(today, R.id.et_write));
        assertEquals("", SPUtils.getSharedStringData(a, "CLASS_IDTodayHomeWork_ReadAloud"));
        assertEquals("", SPUtils.getSharedStringData(a, "CLASS_IDTodayHomeWorkClass"));
        assertEquals(2, count("reciteTasks"));

        ReciteTask list = Api.getDefault(0, a, "2003").getReciteTask(Api.getCacheControl(), AppApplication.getCode(),
                new GetAllReadingBean(token, 102, 1, 10, "0")).toBlocking().first();
        assertEquals(2, list.data.size());
        ReciteTask.Data write = list.data.get(0).taskType == 4 ? list.data.get(0) : list.data.get(1);
        assertEquals("听写生字", write.content);
        assertEquals(0, write.type);
        assertEquals(day(0), write.startDate);
        assertEquals(day(0), write.endDate);
        assertEquals(0, Api.getDefault(0, a, "2003").getReciteTask(Api.getCacheControl(), AppApplication.getCode(),
                new GetAllReadingBean(token, 101, 1, 10, "0")).toBlocking().first().data.size());
    }

    @Test
    public void publishesContinuousHomeworkWithTheChosenDates() {
        PublishWorkActivity a = open();
        View page = a.continuousHomeworkFragment.getView();
        assertEquals(day(0) + " 开始时间", text(page, R.id.tv_start_time));
        assertEquals(day(6) + " 结束时间", text(page, R.id.tv_end_time));

        chooseDate(page, R.id.tv_start_time, 1);
        chooseDate(page, R.id.tv_end_time, 3);
        assertEquals(day(3) + " 结束时间", text(page, R.id.tv_end_time));
        pickClass(page, R.id.gridview, 0);
        type(page, R.id.et_recite, "背诵静夜思");
        page.findViewById(R.id.tv_publish_work).performClick();
        TestServer.idleUntil(() -> count("reciteTasks") == 1 && popup() != null);

        JsonObject task = record("reciteTasks", 0);
        assertEquals("101", task.get("classId").getAsString());
        assertEquals(1, task.get("type").getAsInt());
        assertEquals(2, task.get("taskType").getAsInt());
        assertEquals(day(1), task.get("startDate").getAsString());
        assertEquals(day(3), task.get("endDate").getAsString());
        assertEquals("", text(page, R.id.et_recite));
        assertEquals("", SPUtils.getSharedStringData(a, "CLASS_IDContinuousHomeWorkClass"));
    }

    @Test
    public void sharingThePublishedHomeworkIsRecorded() {
        PublishWorkActivity a = open();
        publishToday(a);
        popup().getContentView().findViewById(R.id.iv_qq).performClick();
        TestServer.idleUntil(() -> count("shares") == 1);

        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        JsonObject share = record("shares", 0);
        assertEquals("1", share.get("shareType").getAsString());
        assertEquals("发布今日作业", share.get("shareSource").getAsString());
        assertEquals("王老师布置了今日作业", share.get("shareTitle").getAsString());
        assertEquals("teacher1", share.get("teacher").getAsString());
    }

    @Test
    public void publishNeedsAClassAndSomeHomeworkAndIgnoresASecondTap() {
        PublishWorkActivity a = open();
        View today = a.todayHomeworkFragment.getView();
        View publish = today.findViewById(R.id.tv_publish_work);
        type(today, R.id.et_chant, "吟诵");
        publish.performClick();
        assertEquals("请选择班级", ShadowToast.getTextOfLatestToast());

        pickClass(today, R.id.gridView, 0);
        type(today, R.id.et_chant, "");
        TestServer.idleUntil(() -> true);
        publish.performClick();
        assertEquals("请发布至少一个作业", ShadowToast.getTextOfLatestToast());

        type(today, R.id.et_chant, "吟诵");
        a.todayHomeworkFragment.onViewClicked(publish);
        a.todayHomeworkFragment.onViewClicked(publish);
        TestServer.idleUntil(() -> popup() != null);
        TestServer.idleUntil(() -> count("reciteTasks") > 1);
        assertEquals(1, count("reciteTasks"));
    }

    @Test
    public void aStartDateBeforeTodayIsRefused() {
        PublishWorkActivity a = open();
        View page = a.continuousHomeworkFragment.getView();
        chooseDate(page, R.id.tv_start_time, -1);
        assertEquals("选择时间不能早于当前时间", ShadowToast.getTextOfLatestToast());
        assertEquals(day(0) + " 开始时间", text(page, R.id.tv_start_time));
    }

    @Test
    public void draftsAreKeptWhenLeavingWithBack() {
        PublishWorkActivity a = open();
        type(a.todayHomeworkFragment.getView(), R.id.et_recite, "草稿一");
        type(a.continuousHomeworkFragment.getView(), R.id.et_write, "草稿二");
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(a.isFinishing());

        PublishWorkActivity again = open();
        assertEquals("草稿一", text(again.todayHomeworkFragment.getView(), R.id.et_recite));
        assertEquals("草稿二", text(again.continuousHomeworkFragment.getView(), R.id.et_write));
    }
}
