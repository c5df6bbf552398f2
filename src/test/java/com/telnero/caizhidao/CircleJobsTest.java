/*
 * Robolectric tests for the big-V circle sub-tab, with StandIn answering requests at the base URL
 * that setUp stores. Every test reaches the circle through circle(), which launches the main
 * screen, opens tab 1, selects sub-tab 1 and waits until the moments have loaded; circle also sets
 * the moments field. The moment and lines helpers read from that field, so they can only be used
 * after circle(). moment scrolls a row into view and returns it, and lines reads a row's likes and
 * comments as shown. release, pick, video and publish drive the release screen. Checks cover
 * toasts, popups, dialogs, started intents and the requests StandIn recorded.
 */
package com.telnero.caizhidao;

import static com.telnero.caizhidao.Drive.idle;
import static com.telnero.caizhidao.Drive.nextOf;
import static com.telnero.caizhidao.Drive.open;
import static com.telnero.caizhidao.Drive.openNext;
import static com.telnero.caizhidao.Drive.picture;
import static com.telnero.caizhidao.Drive.popup;
import static com.telnero.caizhidao.Drive.toast;
import static com.telnero.caizhidao.Drive.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.telnero.caizhidao.activity.AddLinkActivity;
import com.telnero.caizhidao.activity.BigPictureActivity;
import com.telnero.caizhidao.activity.BigVPageActivity;
import com.telnero.caizhidao.activity.DetailMomentActivity;
import com.telnero.caizhidao.activity.LinkActivity;
import com.telnero.caizhidao.activity.MainActivity;
import com.telnero.caizhidao.activity.ReleaseActivity;
import com.telnero.caizhidao.adapter.AnswerAdapter;
import com.telnero.caizhidao.childfragment.AnswerFragmentVCircle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import cn.jzvd.Jzvd;

