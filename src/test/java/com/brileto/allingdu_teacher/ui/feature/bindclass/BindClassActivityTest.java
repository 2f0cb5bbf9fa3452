package com.brileto.allingdu_teacher.ui.feature.bindclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.brileto.allingdu_teacher.ui.feature.classmanager.AsTeacher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The screen has no job of its own yet (its contract declares no members): it is declared and opens with the signed-in token. */
@RunWith(RobolectricTestRunner.class)
public class BindClassActivityTest {
    @Test
    public void theDeclaredScreenOpensWithTheSignedInToken() throws Exception {
        String token = AsTeacher.login("teacher1", "123456", "101");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindClassActivity.class);
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        BindClassActivity a = Robolectric.buildActivity(BindClassActivity.class, intent).setup().get();
        assertFalse(a.isFinishing());
        assertEquals(token, a.mToken);
    }
}
