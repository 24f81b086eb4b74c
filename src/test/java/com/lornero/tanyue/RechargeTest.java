/*
 * Drives the recharge screens, the payment channel replies and both histories against the test
 * server. A user logs in, recharges through the UI or sends requests directly with the stored
 * session token, and the lists are then checked page by page. choose and rows are package-level
 * helpers for RecyclerView rows, and nextPage loads the following page by pulling at the end of a
 * list. Orders and balances are read from the server, so a failed payment can be told from an
 * order marked paid.
 */
package com.lornero.tanyue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.lornero.tanyue.db.SessionStoreProvider;
import com.lornero.tanyue.ui.activity.ExpenseHistoryActivity;
import com.lornero.tanyue.ui.activity.RechargeActivity;
import com.lornero.tanyue.ui.activity.RechargeHistoryActivity;
import com.lornero.tanyue.ui.activity.RechargeTypeActivity;
import com.lornero.tanyue.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Recharge through the channels, and the recharge and expense histories, against the backend stand-in. */
public class RechargeTest extends AppTestCase {

    /** Clicks the row at this position of the list. */
    static void choose(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // The row is scrolled into view first because a row off screen has no view holder. The
        // looper is idled so layout happens before the lookup and the click is handled after it.
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    static int rows(Activity activity, int listId) {
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    /** Sends a request as the logged-in user would; fields is the JSON body without uid and token. */
    private void send(String uid, String path, String fields) {
        String token = SessionStoreProvider.getStore().get().getSession();
        // The body is joined as text, so fields must be JSON members with no braces. The token
        // comes from the stored session, and every call must return code 200.
        assertEquals(200, server.request(path, "{\"uid\":\"" + uid + "\",\"token\":\"" + token + "\"," + fields + "}").get("code").getAsInt());
    }

    /** Pulls up at the end of the list until it holds this many rows, and shows its end. */
    private static void nextPage(Activity activity, int listId, int rows) {
        RecyclerView list = activity.findViewById(listId);
        // The list is shown at its last row so that the pull with false, the one these tests use
        // to load more, starts from the end.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper();
        pull(activity.findViewById(R.id.refresh_layout), false);
        // The wait is for an exact count, such as 10 rows becoming 11, so a page that is too short
        // or repeated fails here.
        waitFor(() -> list.getAdapter().getItemCount() == rows);
        list.scrollToPosition(rows - 1);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void rechargeStaysUnpaidAndPaidOrdersAndPurchasesShowInTheHistories() {
        String uid = login("13800000012");
        Activity recharge = launch(RechargeActivity.class, new Intent());
        waitForText(recharge, "(送300阅豆)");
        assertTrue(texts(recharge).contains("6元\n600阅豆"));
        // The first rule is the 6-yuan, 600-bean one shown above.
        choose(recharge, R.id.recharge_rule, 0);
        Activity type = follow(recharge);
        waitForText(type, "支付宝");
        assertTrue(texts(type).contains("微信支付\nQQ钱包"));
        // Position 2 is the third channel. The test expects the "充值失败" toast and both screens to
        // close, with the order created but the balance still 0.
        choose(type, R.id.recharge_way, 2);
        waitFor(type::isFinishing);
        assertEquals("充值失败", ShadowToast.getTextOfLatestToast());
        assertTrue(recharge.isFinishing());
        String order = server.lastOrder(uid);
        assertNotNull(order);
        assertEquals(0, server.balance(uid));

        // the order paid, then ten newer ones of 30 yuan: it is on the second page, oldest last
        server.markPaid(order);
        // Each pass orders rule 2 with pay_id 1 at 30 yuan and marks it paid, giving eleven paid
        // orders. With ten rows a page, newest first, the 6-yuan order appears only once the list
        // grows to 11.
        for (int i = 0; i < 10; i++) {
            send(uid, "member/to-recharge.html", "\"rule_id\":2,\"pay_id\":1");
            server.markPaid(server.lastOrder(uid));
        }
        Activity history = launch(RechargeHistoryActivity.class, new Intent());
        waitFor(() -> rows(history, R.id.recharge_list) == 10);
        assertTrue(texts(history).contains("+30元\n(3300阅豆)"));
        nextPage(history, R.id.recharge_list, 11);
        assertTrue(texts(history).contains("支付宝"));
        assertTrue(texts(history).contains("+6元\n(600阅豆)"));

        // eleven chapters bought: the first on the second page
        for (int c = 4; c <= 8; c++) {
            send(uid, "book-store/book-consume.html", "\"book_id\":1,\"chapter_id\":" + c);
            send(uid, "book-store/book-consume.html", "\"book_id\":6,\"chapter_id\":" + c);
        }
        send(uid, "book-store/book-consume.html", "\"book_id\":2,\"chapter_id\":5");
        Activity expenses = launch(ExpenseHistoryActivity.class, new Intent());
        waitFor(() -> rows(expenses, R.id.expense_list) == 10);
        assertTrue(texts(expenses).contains("青冥剑主"));
        nextPage(expenses, R.id.expense_list, 11);
        assertTrue(texts(expenses).contains("第4章 宗门来客"));
    }

    /** What the WeChat app sends back to WXPayEntryActivity for a payment, with this errCode. */
    private static Intent wechatAnswer(int errCode) {
        // errCode travels in the extras through PayResp.toBundle. The other extras fill the
        // message fields of such a reply, with the checksum taken over the same content, version
        // and package.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        int version = 0x28000000;
        return new Intent(app(), WXPayEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", version)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, version, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", 5);
    }

    @Test
    public void qqWalletAndWechatLeaveTheOrderUnpaid() {
        String uid = login("13800000013");
        // The rule id is passed as the recharge_rule extra, so the channel screen opens directly
        // without the rule list.
        Activity type = launch(RechargeTypeActivity.class, new Intent().putExtra("recharge_rule", 1));
        waitForText(type, "QQ钱包");
        // Position 1 is QQ Wallet. The order is still created, the toast says QQ payment is
        // unsupported, and the screen stays open.
        choose(type, R.id.recharge_way, 1);
        waitFor(() -> "当前qq不支持qq支付".equals(ShadowToast.getTextOfLatestToast()));
        String qqOrder = server.lastOrder(uid);
        assertNotNull(qqOrder);
        assertFalse(type.isFinishing());

        // the real WeChat SDK finds no WeChat app here; the app answers as WeChat does when not paid
        choose(type, R.id.recharge_way, 0);
        // Choosing position 0, WeChat, places a new order; its id differs from the QQ order.
        waitFor(() -> !qqOrder.equals(server.lastOrder(uid)));
        // The reply with errCode -2 gives the "支付失败" toast, closes both screens and leaves the
        // balance at 0.
        Activity answer = launch(WXPayEntryActivity.class, wechatAnswer(-2));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(answer.isFinishing() && type.isFinishing());
        assertEquals(0, server.balance(uid));
    }
}
