/*
 * Signs in through the real LoginActivity against the local BackendServer. The test registers
 * itself on the de.greenrobot EventBus, which finds onEvent methods by name, to catch the
 * AccountInfoBean that sign-in posts. A phone number must sign in and close the screen, and an
 * empty phone must be refused.
 */
package com.jalvino.thailandtong.view;

import android.widget.EditText;

import com.jalvino.thailandtong.BackendTest;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.view.activity.user.LoginActivity;
import com.smy.basecomponet.common.utils.data.SharedPreference;
import com.smy.basecomponet.user.model.AccountInfoBean;
import com.smy.basecomponet.user.presenter.SmuserManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends BackendTest {
    public final List<AccountInfoBean> posted = new ArrayList<>();

    /**
     * EventBus calls this for each posted AccountInfoBean while the test is registered.
     */
    public void onEvent(AccountInfoBean account) {
        posted.add(account);
    }

    @Test
    public void aPhoneNumberSignsInAndCloses() {
        // Registered before the screen is built, so the post made during sign-in is caught.
        EventBus.getDefault().register(this);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        login.findViewById(R.id.tv_login).performClick();
        // The sign-in answer comes back asynchronously, so the looper runs until the screen
        // finishes itself.
        waitFor(login::isFinishing);
        EventBus.getDefault().unregister(this);

        // 108 is the result code that MainActivityTest feeds back as a finished sign-in; the phone
        // 13800000001 is expected to become uid 100001.
        assertEquals(108, shadowOf(login).getResultCode());
        assertTrue(SmuserManager.isLogin());
        assertEquals("100001", SharedPreference.getUserInfo().getUid());
        assertEquals("100001", posted.get(0).getUid());
    }

    @Test
    public void anEmptyPhoneIsRefused() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // This case has no waitFor, so the refusal must happen within the click itself: a
        // phone_empty toast, no finish and no token.
        login.findViewById(R.id.tv_login).performClick();
        assertEquals(login.getString(R.string.phone_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(SmuserManager.isLogin());
    }
}
