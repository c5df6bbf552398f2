/*
 * Checks the question page reached from the first channel of the home tab against StandIn's
 * answers. openQuestion launches the main screen, finds the channel's feed through the ViewPager
 * adapter, taps its row 1 and waits through loaded until the comment count is filled in. send
 * writes into the comment dialog, answerChanged serves a path's JSON file with one edit, comeBack
 * pauses and resumes a screen as after a return, and drawn reports the resource an image came
 * from. setUp does not log in, so each test calls Drive.logIn where its check needs a user,
 * sometimes after first hitting the login screen.
 */
package com.telnero.caizhidao;

import static com.telnero.caizhidao.Drive.idle;
import static com.telnero.caizhidao.Drive.nextOf;
import static com.telnero.caizhidao.Drive.openNext;
import static com.telnero.caizhidao.Drive.pullUp;
import static com.telnero.caizhidao.Drive.requested;
import static com.telnero.caizhidao.Drive.row;
import static com.telnero.caizhidao.Drive.text;
import static com.telnero.caizhidao.Drive.toast;
import static com.telnero.caizhidao.Drive.waitFor;
import static com.telnero.caizhidao.Drive.weChatRequests;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.telnero.caizhidao.activity.AnswerPictureActivity;
import com.telnero.caizhidao.activity.BigVPageActivity;
import com.telnero.caizhidao.activity.InformationSelectionDetailsActivity;
import com.telnero.caizhidao.activity.MainActivity;
import com.telnero.caizhidao.activity.MainContentActivity;
import com.telnero.caizhidao.activity.MainContentCommentDetailsActivity;
import com.telnero.caizhidao.activity.PhotoBrowserActivity;
import com.telnero.caizhidao.activity.ProblemSupplementActivity;
import com.telnero.caizhidao.customview.MJavascriptInterface;
import com.telnero.caizhidao.loginmvp.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

