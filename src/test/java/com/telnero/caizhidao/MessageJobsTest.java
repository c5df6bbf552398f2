/*
 * Drives the 我的消息 screen of a logged-in user under Robolectric. Each test launches to the main
 * screen. openMessages taps the Mine entry and flips the message pager to the comment, big-V or
 * notice page. click taps a row and returns the intent it started, which assertStarts then checks
 * for screen class and extras. StandIn.requested confirms which server calls the taps made.
 */
package com.telnero.caizhidao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.telnero.caizhidao.Drive.assertStarts;
import static com.telnero.caizhidao.Drive.idle;
import static com.telnero.caizhidao.Drive.launchToMain;
import static com.telnero.caizhidao.Drive.openNext;
import static com.telnero.caizhidao.Drive.row;
import static com.telnero.caizhidao.Drive.tab;
import static com.telnero.caizhidao.Drive.toast;
import static com.telnero.caizhidao.Drive.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnero.caizhidao.activity.DetailMomentActivity;
import com.telnero.caizhidao.activity.FailedPassActivity;
import com.telnero.caizhidao.activity.InformationSelectionDetailsActivity;
import com.telnero.caizhidao.activity.MainActivity;
import com.telnero.caizhidao.activity.MainContentActivity;
import com.telnero.caizhidao.activity.MessageActivity;
import com.telnero.caizhidao.activity.WebPicActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The message jobs, from the launcher, logged in, with the backend stand-in answering.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = Drive.setUp();
        // Logging in comes before any activity launches, so the main screen starts in its
        // logged-in state.
        Drive.logIn(app);
    }

    @Test
    public void mineTabShowsTheUnreadCount() throws Exception {
        // Tab 2 of the main screen is the Mine fragment, which holds the unread badge and the
        // message entry.
        MainActivity main = launchToMain();
        final View mine = tab(main, 2).getView();
        // waitFor polls until the lambda gives a non-null value. Here that happens only once
        // letterstation has been requested and the badge is visible, so the text is not read
        // before the count arrives.
        TextView badge = waitFor(() -> StandIn.requested("POST message/letterstation")
                && mine.findViewById(R.id.message_draggable).getVisibility() == View.VISIBLE
                ? (TextView) mine.findViewById(R.id.message_draggable) : null);
        assertEquals("2", badge.getText().toString());
    }

    @Test
    public void commentMessagesOpenTheirQuestionOrArticleAndDelete() throws Exception {
        // Page 0 of the message pager is the comment list: row 0 is a comment on a question and
        // row 1 one on an article.
        final MessageActivity messages = openMessages(0);
        RecyclerView list = messages.findViewById(R.id.comment_rv);
        assertShows(row(list, 0), R.id.to_content_information, "工资卡里的钱怎么理财比较好？");
        assertShows(row(list, 1), R.id.to_nickname, "138****5678");
        assertShows(row(list, 1), R.id.to_message, "收益率还是要看风险");
        assertShows(row(list, 1), R.id.to_information, "年末理财产品收益率盘点");
        Intent question = click(messages, row(list, 0));
        assertStarts(question, MainContentActivity.class, "id", "101", "sourceType", "5");
        Intent article = click(messages, row(list, 1));
        assertStarts(article, InformationSelectionDetailsActivity.class, "oid", "202", "type", "9", "source", "5");

        // Delete asks first. Only the dialog's confirm button sends commentdel and shows the
        // toast, and the row then leaves the adapter, taking the data from two items to one.
        row(list, 0).findViewById(R.id.message_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认删除吗？", ((TextView) confirm.findViewById(R.id.dialog_content_text)).getText().toString());
        confirm.findViewById(R.id.tv_confirm).performClick();
        toast("删除成功");
        assertTrue(StandIn.requested("POST message/commentdel"));
        assertEquals(1, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        // The pause lets the list lay out again, so row 0 is then the former article row.
        idle(300);
        assertShows(row(list, 0), R.id.to_information, "年末理财产品收益率盘点");
    }

    @Test
    public void commentMessagesPageOnPastTheSecondPage() throws Exception {
        RecyclerView list = openMessages(0).findViewById(R.id.comment_rv);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The stand-in answers every page with the same two comments, so paging never runs dry.
        Drive.scrollToEnd(list);
        idle(500);
        Drive.scrollToEnd(list);
        // Each page brings two comments, so more than four items means a third page was appended.
        // The pause after the first scroll lets the second page arrive before scrolling on.
        waitFor(() -> adapter.getData().size() > 4 ? true : null);
    }

    @Test
    public void bigVMessagesOpenTheirMoment() throws Exception {
        MessageActivity messages = openMessages(1);
        RecyclerView list = messages.findViewById(R.id.rv_message);
        assertEquals("说得对，保险要趁早", ((TextView) row(list, 0).findViewById(R.id.tv_comment)).getText().toString());
        assertStarts(click(messages, row(list, 1)), DetailMomentActivity.class, "id", "302");
    }

    @Test
    public void noticesAreMarkedReadAndOpenWhatTheirPushTypeNames() throws Exception {
        // Page 2 holds the notices; the screen a row opens depends on its push type, and row 1
        // opens none.
        MessageActivity messages = openMessages(2);
        RecyclerView list = messages.findViewById(R.id.message_rv);
        assertStarts(click(messages, row(list, 0)), MainContentActivity.class, "id", "101", "sourceType", "5");
        // Tapping a notice also reports it as read through letterread.
        assertTrue(StandIn.requested("POST message/letterread"));
        assertNull(click(messages, row(list, 1)));
        assertStarts(click(messages, row(list, 2)), InformationSelectionDetailsActivity.class, "oid", "202", "type", "11");
        // The picture notice opens WebPicActivity with a URL built on the base address from
        // StandIn.start.
        assertStarts(click(messages, row(list, 3)), WebPicActivity.class, "url", StandIn.start() + "files/banner.png");
        View rejected = row(list, 4);
        // A rejected question starts nothing on a plain tap. Its reason view, visible on this row
        // but INVISIBLE on row 0, leads on to FailedPassActivity with the reason and the question
        // title.
        assertNull(click(messages, rejected));
        TextView reason = rejected.findViewById(R.id.message_find_reason);
        assertEquals(View.VISIBLE, reason.getVisibility());
        assertEquals(View.INVISIBLE, row(list, 0).findViewById(R.id.message_find_reason).getVisibility());
        assertStarts(click(messages, reason), FailedPassActivity.class, "flag", "message",
                "reason", "问题涉及具体个股推荐，不符合提问规范。", "q_title", "哪只股票明天会涨?");
    }

    /** Mine → 我的消息, on the given tab once its list has come. */
    private MessageActivity openMessages(int page) throws Exception {
        MainActivity main = launchToMain();
        // The message_ll entry on the Mine tab starts MessageActivity, which openNext then brings
        // up.
        tab(main, 2).getView().findViewById(R.id.message_ll).performClick();
        MessageActivity messages = openNext(main, MessageActivity.class);
        ((ViewPager) messages.findViewById(R.id.message_vp)).setCurrentItem(page, false);
        // The pause after a jump without smooth scrolling lets the chosen page load its list
        // before the caller reads rows.
        idle(300);
        return messages;
    }

    /** Checks that the row shows this text in that view. */
    private static void assertShows(View row, int id, String text) {
        // isShown is false if the view or any ancestor is hidden, so this catches rows that hide a
        // field.
        assertTrue(row.findViewById(id).isShown());
        assertEquals(text, Drive.text(row, id));
    }

    /** Taps the view and returns the screen it starts, or null. */
    private static Intent click(Activity activity, View view) throws Exception {
        view.performClick();
        idle(100);
        // getNextStartedActivity takes the next queued intent off the activity, so each call sees
        // what its own tap started, or null when the tap started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }
}