/**
 * The big-V circle's jobs (Main, tab 1, sub-tab V圈), with the backend stand-in answering.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CircleJobsTest {
    private Application app;
    /**
     * File URLs that StandIn serves, such as files/link.html and files/moment.mp4, are built on
     * this base.
     */
    private String base;
    private MainActivity main;
    /**
     * The circle's list: the banner row at adapter position 0, followed by the moments.
     */
    private RecyclerView moments;

    @Before
    public void setUp() throws Exception {
        app = Drive.setUp();
        base = StandIn.start();
    }

    /**
     * From the launcher to the circle's sub-tab, once it shows the stand-in's moments.
     */
    private AnswerFragmentVCircle circle() throws Exception {
        // circle relaunches main on every call, so each test calls it once.
        main = Drive.launchToMain();
        View answer = Drive.tab(main, 1).getView();
        // The circle asks for its moments once it is shown, not while its tab is hidden.
        assertFalse(StandIn.requested("POST largev/list"));
        SlidingTabLayout tabs = answer.findViewById(R.id.answer_title);
        ((View) tabs.getTitleView(1).getParent()).performClick();
        ViewPager pager = answer.findViewById(R.id.answer_vp);
        // Item 1 of the answer pager's adapter is the circle fragment itself, so its view and list
        // can be read directly.
        final AnswerFragmentVCircle circle = (AnswerFragmentVCircle) ((AnswerAdapter) pager.getAdapter()).getItem(1);
        moments = circle.getView().findViewById(R.id.rv_moments);
        // Waits until the list holds more than the banner, then idles so the rows are laid out
        // before tests look up view holders.
        waitFor(() -> moments.getAdapter().getItemCount() > 2 ? true : null);
        idle(300);
        return circle;
    }

    @Test
    public void feedShowsTheBannerAndMomentsAndOpensTheirViewers() throws Exception {
        AnswerFragmentVCircle circle = circle();
        // Logged out, the release button stays hidden. The release helper shows that a logged-in
        // big-V sees it.
        assertEquals(View.GONE, circle.getView().findViewById(R.id.iv_release).getVisibility());
        assertEquals(7, moments.getAdapter().getItemCount());
        // The banner's first child is its ViewPager, which holds two pages here.
        ViewPager banner = (ViewPager) ((ViewGroup) moments.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());

        View text = moment(0);
        TextView fold = text.findViewById(R.id.expandOrCollapse);
        assertEquals("全文", fold.getText().toString());
        // Moment 0 is long, so its text is cut to 6 lines with a toggle whose label changes when
        // it is clicked.
        assertEquals(6, ((TextView) text.findViewById(R.id.tv_content)).getMaxLines());
        fold.performClick();
        assertEquals("收起", fold.getText().toString());
        // The avatar starts BigVPageActivity with the author's userId, and the row itself starts
        // DetailMomentActivity with the moment's id.
        text.findViewById(R.id.civ_head).performClick();
        Intent page = nextOf(main);
        assertEquals(BigVPageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("v101", page.getStringExtra("userId"));
        text.performClick();
        Intent detail = nextOf(main);
        assertEquals(DetailMomentActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("301", detail.getStringExtra("id"));

        View link = moment(3);
        assertEquals("如何读懂基金定投", ((TextView) link.findViewById(R.id.tv_link_title)).getText().toString());
        link.findViewById(R.id.ll_link).performClick();
        LinkActivity web = openNext(main, LinkActivity.class);
        // Moment 3 is a link moment. LinkActivity's WebView sits two levels down inside ll_webview
        // and loads the file that StandIn serves.
        WebView view = (WebView) ((ViewGroup) ((ViewGroup) web.findViewById(R.id.ll_webview)).getChildAt(0)).getChildAt(0);
        assertEquals(base + "files/link.html", shadowOf(view).getLastLoadedUrl());

        // Scrolling far past the end asks for the next page, which takes the count from 7 to 12.
        moments.scrollBy(0, 100000);
        waitFor(() -> moments.getAdapter().getItemCount() == 12 ? true : null);
        moment(4).findViewById(R.id.rl_video).performClick();
        ViewGroup content = main.findViewById(android.R.id.content);
        // The video area opens the player full screen as the last child of the content view,
        // playing StandIn's mp4 URL.
        Jzvd player = (Jzvd) content.getChildAt(content.getChildCount() - 1);
        assertEquals(Jzvd.SCREEN_WINDOW_FULLSCREEN, player.currentScreen);
        assertEquals(base + "files/moment.mp4", player.jzDataSource.getCurrentUrl());

        // Here the scene transition that opens the viewer never ends, and the list is not laid out again.
        View one = moment(1);
        // The nine-picture grid is looked up before the first viewer opens, while the list is
        // still laid out.
        GridView nine = moments.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.gv_nine);
        one.findViewById(R.id.iv_only_one).performClick();
        BigPictureActivity picture = openNext(main, BigPictureActivity.class);
        assertEquals(1, ((ViewPager) picture.findViewById(R.id.view_pager)).getAdapter().getCount());
        assertEquals(9, nine.getAdapter().getCount());
        nine.getChildAt(4).performClick();
        picture = openNext(main, BigPictureActivity.class);
        // A single picture opens a viewer with one page, and cell 4 of the nine-grid opens its
        // viewer on page 4.
        assertEquals(4, ((ViewPager) picture.findViewById(R.id.view_pager)).getCurrentItem());

    }

    @Test
    public void likingAMomentCountsItAndTakingItBackUncountsIt() throws Exception {
        Drive.logIn(app);
        circle();
        assertEquals("2人点赞", lines(moment(0)).get(0));
        // Each step holds the agree button's expected label, the toast, and the expected first
        // line of the row. Liking takes the count from 2 to 3, and taking it back returns it to 2.
        String[][] steps = {{"赞", "点赞成功", "3人点赞"}, {"取消", "已取消点赞", "2人点赞"}};
        for (final String[] step : steps) {
            // The same popup button toggles, and its label shows which action comes next.
            moment(0).findViewById(R.id.iv_more).performClick();
            TextView agree = popup().findViewById(R.id.tv_agree);
            assertEquals(step[0], agree.getText().toString());
            agree.performClick();
            toast(step[1]);
            assertEquals(step[2], lines(moment(0)).get(0));
        }
        assertTrue(StandIn.requested("POST operate/likel"));
    }

    @Test
    public void commentAndReplyOnAMoment() throws Exception {
        Drive.logIn(app);
        circle();
        moment(1).findViewById(R.id.iv_more).performClick();
        popup().findViewById(R.id.tv_comment).performClick();
        // Text made only of spaces counts as empty and is not sent.
        send("评论", "  ");
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        send("评论", "很有启发");
        toast("评论成功");
        assertEquals("138****5678：很有启发", lines(moment(1)).get(2));

        RecyclerView comments = moment(1).findViewById(R.id.rv_comment);
        // Clicking someone else's comment opens the box as a reply to that person, which the hint
        // shows.
        comments.getChildAt(1).findViewById(R.id.tv_content).performClick();
        // Cleared so that the toast check below sees the reply's toast, not the one from the first
        // comment.
        ShadowToast.reset();
        send("回复小张：", "同意");
        toast("评论成功");
        assertEquals("138****5678回复小张：同意", lines(moment(1)).get(3));
        // A first-level comment and a reply go to different endpoints.
        assertTrue(StandIn.requested("POST comment/commentfirst") && StandIn.requested("POST comment/comment"));
    }

    @Test
    public void ownCommentIsCopiedAndDeleted() throws Exception {
        Drive.logIn(app);
        circle();
        String own = "138****5678回复小张：收藏了，谢谢分享";
        assertEquals(own, lines(moment(0)).get(2));
        RecyclerView comments = moment(0).findViewById(R.id.rv_comment);
        // Clicking one's own comment offers copy. The clipboard gets only the comment text,
        // without the name prefix.
        comments.getChildAt(2).findViewById(R.id.tv_content).performClick();
        popup().findViewById(R.id.tv_copy).performClick();
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("收藏了，谢谢分享", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // A long click offers delete, after which the line is gone from the row.
        comments.getChildAt(2).findViewById(R.id.tv_content).performLongClick();
        popup().findViewById(R.id.tv_delete).performClick();
        toast("删除成功");
        assertFalse(lines(moment(0)).contains(own));
        assertTrue(StandIn.requested("POST comment/del"));
    }

    @Test
    public void ownMomentIsDeletedAfterTheConfirm() throws Exception {
        Drive.logIn(app);
        circle();
        // The delete button shows only on the user's own moments: it is hidden on moment 0 and
        // visible on moment 4.
        assertEquals(View.GONE, moment(0).findViewById(R.id.tv_delete).getVisibility());
        View delete = moment(4).findViewById(R.id.tv_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认删除吗？", ((TextView) confirm.findViewById(R.id.dialog_content_text)).getText().toString());
        confirm.findViewById(R.id.tv_confirm).performClick();
        toast("删除成功");
        // Removing one row takes the count from 7 to 6.
        assertEquals(6, moments.getAdapter().getItemCount());
        assertTrue(StandIn.requested("POST largev/del"));
    }

    @Test
    public void momentDetailShowsLikesAndCommentsPageByPageAndTakesALikeACommentAndADeletion() throws Exception {
        Drive.logIn(app);
        circle();
        moment(0).performClick();
        DetailMomentActivity detail = openNext(main, DetailMomentActivity.class);
        final RecyclerView list = detail.findViewById(R.id.rv_comment);
        // Pages of 7 comments are asked for until there are 20 or more: the likes, 21 comments, the footer.
        waitFor(() -> list.getAdapter().getItemCount() == 23 ? true : null);
        idle(300);
        assertTrue(((TextView) detail.findViewById(R.id.tv_content)).getText().toString().startsWith("年底理财清单"));
        assertEquals("小张，老李", ((TextView) list.getChildAt(0).findViewById(R.id.tv_like_person)).getText().toString());
        NestedScrollView scroll = detail.findViewById(R.id.nested_scroll_view);
        // Scrolling the nested scroll view to its bottom asks for more comments, which takes the
        // count from 23 to 30.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight() - scroll.getHeight());
        waitFor(() -> list.getAdapter().getItemCount() == 30 ? true : null);

        detail.findViewById(R.id.iv_more).performClick();
        popup().findViewById(R.id.tv_agree).performClick();
        toast("点赞成功");
        idle(100);
        // Liking appends the user to the like line.
        assertEquals("小张，老李，138****5678", ((TextView) list.getChildAt(0).findViewById(R.id.tv_like_person)).getText().toString());

        ((EditText) detail.findViewById(R.id.et_comment)).setText("写得好");
        detail.findViewById(R.id.tv_send).performClick();
        // Sending a comment adds one item, taking the count from 30 to 31. Deleting the one at
        // child 2 brings it back to 30.
        waitFor(() -> list.getAdapter().getItemCount() == 31 ? true : null);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());

        list.getChildAt(2).findViewById(R.id.tv_content).performLongClick();
        popup().findViewById(R.id.tv_delete).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 30 ? true : null);
        assertTrue(StandIn.requested("POST largev/detail") && StandIn.requested("POST comment/llist"));
    }

    @Test
    public void linkMomentDetailOpensItsLink() throws Exception {
        // The detail reply is replaced with a moment that carries a title and a url, so the detail
        // screen has a link area to tap.
        StandIn.answer("largev/detail", "{\"code\": \"200\", \"msg\": \"\", \"data\": {\"id\": \"304\", \"vId\": \"v101\", "
                + "\"userName\": \"王理财\", \"type\": \"3\", \"title\": \"如何读懂基金定投\", \"content\": \"推荐一篇文章。\", "
                + "\"url\": \"{base}files/link.html\", \"images\": [], \"createTime\": \"2026-12-17 10:00\", \"isLike\": \"0\", \"likeEntities\": []}}");
        circle();
        moment(3).performClick();
        DetailMomentActivity detail = openNext(main, DetailMomentActivity.class);
        // Waits until the detail body is shown before tapping.
        waitFor(() -> detail.findViewById(R.id.nested_scroll_view).isShown() ? true : null);
        Drive.tap(detail.findViewById(R.id.ll_link));
        Drive.assertStarts(nextOf(detail), LinkActivity.class, "url", base + "files/link.html");
    }

    @Test
    public void bigVPublishesPictures() throws Exception {
        ReleaseActivity release = release("今天的市场观察。");
        pick(release, picture("a.png"), picture("b.png"));
        // Two pictures fill three cells in the release grid.
        assertEquals(3, ((GridView) release.findViewById(R.id.gv_release)).getAdapter().getCount());
        publish(release);
        assertTrue(StandIn.requested("POST image/uploadimg"));
    }

    @Test
    public void bigVPublishesALinkThatTheServerPreviews() throws Exception {
        ReleaseActivity release = release("推荐一篇文章。");
        release.findViewById(R.id.rl_release_link).performClick();
        Intent request = nextOf(release);
        // The link screen is opened from the intent that the release screen started. Its result
        // code and intent are handed back through receiveResult, and the release screen then
        // fetches a preview title.
        AddLinkActivity add = open(request, AddLinkActivity.class);
        ((EditText) add.findViewById(R.id.iv_add_link_edit)).setText(base + "files/link.html");
        add.findViewById(R.id.tv_add_link_commit).performClick();
        assertTrue(add.isFinishing());
        shadowOf(release).receiveResult(request, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        final TextView preview = release.findViewById(R.id.tv_analysis_text);
        // Waits for the preview title that the server sends before publishing.
        waitFor(() -> "如何读懂基金定投".equals(preview.getText().toString()) ? true : null);
        publish(release);
        assertTrue(StandIn.requested("POST largev/url"));
    }

    @Test
    public void bigVPublishesAVideo() throws Exception {
        ReleaseActivity release = release("十秒看懂复利。");
        // An 8-second video is within the limit, so its area is shown.
        pick(release, video(8));
        assertEquals(View.VISIBLE, release.findViewById(R.id.rl_video).getVisibility());
        publish(release);
        assertTrue(StandIn.requested("POST image/video"));
    }

    @Test
    public void publishChecksTheTextThePicturesTheVideoAndUnsavedContent() throws Exception {
        ReleaseActivity release = release("");
        // With empty text, publishing is refused with a toast.
        release.findViewById(R.id.tv_release_this).performClick();
        assertEquals("必须输入动态描述", ShadowToast.getTextOfLatestToast());
        EditText text = release.findViewById(R.id.id_editor_release);
        // Builds 1001 copies of one character (1001 null chars, each replaced), one past the point
        // where the editor shows its limit toast.
        text.setText(new String(new char[1001]).replace('\0', '字'));
        assertEquals("已达输入上限!", ShadowToast.getTextOfLatestToast());
        text.setText("年底理财清单");

        // A 12-second video is refused against the 10-second limit, and its area stays hidden.
        pick(release, video(12));
        assertEquals("视频不可超过10秒！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, release.findViewById(R.id.rl_video).getVisibility());
        Uri[] nine = new Uri[9];
        for (int i = 0; i < nine.length; i++) {
            nine[i] = picture(i + ".png");
        }
        // Nine pictures fill the grid. Another tap on the picture button then gives the
        // nine-picture toast.
        pick(release, nine);
        release.findViewById(R.id.rl_release_pic).performClick();
        assertEquals("您只能选择9张图片", ShadowToast.getTextOfLatestToast());

        // On this screen tv_confirm leaves after the unsaved-content dialog, unlike the question
        // form's dialog.
        release.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("内容尚未保存是否退出？", ((TextView) dialog.findViewById(R.id.dialog_content_text)).getText().toString());
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertTrue(release.isFinishing());
    }

    /**
     * The row of the moment at index (0 is 301), scrolled into view.
     */
    private View moment(int index) throws Exception {
        // The adapter position is index + 1 because position 0 is the banner. Scrolling first
        // makes the view holder exist, and idle lets it lay out.
        moments.scrollToPosition(index + 1);
        idle(100);
        return moments.findViewHolderForAdapterPosition(index + 1).itemView;
    }

    /**
     * The lines under a moment's row as shown: its likes, then its comments.
     */
    private List<String> lines(View row) {
        RecyclerView list = row.findViewById(R.id.rv_comment);
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView line = list.getChildAt(i).findViewById(R.id.tv_content);
            // Each child holds either a comment in tv_content or the like line in tv_like_person.
            // Children with neither are skipped.
            line = line != null ? line : (TextView) list.getChildAt(i).findViewById(R.id.tv_like_person);
            if (line != null) {
                lines.add(line.getText().toString());
            }
        }
        return lines;
    }

    /**
     * Types text into the open comment box (checking its hint) and sends it.
     */
    private void send(String hint, String text) throws Exception {
        // Polls until the latest dialog exists and is showing, then returns its input box.
        EditText input = waitFor(() -> {
            Dialog box = ShadowDialog.getLatestDialog();
            return box != null && box.isShowing() ? (EditText) box.findViewById(R.id.dialog_comment_content) : null;
        });
        assertEquals(hint, input.getHint().toString());
        input.setText(text);
        // Send is looked up through the input's root view because it sits in the dialog, not in
        // the activity.
        input.getRootView().findViewById(R.id.dialog_comment_send).performClick();
        idle(100);
    }

    /**
     * From the launcher to the release screen of a logged-in big-V, with text typed.
     */
    private ReleaseActivity release(String text) throws Exception {
        // Logs in before reaching the circle, so the release button is visible.
        Drive.logIn(app);
        View button = circle().getView().findViewById(R.id.iv_release);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        ReleaseActivity release = openNext(main, ReleaseActivity.class);
        ((EditText) release.findViewById(R.id.id_editor_release)).setText(text);
        return release;
    }

    /**
     * Taps the picture button and picks these files in the picker it opens.
     */
    private void pick(ReleaseActivity release, Uri... files) throws Exception {
        // Granted before the tap so that it opens the picker.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        release.findViewById(R.id.rl_release_pic).performClick();
        Intent picker = nextOf(release);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // One file goes in the data. With more than one, a ClipData also holds the first file
        // followed by the rest, so nine files give a clip of nine items.
        Intent result = new Intent().setData(files[0]);
        if (files.length > 1) {
            ClipData clip = ClipData.newRawUri("", files[0]);
            for (int i = 1; i < files.length; i++) {
                clip.addItem(new ClipData.Item(files[i]));
            }
            result.setClipData(clip);
        }
        shadowOf(release).receiveResult(picker, Activity.RESULT_OK, result);
        idle(100);
    }

    /**
     * An MP4 file of that length (in its "mvhd" box, which the stand-in reads), and the length the
     * host's player gives for it.
     */
    private Uri video(int seconds) throws IOException {
        File file = File.createTempFile("video", ".mp4");
        // An ISO MP4 mvhd box of 108 bytes: size, then type, timescale 1000 at offset 20, duration
        // seconds × 1000 at 24, and rate 1.0 (0x10000) at 28. For example, 8 s gives a duration of
        // 8000.
        ByteBuffer mvhd = ByteBuffer.allocate(108).putInt(108).put("mvhd".getBytes(StandardCharsets.US_ASCII));
        mvhd.putInt(12, 0).putInt(16, 0).putInt(20, 1000).putInt(24, seconds * 1000).putInt(28, 0x10000);
        // A 16-byte ftyp box followed by a moov box of 116 bytes (an 8-byte header plus the
        // 108-byte mvhd), 132 bytes in all.
        ByteBuffer mp4 = ByteBuffer.allocate(16 + 116).putInt(16).put("ftypisom".getBytes(StandardCharsets.US_ASCII))
                .putInt(512).putInt(116).put("moov".getBytes(StandardCharsets.US_ASCII)).put(mvhd.array());
        Files.write(file.toPath(), mp4.array());
        // ShadowMediaPlayer is given the same duration in milliseconds, so a length read through
        // the media player matches the file.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Uri.fromFile(file).toString()),
                new ShadowMediaPlayer.MediaInfo(seconds * 1000, 0));
        return Uri.fromFile(file);
    }

    private void publish(ReleaseActivity release) throws Exception {
        // A successful publish shows a toast, finishes the screen, and makes both the trendsfirst
        // and the trends requests.
        release.findViewById(R.id.tv_release_this).performClick();
        toast("发布成功");
        assertTrue(release.isFinishing());
        assertTrue(StandIn.requested("POST largev/trendsfirst") && StandIn.requested("POST largev/trends"));
    }
}
