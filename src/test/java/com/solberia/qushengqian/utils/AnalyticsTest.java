/*
 * Checks that a tap on MainActivity's rl_search view starts SearchActivity and reports event 4
 * both to the backend's /a.gif path and to MobclickAgent. The /a.gif count is taken and
 * MobclickAgent.calls is cleared just before the tap, so only what the tap caused is checked.
 */
package com.solberia.qushengqian.utils;

import com.solberia.qushengqian.Backend;
import com.solberia.qushengqian.R;
import com.solberia.qushengqian.Steps;
import com.solberia.qushengqian.ui.activity.MainActivity;
import com.solberia.qushengqian.ui.activity.SearchActivity;
import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** EventReporter: an event a user's action reports reaches the log server (/a.gif) and Umeng. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @Test
    public void searchTapIsReportedToServerAndUmeng() {
        Steps.rearm();
        BackendServer server = Backend.start();
        SharedPrefs.getInstance().putBoolean("ISFRISTSELECTGENDER", false);
        MainActivity main = Steps.launch();
        int before = server.received("/a.gif").size();
        MobclickAgent.calls.clear();
        Steps.tap(main.findViewById(R.id.rl_search));
        Backend.settle(1000);
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        List<Map<String, String>> events = server.received("/a.gif");
        // subList(before, size) keeps only the requests sent after the tap; orElseThrow fails the
        // test when none of them has eventId 4.
        Map<String, String> event = events.subList(before, events.size()).stream()
                .filter(e -> "4".equals(e.get("eventId"))).findFirst().orElseThrow(AssertionError::new);
        assertEquals(AppConstants.channelId, event.get("cmd"));
        assertEquals(AppConstants.userToken, event.get("device"));
        assertTrue(MobclickAgent.calls.contains("onEventValue 4 {data=} 0"));
    }
}
