/*
 * Exercises the address book through three screens: the list activity, the add screen opened from
 * its button, and the edit screen opened from a row's edit control, each built from the Intent the
 * previous screen started. Helpers read row names from the RecyclerView, find a control in the row
 * with a given name, fill the three input fields and press OK while capturing the resulting toast.
 * Each test logs in a different teacher, so one starts from an empty list and the other from two
 * stored addresses. Results are checked both on screen and in the Store.
 */
package com.brileto.allingdu_teacher.ui.feature.paybook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.TestServer;
import com.brileto.allingdu_teacher.ui.feature.gradingbook.Session;
import com.brileto.allingdu_teacher.ui.feature.gradingbook.Ui;
import com.brileto.allingdu_teacher.ui.feature.paybook.address.addaddress.AddAddressActivity;
import com.brileto.allingdu_teacher.ui.feature.paybook.address.addresslist.AddressListActivity;
import com.brileto.allingdu_teacher.ui.feature.paybook.address.modify.ModifyAddressActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    /**
     * Runs any messages left on the main looper so work posted by one test does not run during the
     * next.
     */
    @After
    public void tearDown() {
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Collects every tv_name text across the rows Ui.rows yields, in row order; the tests compare
     * this list for size and order.
     */
    static List<String> names(AddressListActivity a) {
        List<String> out = new ArrayList<>();
        for (View row : Ui.rows((RecyclerView) a.findViewById(R.id.irecyclerView))) out.addAll(Ui.texts(row, R.id.tv_name));
        return out;
    }

    /**
     * Returns the view with the given id inside the first row whose names include name, or null
     * when no row matches.
     */
    static View row(AddressListActivity a, String name, int id) {
        for (View row : Ui.rows((RecyclerView) a.findViewById(R.id.irecyclerView))) {
            if (Ui.texts(row, R.id.tv_name).contains(name)) return row.findViewById(id);
        }
        return null;
    }

    /**
     * Overwrites all three fields on either the add or the edit screen, since both use the same
     * ids.
     */
    static void type(android.app.Activity a, String name, String phone, String address) {
        ((EditText) a.findViewById(R.id.et_name)).setText(name);
        ((EditText) a.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) a.findViewById(R.id.et_address)).setText(address);
    }

    /**
     * Resetting first makes the wait end only on a toast raised by this click, not on one left
     * over from an earlier step.
     */
    static String toastAfterOk(android.app.Activity a) {
        ShadowToast.reset();
        Ui.click(a.findViewById(R.id.bt_ok));
        TestServer.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void addsAnAddressAfterTheChecksAndTheListShowsIt() throws Exception {
        Session.login("teacher1", "123456", "101", "三年级一班");
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        // teacher1 has no addresses, so the empty view becoming visible is the sign that loading
        // finished.
        TestServer.idleUntil(() -> list.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        Ui.click(list.findViewById(R.id.bt_add_address));
        Intent next = Shadows.shadowOf(list).getNextStartedActivity();
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class, next).setup().get();

        // The OK button's clickable state follows whether every field is filled; it is checked
        // with the address blank and then filled.
        type(add, "王老师", "12345678901", "");
        assertFalse(add.findViewById(R.id.bt_ok).isClickable());
        type(add, "王老师", "12345678901", "实验小学三年级办公室");
        assertTrue(add.findViewById(R.id.bt_ok).isClickable());
        // 12345678901 has eleven digits yet is refused as a phone number, while 13812345678 is
        // accepted further down.
        assertEquals("请输入有效的手机号", toastAfterOk(add));
        // The surrogate pair forms one emoji at the end of the name, which the screen refuses with
        // its own message.
        type(add, "王老师\uD83D\uDE00", "13812345678", "实验小学三年级办公室");
        assertEquals("不能输入表情", toastAfterOk(add));
        // Neither refused attempt reached the Store.
        assertTrue(Store.where("addresses", "teacher", "teacher1").isEmpty());

        type(add, "王老师", "13812345678", "实验小学三年级办公室");
        toastAfterOk(add);
        assertTrue(add.isFinishing());
        // The first address saved for a teacher with none comes back with isDefault 1.
        JsonObject saved = Store.where("addresses", "teacher", "teacher1").get(0);
        assertEquals("13812345678", saved.get("userPhone").getAsString());
        assertEquals(1, saved.get("isDefault").getAsInt());

        // A fresh list activity reloads from the server and shows the one new entry.
        AddressListActivity again = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        TestServer.idleUntil(() -> names(again).size() == 1);
        assertEquals(Arrays.asList("王老师"), names(again));
    }

    @Test
    public void setsTheDefaultDeletesAfterConfirmAndEdits() throws Exception {
        Session.login("teacher2", "654321", "201", "五年级一班");
        AddressListActivity a = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        // teacher2 starts with two addresses, 李老师 and 李明.
        TestServer.idleUntil(() -> names(a).size() == 2);

        Ui.click(row(a, "李明", R.id.iv_select));
        // Selecting 李明 makes address 2 the default and clears the flag on address 1, so one
        // default remains.
        TestServer.idleUntil(() -> Store.find("addresses", "addressId", "2").get("isDefault").getAsInt() == 1);
        assertEquals(0, Store.find("addresses", "addressId", "1").get("isDefault").getAsInt());

        Ui.click(row(a, "李老师", R.id.ll_delete));
        // Deletion waits for the confirm dialog; its positive button removes the row from both the
        // list and the Store.
        Ui.dialog(AlertDialog.class).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.idleUntil(() -> names(a).size() == 1);
        assertEquals(Arrays.asList("李明"), names(a));
        assertEquals(1, Store.where("addresses", "teacher", "teacher2").size());

        Ui.click(row(a, "李明", R.id.ll_edit));
        Intent next = Shadows.shadowOf(a).getNextStartedActivity();
        ModifyAddressActivity edit = Robolectric.buildActivity(ModifyAddressActivity.class, next).setup().get();
        // The edit screen is prefilled from the row whose Intent opened it.
        assertEquals("幸福路8号", ((EditText) edit.findViewById(R.id.et_address)).getText().toString());
        // A ten-digit number is refused on the edit screen just as on the add screen.
        type(edit, "李明", "1390000000", "幸福路9号");
        assertEquals("请输入有效的手机号", toastAfterOk(edit));
        type(edit, "李明", "13900000004", "幸福路9号");
        toastAfterOk(edit);
        assertTrue(edit.isFinishing());
        JsonObject changed = Store.find("addresses", "addressId", "2");
        assertEquals("幸福路9号", changed.get("userAddress").getAsString());
        assertEquals("13900000004", changed.get("userPhone").getAsString());
    }
}
