/*
 * Checks that the fans list pages through the users registered with the signed-in user's invite.
 * setUp registers a new user under inviter id "1" and signs the app in as that user. A test then
 * creates fans by registering more users with that user's id before it opens FansActivity through
 * Screens.open.
 */
package com.solberia.qushengqian.ui.activity.user;

import android.support.v7.widget.RecyclerView;

import com.solberia.qushengqian.Backend;
import com.solberia.qushengqian.Steps;
import com.solberia.qushengqian.R;
import com.solberia.qushengqian.bean.login.ResponseLogin;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My fans: the users registered with this user's invite code, page by page. */
@RunWith(RobolectricTestRunner.class)
public class FansTest {
    /**
     * The signed-in owner of the fans list, registered anew for every test.
     */
    private ResponseLogin user;

    @Before
    public void setUp() {
        Backend.start();
        Steps.rearm();
        user = Accounts.register("1");
        Accounts.signIn(user);
    }

    @Test
    public void fansListedPageByPage() {
        List<ResponseLogin> fans = new ArrayList<>();
        // Eleven fans is one more than the first page holds, so a second page exists with a single
        // entry.
        for (int i = 0; i < 11; i++) {
            fans.add(Accounts.register(user.getId()));
        }
        FansActivity screen = Screens.open(FansActivity.class);
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerView);
        assertEquals(10, list.getAdapter().getItemCount());
        // fans.get(10), the last one registered, is on the first page, so the list runs newest
        // first and fans.get(0) appears only after load more.
        assertTrue(Backend.texts(screen).contains(fans.get(10).getNice_name()));
        ((SmartRefreshLayout) screen.findViewById(R.id.smartfresh_layout)).autoLoadMore();
        Backend.settle(1000);
        assertEquals(11, list.getAdapter().getItemCount());
        // Scrolling brings the eleventh row into view so that its text is bound and Backend.texts
        // can find it.
        list.scrollToPosition(10);
        Backend.settle(100);
        assertTrue(Backend.texts(screen).contains(fans.get(0).getNice_name()));
    }

    @Test
    public void noFansShowTheEmptyView() {
        // No fans are registered in this test, so the first page comes back empty.
        FansActivity screen = Screens.open(FansActivity.class);
        assertTrue(Backend.texts(screen).contains("暂无粉丝！"));
    }
}