/**
 * The jobs of a question's page (read, like, collect, comment, share, picture card, big-V page),
 * from the home feed, with the backend stand-in answering.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionDetailJobsTest {
    /**
     * Replaced in every setUp; logIn and clipboard lookups go through it.
     */
    private Application app;
    private String base;

    /**
     * No login here, unlike PushJobsTest, so the login checks below start logged out.
     */
    @Before
    public void setUp() throws Exception {
        app = Drive.setUp();
        base = StandIn.start();
    }

    /** The first question of the home tab's first channel, opened as a user taps it. */
    private MainContentActivity openQuestion() throws Exception {
        MainActivity main = Drive.launchToMain();
        ViewPager channels = Drive.tab(main, 0).getView().findViewById(R.id.viewpagerInformation);
        // getItem(0) is the first channel; its rv_item list is the feed the user taps.
        final RecyclerView feed = ((FragmentStatePagerAdapter) channels.getAdapter()).getItem(0).getView().findViewById(R.id.rv_item);
        // Waits until row 1 has been laid out before tapping it, since the feed fills only after
        // its request is answered.
        waitFor(() -> feed.findViewHolderForAdapterPosition(1)).itemView.performClick();
        return loaded(openNext(main, MainContentActivity.class));
    }

    private static MainContentActivity loaded(final MainContentActivity question) throws Exception {
        // The comment count is empty until the detail and comment answers have arrived, so a
        // non-empty count marks the page as loaded.
        waitFor(() -> text(question.getWindow().getDecorView(), R.id.tv_comment_number).length() > 0 ? true : null);
        return question;
    }

    /** Opens the comment box with a tap on opener and sends text. */
    private static void send(View opener, String text) throws Exception {
        opener.performClick();
        // The short idle lets the dialog show before getLatestDialog reads it.
        idle(100);
        Dialog box = ShadowDialog.getLatestDialog();
        ((EditText) box.findViewById(R.id.dialog_comment_content)).setText(text);
        box.findViewById(R.id.dialog_comment_send).performClick();
        // Gives the send tap time to make its requests and show its toast.
        idle(100);
    }

    /** Makes the stand-in answer path with its own data, the first from changed into to. */
    private static void answerChanged(String path, String from, String to) throws Exception {
        // The file is read relative to the working directory and keeps the UTF-8 Chinese text
        // intact.
        String data = new String(Files.readAllBytes(Paths.get("stubs/server/data", path + ".json")), StandardCharsets.UTF_8);
        // replaceFirst treats from as a regular expression and changes only its first match, so
        // one comment or one image field is altered and the rest are served unchanged.
        StandIn.answer(path, data.replaceFirst(from, to));
    }

    /** The user comes back to the screen (from the login screen, say). */
    private static void comeBack(Activity activity) {
        // Running pause then resume re-runs the screen's resume path, as when the user returns
        // from the login screen.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
    }

    private static int drawn(View image) {
        // Returns the resource id the ImageView's drawable was built from, to compare with
        // R.drawable values.
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void readShowsTheQuestionItsAnswerTheReadsAndTheCommentsPageByPage() throws Exception {
        MainContentActivity question = openQuestion();
        assertEquals("工资卡里的钱怎么理财比较好？", text(question, R.id.tv_main_content_title));
        assertTrue(text(question, R.id.tv_main_content_question).endsWith("想知道怎么安排更合适。"));
        assertEquals(View.VISIBLE, question.findViewById(R.id.iv_long_picture).getVisibility());
        assertEquals("王理财", text(question, R.id.tv_content_username));
        WebView answer = question.findViewById(R.id.web_main_content);
        assertTrue(shadowOf(answer).getLastLoadDataWithBaseURL().data.startsWith("<p>先留足三到六个月的生活费"));
        RecyclerView reads = question.findViewById(R.id.rv_answer_recommend);
        assertEquals("基金定投应该选什么时间？", text(row(reads, 0), R.id.tv_item_title_is));
        assertEquals("139****1111", text(row((RecyclerView) question.findViewById(R.id.rv_answer_hot), 0), R.id.tv_answer_name));
        final RecyclerView all = question.findViewById(R.id.rv_answer_all);
        // The first page holds two comments; beginLoadingMore asks for the next page, after which
        // four are listed.
        assertEquals("2", text(question, R.id.tv_comment_number));
        assertEquals(2, all.getAdapter().getItemCount());
        ((BGARefreshLayout) question.findViewById(R.id.bga_layout)).beginLoadingMore();
        waitFor(() -> all.getAdapter().getItemCount() == 4 ? true : null);

        ((MJavascriptInterface) shadowOf(answer).getJavascriptInterface("imagelistener")).openImage(base + "files/picture.png");
        assertEquals("1/1", text(openNext(question, PhotoBrowserActivity.class), R.id.photo_browser_index));
        // Row 1 of the recommended reads opens question 103, with sourceType 5 marking that it
        // came from this list.
        row(reads, 1).performClick();
        Intent read = nextOf(question);
        assertEquals("103", read.getStringExtra("id"));
        assertEquals("5", read.getStringExtra("sourceType"));
    }

    @Test
    public void likeAndCollectToggleTheirIconsAndCollectAsksForALogin() throws Exception {
        MainContentActivity question = openQuestion();
        // Liking works without a login, raising the count to 13 and switching the icon.
        question.findViewById(R.id.rl_answer_like_layout).performClick();
        assertEquals("13", text(question, R.id.tv_answer_like));
        assertEquals(R.drawable.new_icon, drawn(question.findViewById(R.id.iv_answer_like)));
        // Collecting while logged out opens LoginActivity instead.
        question.findViewById(R.id.rl_comment_star_main).performClick();
        assertEquals(LoginActivity.class.getName(), nextOf(question).getComponent().getClassName());
        Drive.logIn(app);
        comeBack(question);
        question.findViewById(R.id.rl_comment_star_main).performClick();
        // After logIn and comeBack the same tap collects, and the star turns to the filled yellow
        // icon.
        assertEquals(R.drawable.collection_big_yellow_fill, drawn(question.findViewById(R.id.comment_star_main)));
    }

    @Test
    public void onLeavingOnlyTheChangedStatesAreSent() throws Exception {
        Drive.logIn(app);
        MainContentActivity question = openQuestion();
        // Two likes cancel out, so the like state is unchanged and no like request is sent on
        // leaving.
        question.findViewById(R.id.rl_answer_like_layout).performClick();
        question.findViewById(R.id.rl_answer_like_layout).performClick();
        // The collect tap is held until the page closes: no collect request is seen before
        // onBackPressed.
        question.findViewById(R.id.rl_comment_star_main).performClick();
        idle(300);
        assertFalse(StandIn.requested("POST operate/collect"));
        question.onBackPressed();
        requested("POST operate/collect");
        idle(1000);
        assertFalse(StandIn.requested("POST operate/like"));
        // The result code and the LIKE extra are passed back to the screen that opened the
        // question.
        assertEquals(3030, shadowOf(question).getResultCode());
        assertEquals("-1", shadowOf(question).getResultIntent().getStringExtra("LIKE"));
    }

    @Test
    public void commentsAndRepliesArePostedInTwoStepsAndMoreRepliesOpen() throws Exception {
        Drive.logIn(app);
        MainContentActivity question = openQuestion();
        RecyclerView all = question.findViewById(R.id.rv_answer_all);
        // Posting a new comment makes two requests, commentfirst then comment; the count goes from
        // 2 to 3 and the new text becomes row 0.
        send(question.findViewById(R.id.comment_main), "定投三年了，收益还不错。");
        toast("评论成功");
        assertTrue(StandIn.requested("POST comment/commentfirst") && StandIn.requested("POST comment/comment"));
        assertEquals("3", text(question, R.id.tv_comment_number));
        idle(100);
        assertEquals("定投三年了，收益还不错。", text(row(all, 0), R.id.tv_main_answer_content));

        // Toast and request records are cleared so the checks below see only the reply.
        ShadowToast.reset();
        StandIn.reset();
        View first = row(all, 1);
        send(first.findViewById(R.id.tv_main_answer_content_ask), "谢谢分享");
        toast("评论成功");
        assertTrue(StandIn.requested("POST comment/comment"));

        // Row 2 of the first comment's reply list holds the more-replies link, which opens the
        // replies screen.
        row((RecyclerView) first.findViewById(R.id.rv_main_comment), 2).findViewById(R.id.tv_more_answer).performClick();
        MainContentCommentDetailsActivity replies = openNext(question, MainContentCommentDetailsActivity.class);
        final RecyclerView list = replies.findViewById(R.id.rl_comment_details);
        // The replies screen shows 12 items at first; scrolling to item 11 and pulling up loads
        // the next page, giving 22.
        waitFor(() -> list.getAdapter().getItemCount() == 12 ? true : null);
        assertEquals("同意，货币基金够用了。", text(row(list, 1), R.id.tv_main_body_content));
        list.scrollToPosition(11);
        idle(100);
        pullUp(replies.findViewById(R.id.smart_main_content));
        waitFor(() -> list.getAdapter().getItemCount() == 22 ? true : null);
    }

    @Test
    public void ownCommentIsDeletedAfterTheConfirmAndCommentsAreLikedAndCopied() throws Exception {
        Drive.logIn(app);
        MainContentActivity question = openQuestion();
        final RecyclerView all = question.findViewById(R.id.rv_answer_all);
        View first = row(all, 0);
        first.findViewById(R.id.ll_answer_like).performClick();
        // Liking the first comment raises its count to 4 and sends a like request.
        assertEquals("4", text(first, R.id.tv_answer_like_number));
        requested("POST operate/like");

        // A long click opens a popup window with a copy entry; Drive.topWindow finds it.
        first.findViewById(R.id.tv_main_answer_content).performLongClick();
        idle(100);
        Drive.topWindow().findViewById(R.id.tv_copy_only).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("说得很实在，先留应急钱很重要。", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Row 1 is the user's own comment, so it has a delete entry, which first asks for
        // confirmation.
        row(all, 1).findViewById(R.id.tv_main_answer_content_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否删除？", text(confirm.findViewById(android.R.id.content), R.id.dialog_content_text));
        confirm.findViewById(R.id.tv_confirm).performClick();
        // After the confirm the list drops to one item and the count text follows, going from 2 to
        // 1.
        waitFor(() -> all.getAdapter().getItemCount() == 1 ? true : null);
        assertTrue(StandIn.requested("POST comment/del"));
        assertEquals("1", text(question, R.id.tv_comment_number));
    }

    @Test
    public void commentChecks() throws Exception {
        // Marks the first comment in the list answer as deleted, for the reply check at the end.
        answerChanged("comment/qlist", "\"is_del\": \"0\"", "\"is_del\": \"1\"");
        MainContentActivity question = openQuestion();
        // Sending while logged out opens LoginActivity instead of posting.
        send(question.findViewById(R.id.comment_main), "好回答");
        assertEquals(LoginActivity.class.getName(), nextOf(question).getComponent().getClassName());
        Drive.logIn(app);
        comeBack(question);
        // A comment of only spaces is refused.
        send(question.findViewById(R.id.comment_main), "   ");
        toast("评论内容不能为空");
        // 351 characters is one over the 350 limit, so this is refused too.
        send(question.findViewById(R.id.comment_main), new String(new char[351]).replace('\0', '好'));
        toast("评论内容限制在350字以内");
        idle(300);
        // Neither refused comment reached the server.
        assertFalse(StandIn.requested("POST comment/commentfirst"));
        RecyclerView all = question.findViewById(R.id.rv_answer_all);
        // Replying to the deleted comment is refused with a toast.
        row(all, 0).findViewById(R.id.tv_main_answer_content_ask).performClick();
        toast("该评论已删除");
    }

    @Test
    public void shareSheetSendsTheShareAndAClosedQuestionIsNotShared() throws Exception {
        MainContentActivity question = openQuestion();
        question.findViewById(R.id.rl_image_btn_share).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.base_share_friend).performClick();
        assertFalse(sheet.isShowing());
        // Choosing the WeChat friend entry sends a share request and a WeChat request.
        requested("POST operate/share");
        waitFor(() -> weChatRequests() > 0 ? true : null);

        // The next detail answer has is_open set to 0, so the question opened from the reads list
        // is closed to sharing.
        answerChanged("question/detail", "\"is_open\": \"1\"", "\"is_open\": \"0\"");
        row((RecyclerView) question.findViewById(R.id.rv_answer_recommend), 0).performClick();
        MainContentActivity closed = loaded(openNext(question, MainContentActivity.class));
        // A closed question shows its alert, and its share button only shows a toast.
        assertEquals(View.VISIBLE, closed.findViewById(R.id.alert_information).getVisibility());
        closed.findViewById(R.id.rl_answer_share_layout).performClick();
        assertEquals("当前文章不允许分享！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pictureCardDrawsTheAnswerToSaveOrShare() throws Exception {
        // The permission lets the save entry write the card image.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainContentActivity question = openQuestion();
        question.findViewById(R.id.rl_image_btn_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.base_share_save).performClick();
        AnswerPictureActivity card = openNext(question, AnswerPictureActivity.class);
        assertEquals("工资卡里的钱怎么理财比较好？", text(card, R.id.tv_title));
        assertEquals("王理财", text(card, R.id.tv_username));
        // The card renders the answer's HTML in its own WebView.
        assertTrue(shadowOf((WebView) card.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.startsWith("<p>先留足"));
        card.findViewById(R.id.ll_save).performClick();
        // Saving reports success with a toast; sharing the card then sends a WeChat request.
        toast("图片已保存到相册");
        card.findViewById(R.id.ll_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.base_share_square).performClick();
        waitFor(() -> weChatRequests() > 0 ? true : null);
    }

    @Test
    public void bigVPageListsTrendsByPageOpensThemAndAsksAfterALogin() throws Exception {
        MainContentActivity question = openQuestion();
        // Tapping the answerer's icon opens that user's big-V page.
        question.findViewById(R.id.ci_content_userIcon).performClick();
        BigVPageActivity bigV = openNext(question, BigVPageActivity.class);
        final RecyclerView trends = bigV.findViewById(R.id.rv_bigv);
        // The first page fills five rows, row 0 being the header with name and counts.
        waitFor(() -> trends.getAdapter().getItemCount() == 5 ? true : null);
        View head = row(trends, 0);
        assertEquals("王理财", text(head, R.id.tv_username));
        assertEquals("累计受邀 15 次, 收录 3 道回答", text(head, R.id.tv_number));
        row(trends, 1).findViewById(R.id.ll_trend_item).performClick();
        Intent answer = nextOf(bigV);
        assertEquals(MainContentActivity.class.getName(), answer.getComponent().getClassName());
        assertEquals("101", answer.getStringExtra("id"));
        // Asking while logged out opens LoginActivity; after logIn the same tap opens
        // ProblemSupplementActivity for vId v101 with type 3.
        head.findViewById(R.id.iv_ask).performClick();
        assertEquals(LoginActivity.class.getName(), nextOf(bigV).getComponent().getClassName());
        Drive.logIn(app);
        head.findViewById(R.id.iv_ask).performClick();
        Intent ask = nextOf(bigV);
        assertEquals(ProblemSupplementActivity.class.getName(), ask.getComponent().getClassName());
        assertEquals("v101", ask.getStringExtra("vId"));
        assertEquals("3", ask.getStringExtra("type"));
        // An article liked there and left through the on-screen back shows its new count here.
        row(trends, 3).findViewById(R.id.ll_trend_item).performClick();
        InformationSelectionDetailsActivity article = openNext(bigV, InformationSelectionDetailsActivity.class);
        waitFor(() -> text(article, R.id.agree_text).length() > 0 ? true : null);
        // Drive.tap on the article's own back_layout leaves the article, not the system back key.
        Drive.tap(article.findViewById(R.id.agree_layout));
        Drive.tap(article.findViewById(R.id.back_layout));
        // The trend row shows the count from the like made on the article.
        assertEquals("13人赞", text(row(trends, 3), R.id.tv_agree_count));
        Drive.scrollToEnd(trends);
        // Scrolling to the end loads another page, taking the list to at least 8 rows.
        waitFor(() -> trends.getAdapter().getItemCount() >= 8 ? true : null);
    }

    @Test
    public void bigVPageWithoutAPictureStillListsItsTrends() throws Exception {
        // Only the first image value in the trends answer is emptied; the page must still list all
        // five rows.
        answerChanged("trends/list", "\"image\": \"[^\"]*\"", "\"image\": \"\"");
        MainContentActivity question = openQuestion();
        question.findViewById(R.id.ci_content_userIcon).performClick();
        BigVPageActivity bigV = openNext(question, BigVPageActivity.class);
        final RecyclerView trends = bigV.findViewById(R.id.rv_bigv);
        waitFor(() -> trends.getAdapter().getItemCount() == 5 ? true : null);
        assertEquals("工资卡里的钱怎么理财比较好？", text(row(trends, 1), R.id.tv_title));
    }
}
