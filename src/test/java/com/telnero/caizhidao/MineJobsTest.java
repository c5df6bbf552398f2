/*
 * Drives the Mine tab of a logged-in user under Robolectric. It covers the profile header and its
 * popup, profile editing through dialogs and chained pickers, the collection and like lists, the
 * invitation code and its WeChat poster, feedback with pictures, settings, and the input checks.
 * setUp logs in, grants storage and camera permissions, and keeps the main activity and Mine view
 * in fields that every test starts from. Picker and child-screen results are fed back by hand with
 * receiveResult. Server effects are checked with StandIn.requested or by polling saved preferences
 * through stored.
 */
package com.telnero.caizhidao;

import static com.telnero.caizhidao.Drive.idle;
import static com.telnero.caizhidao.Drive.installWeChat;
import static com.telnero.caizhidao.Drive.launchToMain;
import static com.telnero.caizhidao.Drive.nextOf;
import static com.telnero.caizhidao.Drive.open;
import static com.telnero.caizhidao.Drive.openNext;
import static com.telnero.caizhidao.Drive.picture;
import static com.telnero.caizhidao.Drive.tab;
import static com.telnero.caizhidao.Drive.tap;
import static com.telnero.caizhidao.Drive.text;
import static com.telnero.caizhidao.Drive.toast;
import static com.telnero.caizhidao.Drive.type;
import static com.telnero.caizhidao.Drive.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.dev.rxnetmodule.util.SPUtil;
import com.flyco.tablayout.SlidingTabLayout;
import com.telnero.caizhidao.activity.AboutAppActivity;
import com.telnero.caizhidao.activity.CityActivity;
import com.telnero.caizhidao.activity.CollectionActivity;
import com.telnero.caizhidao.activity.EditProfileActivity;
import com.telnero.caizhidao.activity.InformationSelectionDetailsActivity;
import com.telnero.caizhidao.activity.MainActivity;
import com.telnero.caizhidao.activity.MainContentActivity;
import com.telnero.caizhidao.activity.MessageActivity;
import com.telnero.caizhidao.activity.MineQuestionActivity;
import com.telnero.caizhidao.activity.SelectionAreaActivity;
import com.telnero.caizhidao.activity.SharedLinkActivity;
import com.telnero.caizhidao.activity.SystemSettingActivity;
import com.telnero.caizhidao.activity.UserFeedbackActivity;
import com.telnero.caizhidao.activity.WXSharedImageActivity;
import com.telnero.caizhidao.customview.UpdateDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The jobs of the Mine tab (profile, edit profile, collections and likes, invitation code,
 * feedback, settings), each from the main screen of a logged-in user, with the stand-in answering.
 */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {
    private Application app;
    /**
     * Rebuilt before each test by setUp: main is the launched MainActivity and mine the view of
     * its third tab, which every test taps through.
     */
    private MainActivity main;
    private View mine;

    @Before
    public void setUp() throws Exception {
        app = Drive.setUp();
        Drive.logIn(app);
        // Granted up front so the avatar and feedback picture flows reach their pickers without a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        main = launchToMain();
        mine = tab(main, 2).getView();
    }

    private void stored(final String key, final String value) throws Exception {
        // Polls the preferences until key holds value, since the server answer and the save come
        // after the tap returns.
        waitFor(() -> value.equals(SPUtil.getFormKey(app, key)) ? true : null);
    }

    private static Intent picked(Uri... pictures) {
        // Builds a picker result that carries every URI in ClipData: the first seeds the clip and
        // the rest are added as items, so three URIs give a three-item clip. At least one URI is
        // needed, or pictures[0] throws.
        ClipData clip = ClipData.newRawUri("", pictures[0]);
        for (int i = 1; i < pictures.length; i++) {
            clip.addItem(new ClipData.Item(pictures[i]));
        }
        Intent picked = new Intent();
        picked.setClipData(clip);
        return picked;
    }

    private static void tapItem(final RecyclerView list, int position) throws Exception {
        // Waits until a view holder is bound at that adapter position, then taps its item view.
        tap(waitFor(() -> list.findViewHolderForAdapterPosition(position)).itemView);
    }

    private static void tapItem(final AdapterView<?> list, int position) throws Exception {
        // getChildAt counts visible children, so it matches the adapter position only while the
        // list sits at the top; performItemClick then fires the list's item listener.
        View item = waitFor(() -> list.getChildAt(position));
        list.performItemClick(item, position, list.getItemIdAtPosition(position));
    }

    @Test
    public void mineShowsTheUserWithMaskedPhoneAndMembershipYears() throws Exception {
        // Logged in, the login prompt is gone and the header shows the masked phone, the
        // ordinary-user avatar resource and the membership years.
        assertEquals(View.GONE, mine.findViewById(R.id.login_ll).getVisibility());
        assertEquals("138****5678", text(mine, R.id.user_name_text));
        assertEquals(R.drawable.ordinary_user, shadowOf(((ImageView) mine.findViewById(R.id.user_imageView))
                .getDrawable()).getCreatedFromResId());
        assertEquals("2年", text(mine, R.id.user_year_text));
        tap(mine.findViewById(R.id.user_year_rl));
        // The years row opens a popup that closes on its own: it is up after the tap and gone
        // after 2.1 seconds of idle time.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals("您已加入融贝2年", text(popup.getContentView(), R.id.user_prompt_text));
        idle(2100);
        assertFalse(popup.isShowing());
        tap(mine.findViewById(R.id.message_ll));
        // The message and question entries each start their screen straight from the main
        // activity.
        assertEquals(MessageActivity.class.getName(), nextOf(main).getComponent().getClassName());
        tap(mine.findViewById(R.id.question_ll));
        assertEquals(MineQuestionActivity.class.getName(), nextOf(main).getComponent().getClassName());
    }

    @Test
    public void editProfileSendsEachChangeToTheServerAndStoresIt() throws Exception {
        tap(mine.findViewById(R.id.login_after_ll));
        EditProfileActivity edit = openNext(main, EditProfileActivity.class);
        assertEquals("13812345678", text(edit, R.id.user_name_text));

        tap(edit.findViewById(R.id.user_name_rl));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The nickname goes through the server first: stored waits for the new name to be saved,
        // and only then is the profile row checked.
        type(dialog.findViewById(R.id.edit_username), "小财迷");
        tap(dialog.findViewById(R.id.edit_confirm_tv));
        stored("nickname", "小财迷");
        assertEquals("小财迷", text(edit, R.id.user_name_text));

        tap(edit.findViewById(R.id.user_sex_rl));
        dialog = ShadowDialog.getLatestDialog();
        // Choosing woman stores the sex code 2 and shows its label.
        tap(dialog.findViewById(R.id.woman_rb));
        tap(dialog.findViewById(R.id.edit_confirm_tv));
        stored("usersex", "2");
        assertEquals("女", text(edit, R.id.user_sex_text));

        tap(edit.findViewById(R.id.user_age_rl));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 4 is May and the stored value reads month
        // 05.
        date.updateDate(1990, 4, 1);
        tap(date.getButton(DialogInterface.BUTTON_POSITIVE));
        stored("userage", "1990-05-01");
        assertEquals("1990-05-01", text(edit, R.id.user_age_text));

        tap(edit.findViewById(R.id.user_ctry_rl));
        Intent toArea = nextOf(edit);
        SelectionAreaActivity area = open(toArea, SelectionAreaActivity.class);
        // Area item 0 starts the city list, and city item 2 completes the stored region. The test
        // relays results in that order: the city's result to the area screen first, then the
        // area's result to the edit screen.
        tapItem((AdapterView<?>) area.findViewById(R.id.area_listview), 0);
        Intent toCity = nextOf(area);
        CityActivity city = open(toCity, CityActivity.class);
        tapItem((AdapterView<?>) city.findViewById(R.id.city_listview), 2);
        shadowOf(area).receiveResult(toCity, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        shadowOf(edit).receiveResult(toArea, shadowOf(area).getResultCode(), shadowOf(area).getResultIntent());
        stored("usercity", "北京市-朝阳区");
        assertEquals("北京市-朝阳区", text(edit, R.id.user_ctry_text));

        tap(edit.findViewById(R.id.change_user_image_rl));
        // The avatar dialog's album choice starts an ACTION_PICK intent, answered here with a
        // picture URI.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.openPhones));
        Intent album = nextOf(edit);
        assertEquals(Intent.ACTION_PICK, album.getAction());
        shadowOf(edit).receiveResult(album, Activity.RESULT_OK, new Intent().setData(picture("me.png")));
        // The avatar is saved once the stored image address points under the uploads path of
        // StandIn's base address; the check after it confirms both the upload and the my/edit
        // call.
        waitFor(() -> SPUtil.getFormKey(app, "userImage").startsWith(StandIn.start() + "uploads/") ? true : null);
        assertTrue(StandIn.requested("POST image/uploadimg") && StandIn.requested("POST my/edit"));
    }

    @Test
    public void collectionsAndLikesListQuestionsAndNewsThatOpen() throws Exception {
        tap(mine.findViewById(R.id.collection_ll));
        CollectionActivity collect = openNext(main, CollectionActivity.class);
        assertEquals("我的收藏", text(collect, R.id.text_tv));
        // The collection screen opens on its questions list, whose row 0 opens question 101.
        // Tapping the title view of tab 1 moves to the news list, whose row 1 opens article 202.
        tapItem((RecyclerView) collect.findViewById(R.id.qa_rv), 0);
        Intent question = nextOf(collect);
        assertEquals(MainContentActivity.class.getName(), question.getComponent().getClassName());
        assertEquals("101", question.getStringExtra("id"));
        tap(((SlidingTabLayout) collect.findViewById(R.id.collection_tabLayout)).getTitleView(1));
        tapItem((RecyclerView) collect.findViewById(R.id.news_rl), 1);
        Intent article = nextOf(collect);
        assertEquals(InformationSelectionDetailsActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("202", article.getStringExtra("oid"));
        assertTrue(StandIn.requested("POST my/collect"));

        // my/like is answered with an empty data array, so the same CollectionActivity, opened
        // from the likes row, shows its empty image and message.
        StandIn.answer("my/like", "{\"code\":\"200\",\"msg\":\"\",\"data\":[]}");
        tap(mine.findViewById(R.id.point_praise_rl));
        final CollectionActivity likes = openNext(main, CollectionActivity.class);
        assertEquals("我的点赞", text(likes, R.id.text_tv));
        waitFor(() -> likes.findViewById(R.id.mine_question_empty_img).isShown() ? true : null);
        assertEquals("暂时没有任何点赞", text(likes, R.id.empty_text));
    }

    @Test
    public void invitationCodeCopiesAndFillsAndItsPosterGoesToWeChat() throws Exception {
        tap(mine.findViewById(R.id.shared_rl));
        final SharedLinkActivity share = openNext(main, SharedLinkActivity.class);
        // The code arrives from the server, so the test waits for the text view to hold it before
        // copying.
        waitFor(() -> "CZD8K2".equals(text(share, R.id.invitation_code)) ? true : null);
        tap(share.findViewById(R.id.copy_invitation_code));
        toast("复制成功");
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("CZD8K2", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        tap(share.findViewById(R.id.fill_invitation_code_text));
        Dialog fill = ShadowDialog.getLatestDialog();
        // An empty code is refused with a toast and the dialog stays open, so typing and
        // committing again happen in the same dialog.
        tap(fill.findViewById(R.id.commit_invitation_code));
        toast("邀请码不能为空");
        type(fill.findViewById(R.id.edit_invitation_code), "AB12CD");
        tap(fill.findViewById(R.id.commit_invitation_code));
        toast("提交成功");
        // A successful commit closes the dialog, stores the code under userinvitationcode and
        // hides the fill link with INVISIBLE.
        assertFalse(fill.isShowing());
        assertEquals("AB12CD", SPUtil.getFormKey(app, "userinvitationcode"));
        assertEquals(View.INVISIBLE, share.findViewById(R.id.fill_invitation_code_text).getVisibility());

        tap(share.findViewById(R.id.go_applyCode));
        WXSharedImageActivity poster = openNext(share, WXSharedImageActivity.class);
        assertEquals("CZD8K2", text(poster, R.id.invitation_code));
        installWeChat();
        assertEquals("微信好友", text(poster, R.id.shared_wechat_friend));
        // The share tap comes after installWeChat. The started intent targets the WeChat package
        // with the session scene and non-empty image bytes, and the poster screen finishes.
        tap(poster.findViewById(R.id.shared_wechat_friend));
        Intent toWeChat = nextOf(poster);
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        assertEquals(SendMessageToWX.Req.WXSceneSession, toWeChat.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
        assertTrue(toWeChat.getByteArrayExtra("_wximageobject_imageData").length > 0);
        assertTrue(poster.isFinishing());
    }

    @Test
    public void feedbackWithTwoPicturesIsUploadedAndSent() throws Exception {
        UserFeedbackActivity feedback = feedbackAskingForPictures();
        Intent picker = nextOf(feedback);
        // The feedback screen asks through ACTION_GET_CONTENT; two picked pictures fill its slots
        // and hide the add button.
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(feedback).receiveResult(picker, Activity.RESULT_OK, picked(picture("a.png"), picture("b.png")));
        assertEquals(View.GONE, feedback.findViewById(R.id.add_image).getVisibility());
        tap(feedback.findViewById(R.id.bt_commit_opinion));
        toast("提交成功");
        assertTrue(feedback.isFinishing());
        // Sending both uploads the pictures and posts the feedback through the two feedback calls.
        assertTrue(StandIn.requested("POST image/upload") && StandIn.requested("POST feedback/feedbackfirst")
                && StandIn.requested("POST feedback/index"));
    }

    @Test
    public void feedbackWithAnUnreadablePictureSendsTheText() throws Exception {
        UserFeedbackActivity feedback = feedbackAskingForPictures();
        // A picture the content resolver has no row for: its path can't be read.
        shadowOf(feedback).receiveResult(nextOf(feedback), Activity.RESULT_OK, picked(Uri.parse("content://media/external/images/media/9")));
        // Even though the picture path can't be read, the text still goes out and the submit
        // reports success.
        tap(feedback.findViewById(R.id.bt_commit_opinion));
        toast("提交成功");
        assertTrue(StandIn.requested("POST feedback/feedbackfirst"));
    }

    /** Opens the feedback screen, fills in the opinion and phone, and taps to add pictures. */
    private UserFeedbackActivity feedbackAskingForPictures() throws Exception {
        tap(mine.findViewById(R.id.user_feedback_rl));
        UserFeedbackActivity feedback = openNext(main, UserFeedbackActivity.class);
        type(feedback.findViewById(R.id.id_editor_detail_opinion), "资讯页面加载有点慢");
        type(feedback.findViewById(R.id.id_editor_detail_phone), "13812345678");
        // The picker intent stays queued for the caller to read with nextOf and answer.
        tap(feedback.findViewById(R.id.add_image));
        return feedback;
    }

    @Test
    public void settingsSwitchPushCheckForUpdatesShowAboutAndOpenTheProfile() throws Exception {
        tap(mine.findViewById(R.id.user_setting_rl));
        SystemSettingActivity settings = openNext(main, SystemSettingActivity.class);
        CheckBox push = settings.findViewById(R.id.setting_switch);
        // The box starts unchecked while push_status is true. The tap asks to confirm turning push
        // off, and cancel leaves both as they were. After the second tap the box is checked and
        // push_status is false, so a checked box stands for push off.
        tap(push);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("关闭推送，您可能会错过重要通知", text(confirm.getWindow().getDecorView(), R.id.dialog_content_text));
        tap(confirm.findViewById(R.id.tv_cancel));
        assertFalse(push.isChecked());
        assertTrue(SPUtil.getBooleanFromKey(app, "push_status"));
        tap(push);
        assertTrue(push.isChecked());
        assertFalse(SPUtil.getBooleanFromKey(app, "push_status"));

        // The last dialog before the tap is kept so waitFor can tell when the update check has
        // shown a new one.
        final Dialog before = ShadowDialog.getLatestDialog();
        tap(settings.findViewById(R.id.check_update));
        Dialog update = waitFor(() -> ShadowDialog.getLatestDialog() != before ? ShadowDialog.getLatestDialog() : null);
        // With the default version reply the check shows an UpdateDialog, which is dismissed
        // before the next check.
        assertTrue(update instanceof UpdateDialog && update.isShowing());
        update.dismiss();
        // With this version reply, the same check ends in the up-to-date toast instead of a
        // dialog.
        StandIn.answer("my/version", "{\"code\":\"200\",\"msg\":\"\",\"data\":{\"version_code\":\"30\",\"file_url\":\"\","
                + "\"force_update\":\"0\",\"http_status\":\"0\",\"update_info\":\"\",\"service_num\":\"\"}}");
        tap(settings.findViewById(R.id.check_update));
        toast("当前已是最新版本！");

        tap(settings.findViewById(R.id.caizhidao_about));
        AboutAppActivity about = openNext(settings, AboutAppActivity.class);
        assertEquals("版本：3.0", text(about, R.id.edition_version));
        // The profile row in settings starts the edit profile screen.
        tap(settings.findViewById(R.id.user_data));
        assertEquals(EditProfileActivity.class.getName(), nextOf(settings).getComponent().getClassName());
    }

    @Test
    public void feedbackAndNicknameChecksShowTheirMessages() throws Exception {
        tap(mine.findViewById(R.id.user_feedback_rl));
        UserFeedbackActivity feedback = openNext(main, UserFeedbackActivity.class);
        // Each refused submit leaves the screen open, so the fields are corrected one at a time.
        // The checks run in turn: an empty opinion, then text over the input cap (121 copies of
        // one character, refused while typing), then a missing and then a seven-digit phone
        // number.
        tap(feedback.findViewById(R.id.bt_commit_opinion));
        toast("反馈意见不能为空!");
        type(feedback.findViewById(R.id.id_editor_detail_opinion), new String(new char[121]).replace('\0', '慢'));
        toast("已达输入上限!");
        type(feedback.findViewById(R.id.id_editor_detail_opinion), "资讯页面加载有点慢");
        tap(feedback.findViewById(R.id.bt_commit_opinion));
        toast("手机号码不能为空!");
        type(feedback.findViewById(R.id.id_editor_detail_phone), "1381234");
        tap(feedback.findViewById(R.id.bt_commit_opinion));
        toast("手机号码格式不正确!");
        // The system picker doesn't keep to the two pictures the screen asks for.
        tap(feedback.findViewById(R.id.add_image));
        shadowOf(feedback).receiveResult(nextOf(feedback), Activity.RESULT_OK, picked(picture("a.png"), picture("b.png"), picture("c.png")));
        // With three pictures already taken, another tap on add is refused with the two-picture
        // toast.
        tap(feedback.findViewById(R.id.add_image));
        toast("您只能选择2张图片");

        tap(mine.findViewById(R.id.login_after_ll));
        EditProfileActivity edit = openNext(main, EditProfileActivity.class);
        tap(edit.findViewById(R.id.user_name_rl));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A blank name and one with a punctuation mark are both refused, and the stored nickname
        // stays the phone number it held after login.
        type(dialog.findViewById(R.id.edit_username), " ");
        tap(dialog.findViewById(R.id.edit_confirm_tv));
        toast("昵称不能为空");
        type(dialog.findViewById(R.id.edit_username), "小财迷!");
        tap(dialog.findViewById(R.id.edit_confirm_tv));
        toast("昵称格式不正确");
        assertEquals("13812345678", SPUtil.getFormKey(app, "nickname"));
    }
}
