/*
 * Tests the share screen reached from a goods detail. It copies a share token to the clipboard and
 * hands picture shares to ShareSDK's OnekeyShare, whose static shares list the tests read as the
 * record of shares made. Before each test, setup signs in through GoodsDetailTest.logIn and
 * AlibcLogin and empties that list, so the share under test is its last entry. Detail screens are
 * opened through GoodsDetailTest's search path, and the share screen is built from the Intent the
 * detail screen starts.
 */
package com.solberia.qushengqian.ui.activity.goods;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.solberia.qushengqian.Backend;
import com.solberia.qushengqian.R;
import com.solberia.qushengqian.Steps;
import com.solberia.qushengqian.ui.activity.GoodsDetailActivity;
import com.solberia.qushengqian.ui.activity.GoodsDetailTest;
import com.solberia.qushengqian.ui.activity.login.LoginWecomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;

import cn.sharesdk.onekeyshare.OnekeyShare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sharing a goods from its detail screen: the share token and the ShareSDK share. */
@RunWith(RobolectricTestRunner.class)
public class GoodsShareTest {

    @Before
    public void setUp() {
        Backend.start();
        Steps.rearm();
        GoodsDetailTest.logIn(true);
        // Runs the AlibcLogin login once with no callback and settles it before any test acts.
        AlibcLogin.getInstance().showLogin(null);
        Backend.settle(50);
        // Clearing the list keeps earlier tests' shares out of the lists that sharePicture and the
        // empty-list check read.
        OnekeyShare.shares.clear();
    }

    /** Opens the goods from a search and taps 分享赚 on its detail screen. */
    private static GoodsShareActivity openShare(String keyword, String title) {
        return share(GoodsDetailTest.openFromSearch(keyword, title));
    }

    /** Taps 分享赚 on the detail screen and opens the share screen it starts. */
    private static GoodsShareActivity share(GoodsDetailActivity detail) {
        // btn_buy_1 is the share button; the Intent it starts is used to build GoodsShareActivity.
        GoodsDetailTest.tap(detail, R.id.btn_buy_1);
        Intent next = shadowOf(detail).getNextStartedActivity();
        GoodsShareActivity share = Robolectric.buildActivity(GoodsShareActivity.class, next).setup().get();
        Backend.settle(200);
        return share;
    }

    private static String copyToken(GoodsShareActivity share) {
        share.findViewById(R.id.goods_share_copy).performClick();
        Backend.settle(1000);
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first item of the clipboard. If nothing was copied, getPrimaryClip returns
        // null and this line throws.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** Taps 分享图片 and picks the platform at `which` in the chooser. */
    private static HashMap<String, Object> sharePicture(GoodsShareActivity share, int which) {
        share.findViewById(R.id.goods_share_pic).performClick();
        Backend.settle(100);
        // The chooser is an android.app.AlertDialog list, and clickOnItem picks by index: 0 gives
        // "Wechat" and 2 gives "QQ" in these tests.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(which);
        Backend.settle(100);
        List<HashMap<String, Object>> shares = OnekeyShare.shares;
        return shares.get(shares.size() - 1);
    }

    @Test
    public void copiesThisGoodsTokenAndSharesToAPlatform() {
        // While signed out, the share button leads to the login welcome screen. After logIn(true),
        // the same detail screen starts the share screen.
        GoodsDetailTest.logIn(false);
        GoodsDetailActivity detail = GoodsDetailTest.openFromSearch("连衣裙", "复古方领泡泡袖连衣裙");
        GoodsDetailTest.tap(detail, R.id.btn_buy_1);
        assertEquals(LoginWecomeActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        GoodsDetailTest.logIn(true);
        GoodsShareActivity share = share(detail);
        List<String> texts = Backend.texts(share);
        assertTrue(texts.toString(), texts.toString().contains("复古方领泡泡袖连衣裙"));
        assertEquals("券后价 ¥99.00", ((TextView) share.findViewById(R.id.goods_share_goods_reduce_price)).getText().toString());
        // The QR image must not come from the ic_qr resource, which shows that a code was set in
        // its place.
        assertNotEquals(R.drawable.ic_qr, shadowOf(((ImageView) share.findViewById(R.id.ic_qr)).getDrawable()).getCreatedFromResId());

        String token = copyToken(share);
        // The token starts with the title, the coupon line and the price line, and holds ￥, eleven
        // word characters, then ￥. The (?s) flag lets .* cross the newlines.
        assertTrue(token, token.startsWith("复古方领泡泡袖连衣裙\n【优惠券】40.00元\n【券后价】99.00元"));
        assertTrue(token, token.matches("(?s).*￥\\w{11}￥.*"));
        assertTrue(Backend.texts(share).contains("淘口令已复制，快去粘贴给好友或打开淘宝APP购买吧"));

        HashMap<String, Object> shared = sharePicture(share, 0);
        // The first platform's share carries text with the title and a URL ending in the goods'
        // item path, and a success toast follows.
        assertEquals("Wechat", shared.get("platform"));
        assertTrue(String.valueOf(shared.get("text")).contains("复古方领泡泡袖连衣裙"));
        assertTrue(String.valueOf(shared.get("url")).endsWith("/item/560000000005"));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutItsGoodsThePictureButtonSharesNothing() {
        // Built with no goods extras, so the picture button must leave the shares list empty.
        GoodsShareActivity share = Robolectric.buildActivity(GoodsShareActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsShareActivity.class)).setup().get();
        share.findViewById(R.id.goods_share_pic).performClick();
        Backend.settle(100);
        assertTrue(OnekeyShare.shares.isEmpty());
    }

    @Test
    public void qqGetsOnlyThePicture() {
        HashMap<String, Object> shared = sharePicture(openShare("面膜", "玻尿酸补水面膜"), 2);
        assertEquals("QQ", shared.get("platform"));
        // The QQ share carries no text and no title, only a .jpg imagePath.
        assertNull(shared.get("text"));
        assertNull(shared.get("title"));
        assertTrue(String.valueOf(shared.get("imagePath")).endsWith(".jpg"));
    }
}
