/*
 * Drives the news side of the app under Robolectric. It covers the hot news list with its carousel
 * and paging, the article screen with its web content, comments and recommended reads, liking and
 * collecting, commenting and replying, the long-press comment popup, the full reply list, the
 * share sheet and picture card, and the picture browser. hotNews and article reach the list and a
 * loaded article from a fresh launch, and send fills the comment box and taps send. The user
 * starts logged out, and tests call Drive.logIn where a job needs it. StandIn.answer sets a
 * refusing reply for a path; StandIn.reset drops it together with the record of requests, so later
 * checks see only what follows.
 */
package com.telnero.caizhidao;

import static com.telnero.caizhidao.Drive.idle;
import static com.telnero.caizhidao.Drive.openNext;
import static com.telnero.caizhidao.Drive.popup;
import static com.telnero.caizhidao.Drive.pullUp;
import static com.telnero.caizhidao.Drive.requested;
import static com.telnero.caizhidao.Drive.row;
import static com.telnero.caizhidao.Drive.tap;
import static com.telnero.caizhidao.Drive.text;
import static com.telnero.caizhidao.Drive.toast;
import static com.telnero.caizhidao.Drive.waitFor;
import static com.telnero.caizhidao.Drive.weChatRequests;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnero.caizhidao.activity.InformationPictureActivity;
import com.telnero.caizhidao.activity.InformationSelectionDetailsActivity;
import com.telnero.caizhidao.activity.LoadCommentDetailsActivity;
import com.telnero.caizhidao.activity.PhotoBrowserActivity;
import com.telnero.caizhidao.adapter.AnswerAdapter;
import com.telnero.caizhidao.customview.MJavascriptInterface;
import com.telnero.caizhidao.loginmvp.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The news jobs (hot news, article, like and collect, comments, share), each from the launcher:
 * main screen, tab 1, its first sub-tab, with the backend stand-in answering.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsJobsTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        // No login here, so the comment and star taps can first check the logged-out path.
        app = Drive.setUp();
    }

    /** Main screen, tab 1, its first sub-tab: the hot news list once it has loaded. */
    private RecyclerView hotNews() throws Exception {
        // Tab 1 holds a pager of sub-tabs; the list is the rv_ask view of the pager's first
        // fragment.
        View answer = Drive.tab(Drive.launchToMain(), 1).getView();
        ViewPager pager = answer.findViewById(R.id.answer_vp);
        final RecyclerView list = ((AnswerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.rv_ask);
        // Returns only after the first page of articles has reached the adapter.
        waitFor(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() > 0 ? true : null);
        return list;
    }

    /** The first article of the hot news list, opened by a tap, once its comments (all and hot) are shown. */
    private InformationSelectionDetailsActivity article() throws Exception {
        RecyclerView list = hotNews();
        // Row 1 is the first article; the carousel sits in the list above it.
        tap(row(list, 1));
        final InformationSelectionDetailsActivity article = openNext((Activity) list.getContext(), InformationSelectionDetailsActivity.class);
        // Both comment lists must hold more than one child view before callers read rows, since
        // the comments load after the screen opens.
        waitFor(() -> ((RecyclerView) article.findViewById(R.id.recycler_commit)).getChildCount() > 1
                && ((RecyclerView) article.findViewById(R.id.recycler_hot_comments)).getChildCount() > 1 ? true : null);
        return article;
    }

    /** Writes text into the screen's comment box and taps send. */
    private static void send(Activity screen, String content) throws Exception {
        ((EditText) screen.findViewById(R.id.dialog_comment_content)).setText(content);
        // The text is set directly rather than typed; the send tap leaves checking and posting it
        // to the screen.
        tap(screen.findViewById(R.id.dialog_comment_send));
    }

    @Test
    public void hotNewsShowsTheCarouselAndPagedArticlesAndOpensOne() throws Exception {
        RecyclerView list = hotNews();
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        // The first page brings six articles, and the carousel has two pages.
        assertEquals(6, adapter.getData().size());
        ViewPager banner = (ViewPager) ((ViewGroup) list.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        banner.setCurrentItem(1, false);
        idle(100);
        // With the carousel on its second page, the tapped child opens article 202 with source 7,
        // while taps in the list itself use source 5.
        tap(banner.getChildAt(1));
        Intent carousel = Drive.nextOf((Activity) list.getContext());
        assertEquals(InformationSelectionDetailsActivity.class.getName(), carousel.getComponent().getClassName());
        assertEquals("202", carousel.getStringExtra("oid"));
        assertEquals("7", carousel.getStringExtra("source"));

        list.scrollToPosition(adapter.getItemCount() - 1);
        // Scrolling to the last item loads the next page, doubling the data to twelve.
        waitFor(() -> adapter.getData().size() == 12 ? true : null);

        list.scrollToPosition(0);
        idle(100);
        assertEquals("央行发布最新货币政策报告", text(row(list, 1), R.id.ask_item_title_no_no));
        // 202 has a picture and no answer (is_answer "2"): its row is the picture layout.
        assertNotNull(row(list, 2).findViewById(R.id.iv_ask_item_pic_no_is));
        // Back at the top, row 1 opens article 201.
        tap(row(list, 1));
        InformationSelectionDetailsActivity article = openNext((Activity) list.getContext(), InformationSelectionDetailsActivity.class);
        assertEquals("201", article.getIntent().getStringExtra("oid"));
        assertEquals("5", article.getIntent().getStringExtra("source"));
    }

    @Test
    public void articleShowsItsTextSourceRecommendedReadsAndComments() throws Exception {
        InformationSelectionDetailsActivity article = article();
        // The header shows title, source, time and the source notice. The body goes into the
        // WebView through loadDataWithBaseURL, and the like and comment counts come from the
        // article reply.
        assertEquals("央行发布最新货币政策报告", text(article, R.id.new_title));
        assertEquals("金融时报", text(article, R.id.from_where));
        assertEquals("2026-12-17", text(article, R.id.new_time));
        assertEquals("以上文章来源金融时报，如有侵权，请联系删除", text(article, R.id.user_common));
        WebView content = article.findViewById(R.id.new_web);
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("货币信贷和社会融资规模增长同经济增长相匹配"));
        assertEquals("12", text(article, R.id.agree_text));
        assertEquals("5", text(article, R.id.comment_location_number));

        // Row 1 of the hot comments shows the comment, its first reply and a link to more replies.
        View hot = row((RecyclerView) article.findViewById(R.id.recycler_hot_comments), 1);
        assertEquals("流动性合理充裕，对债市是利好。", text(hot, R.id.commit_contents));
        assertEquals("老股民回复理财小白：同意，长债可以关注。", text(hot, R.id.commentTv));
        assertEquals("查看更多评论", text(hot, R.id.tv_more));
        RecyclerView all = article.findViewById(R.id.recycler_commit);
        // The all-comments list holds four items: row 2 carries the logged-in user's masked phone
        // and row 3 a comment shown as deleted.
        assertEquals(4, all.getAdapter().getItemCount());
        assertEquals("138****5678", text(row(all, 2), R.id.user_name));
        assertEquals("该评论已删除", text(row(all, 3), R.id.commit_contents));

        // Row 1 of the recommended reads opens article 202 in a new detail screen.
        View read = row((RecyclerView) article.findViewById(R.id.recycler_hot_list), 1);
        assertEquals("年末理财产品收益率盘点", text(read, R.id.news_title));
        tap(read);
        assertEquals("202", openNext(article, InformationSelectionDetailsActivity.class).getIntent().getStringExtra("oid"));
    }

    @Test
    public void likeAndCollectToggleHereAndAreSentOnLeaving() throws Exception {
        InformationSelectionDetailsActivity article = article();
        // Logged out, the star tap leads to the login screen instead of collecting.
        tap(article.findViewById(R.id.comment_star));
        assertEquals(LoginActivity.class.getName(), Drive.nextOf(article).getComponent().getClassName());

        Drive.logIn(app);
        tap(article.findViewById(R.id.agree_layout));
        // Logged in, the like takes the count from 12 to 13 on screen at once.
        assertEquals("13", text(article, R.id.agree_text));
        tap(article.findViewById(R.id.comment_star));
        idle(500);
        // Neither like nor collect is sent while the screen stays open; both go out only after
        // back finishes the screen.
        assertFalse(StandIn.requested("POST operate/like") || StandIn.requested("POST operate/collect"));
        tap(article.findViewById(R.id.back_layout));
        assertTrue(article.isFinishing());
        requested("POST operate/like");
        requested("POST operate/collect");
    }

    @Test
    public void commentAndReplyAreSentInTwoStepsAndShown() throws Exception {
        Drive.logIn(app);
        InformationSelectionDetailsActivity article = article();
        RecyclerView all = article.findViewById(R.id.recycler_commit);
        // The reply button on row 2 sets the box's hint to the person being answered.
        tap(row(all, 2).findViewById(R.id.send_sure_person));
        assertEquals("回复 138****5678:", ((EditText) article.findViewById(R.id.dialog_comment_content)).getHint().toString());
        send(article, "补充一句");
        // The reply shows under row 2 once its reply list turns visible, and posting makes both
        // the commentfirst and the comment call.
        waitFor(() -> row(all, 2).findViewById(R.id.commentList).getVisibility() == View.VISIBLE ? true : null);
        assertEquals("138****5678：补充一句", text(row(all, 2), R.id.commentTv));
        assertTrue(StandIn.requested("POST comment/commentfirst") && StandIn.requested("POST comment/comment"));

        // A comment that the server refuses is not posted.
        StandIn.reset();
        StandIn.answer("comment/commentfirst", "{\"code\":\"500\",\"msg\":\"含有敏感词\",\"data\":null}");
        tap(article.findViewById(R.id.comment));
        send(article, "拒收的评论");
        requested("POST comment/commentfirst");
        idle(300);
        assertFalse(StandIn.requested("POST comment/comment"));
        // The comment count stays at five after the refusal.
        assertEquals("5", text(article, R.id.comment_location_number));
        // Cleared again so the next send gets the normal reply.
        StandIn.reset();

        tap(article.findViewById(R.id.comment));
        send(article, "期待下一期报告");
        toast("评论成功");
        idle(100);
        // The new comment lands in row 1, at the top of the list, and the count rises from five to
        // six.
        assertEquals("期待下一期报告", text(row(all, 1), R.id.commit_contents));
        assertEquals("6", text(article, R.id.comment_location_number));
    }

    @Test
    public void commentsAreLikedCopiedAndOnesOwnDeletedFromTheLongPressPopup() throws Exception {
        Drive.logIn(app);
        InformationSelectionDetailsActivity article = article();
        RecyclerView all = article.findViewById(R.id.recycler_commit);
        // Liking row 1 shows four likes and sends operate/like.
        tap(row(all, 1).findViewById(R.id.agree_images_layout));
        assertEquals("4", text(row(all, 1), R.id.agree_comments));
        requested("POST operate/like");

        // A long press opens the popup, whose copy item puts the comment text on the clipboard.
        row(all, 1).findViewById(R.id.commit_contents).performLongClick();
        tap(popup().findViewById(R.id.copy_single));
        toast("复制成功");
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("流动性合理充裕，对债市是利好。", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // A deletion that the server refuses keeps the comment.
        StandIn.answer("comment/del", "{\"code\":\"500\",\"msg\":\"删除失败\",\"data\":null}");
        // Row 2 is the logged-in user's own comment, so its popup offers delete; when the server
        // refuses, the list keeps its four items.
        row(all, 2).findViewById(R.id.commit_contents).performLongClick();
        tap(popup().findViewById(R.id.delete_double));
        requested("POST comment/del");
        idle(300);
        assertEquals(4, all.getAdapter().getItemCount());
        // After reset the same delete goes through, leaving three items and taking the count from
        // five to four.
        StandIn.reset();
        row(all, 2).findViewById(R.id.commit_contents).performLongClick();
        tap(popup().findViewById(R.id.delete_double));
        requested("POST comment/del");
        waitFor(() -> all.getAdapter().getItemCount() == 3 ? true : null);
        assertEquals("4", text(article, R.id.comment_location_number));
    }

    @Test
    public void allRepliesPageAndTakeAReply() throws Exception {
        Drive.logIn(app);
        InformationSelectionDetailsActivity article = article();
        // The more link on row 1 opens the full reply list, which starts with eleven items.
        tap(row((RecyclerView) article.findViewById(R.id.recycler_commit), 1).findViewById(R.id.tv_more));
        LoadCommentDetailsActivity replies = openNext(article, LoadCommentDetailsActivity.class);
        final RecyclerView list = replies.findViewById(R.id.details_recycler);
        assertEquals(11, list.getAdapter().getItemCount());
        list.scrollToPosition(10);
        idle(100);
        // Pulling up after scrolling to the end fetches the next page through aclist, adding two
        // items.
        pullUp(replies.findViewById(R.id.smart_refresh));
        waitFor(() -> list.getAdapter().getItemCount() == 13 ? true : null);
        assertTrue(StandIn.requested("POST comment/aclist"));

        // A reply or a deletion of one's own reply that the server refuses changes nothing.
        StandIn.answer("comment/commentfirst", "{\"code\":\"500\",\"msg\":\"含有敏感词\",\"data\":null}");
        StandIn.answer("comment/del", "{\"code\":\"500\",\"msg\":\"删除失败\",\"data\":null}");
        // The refused delete and the refused reply both leave the list at thirteen items.
        row(list, 2).findViewById(R.id.tv_main_body_content).performLongClick();
        tap(popup().findViewById(R.id.delete_double));
        requested("POST comment/del");
        tap(row(list, 2).findViewById(R.id.tv_main_body_content_ask));
        send(replies, "我也这么看");
        requested("POST comment/commentfirst");
        idle(300);
        assertFalse(StandIn.requested("POST comment/comment"));
        assertEquals(13, list.getAdapter().getItemCount());
        StandIn.reset();

        list.scrollToPosition(12);
        idle(100);
        // A reply to the last row is appended as row 13, prefixed with the name it answers.
        tap(row(list, 12).findViewById(R.id.tv_main_body_content_ask));
        send(replies, "我也这么看");
        waitFor(() -> list.getAdapter().getItemCount() == 14 ? true : null);
        list.scrollToPosition(13);
        idle(100);
        assertEquals("回复理财小白:我也这么看", text(row(list, 13), R.id.tv_main_body_content));
    }

    @Test
    public void shareSheetOpensFromTheArticleAndItsPictureCardSavesAndShares() throws Exception {
        // Write permission is granted so the picture card can save to storage.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        InformationSelectionDetailsActivity article = article();
        tap(article.findViewById(R.id.share_layout));
        // The share layout tap sends one WeChat request, counted by weChatRequests.
        waitFor(() -> weChatRequests() == 1 ? true : null);
        tap(article.findViewById(R.id.comment_share));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // Opened from the article, the share sheet offers save. Choosing it closes the sheet and
        // opens the picture card with the article title.
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.base_share_save).getVisibility());
        tap(sheet.findViewById(R.id.base_share_save));
        assertFalse(sheet.isShowing());
        InformationPictureActivity card = openNext(article, InformationPictureActivity.class);
        assertEquals("央行发布最新货币政策报告", text(card, R.id.tv_title));
        // The card stays covered until its page has loaded, which the host's WebView reports.
        WebView page = card.findViewById(R.id.webView);
        // Reporting progress 100 through the WebView's chrome client hides the loading cover.
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        assertEquals(View.GONE, card.findViewById(R.id.rl_loading).getVisibility());

        tap(card.findViewById(R.id.ll_save));
        // Saving shows the album toast. Sharing from the card then opens a sheet without the save
        // choice; its square item closes the sheet and sends a second WeChat request, leaving two
        // files in the app's pictures directory.
        toast("图片已保存到相册");
        tap(card.findViewById(R.id.ll_share));
        sheet = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, sheet.findViewById(R.id.base_share_save).getVisibility());
        tap(sheet.findViewById(R.id.base_share_square));
        assertFalse(sheet.isShowing());
        waitFor(() -> weChatRequests() == 2 ? true : null);
        assertEquals(2, card.getExternalFilesDir(Environment.DIRECTORY_PICTURES).list().length);
    }

    @Test
    public void aTappedPictureOfTheArticlePagesThroughItsPictures() throws Exception {
        InformationSelectionDetailsActivity article = article();
        WebView content = article.findViewById(R.id.new_web);
        String base = StandIn.start();
        // What the page's script calls when a picture is tapped (MyWebViewClient).
        ((MJavascriptInterface) shadowOf(content).getJavascriptInterface("imagelistener")).openImage(base + "files/banner.png");
        // The browser opens on the tapped picture, the second of the article's two, and the index
        // follows the pager back to 1/2 at item 0.
        PhotoBrowserActivity browser = openNext(article, PhotoBrowserActivity.class);
        assertEquals("2/2", text(browser, R.id.photo_browser_index));
        ((ViewPager) browser.findViewById(R.id.photo_browser_pager)).setCurrentItem(0);
        assertEquals("1/2", text(browser, R.id.photo_browser_index));
    }

    @Test
    public void commentChecks() throws Exception {
        InformationSelectionDetailsActivity article = article();
        tap(article.findViewById(R.id.comment));
        send(article, "先登录");
        // Logged out, sending from the comment box opens the login screen.
        assertEquals(LoginActivity.class.getName(), Drive.nextOf(article).getComponent().getClassName());

        // The box stays open after each refused send: the user writes again and sends.
        Drive.logIn(app);
        send(article, "   ");
        assertEquals("您发表的内容为空", ShadowToast.getTextOfLatestToast());
        // 351 characters is one more than the limit named in the toast.
        send(article, new String(new char[351]).replace('\0', '长'));
        assertEquals("评论内容限制在350字以内", ShadowToast.getTextOfLatestToast());

        RecyclerView all = article.findViewById(R.id.recycler_commit);
        // Row 3 holds a deleted comment, so replying to it is refused with a toast.
        tap(row(all, 3).findViewById(R.id.send_sure_person));
        assertEquals("当前评论已被删除", ShadowToast.getTextOfLatestToast());

        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the send is refused on the device, and commentfirst is never
        // requested.
        shadowOf(network).setActiveNetworkInfo(null);
        send(article, "没有网络");
        assertEquals("请检查您的网络连接", ShadowToast.getTextOfLatestToast());
        assertFalse(StandIn.requested("POST comment/commentfirst"));
    }
}
