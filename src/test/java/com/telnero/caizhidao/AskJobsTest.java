/*
 * Robolectric tests that drive the question flow through the real activities and check toasts,
 * started intents, view state and the requests StandIn recorded. Each test reaches the main screen
 * through Drive, then types into views and clicks them. The helpers build on each other: ask opens
 * the question form from the home tab, chooseType fills in a title and moves on to the category
 * screen, and invitation fetches the invite button of one row in a big-V list. The main field is
 * kept across calls within one test, so a second visit to the form starts from the same main
 * screen.
 */
package com.telnero.caizhidao;

import static com.telnero.caizhidao.Drive.idle;
import static com.telnero.caizhidao.Drive.nextOf;
import static com.telnero.caizhidao.Drive.openNext;
import static com.telnero.caizhidao.Drive.picture;
import static com.telnero.caizhidao.Drive.requested;
import static com.telnero.caizhidao.Drive.text;
import static com.telnero.caizhidao.Drive.toast;
import static com.telnero.caizhidao.Drive.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.telnero.caizhidao.activity.ChooseTypeActivity;
import com.telnero.caizhidao.activity.FailedPassActivity;
import com.telnero.caizhidao.activity.MainActivity;
import com.telnero.caizhidao.activity.MainContentActivity;
import com.telnero.caizhidao.activity.MineQuestionActivity;
import com.telnero.caizhidao.activity.ProblemSupplementActivity;
import com.telnero.caizhidao.activity.QuestionAnswerActivity;
import com.telnero.caizhidao.activity.SeeReasonActivity;
import com.telnero.caizhidao.loginmvp.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Asking a question (and inviting big-Vs to answer it) and the user's own questions, from the main
 * screen, with the backend stand-in answering.
 */
@RunWith(RobolectricTestRunner.class)
public class AskJobsTest {
    private Application app;
    /**
     * Created by ask on first use and kept for the rest of the test. myQuestionsOpenByTheirStatus
     * sets it directly.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // JUnit makes a new test instance for each test, so main starts out null and only the
        // application has to be built here.
        app = Drive.setUp();
    }

    /** The question form, from the home tab's floating ask bar. */
    private ProblemSupplementActivity ask() throws Exception {
        if (main == null) {
            main = Drive.launchToMain();
        }
        // Tab 0 is the home tab, and its rl view is the ask bar whose click starts the question
        // form.
        Drive.tab(main, 0).getView().findViewById(R.id.rl).performClick();
        return openNext(main, ProblemSupplementActivity.class);
    }

    private static EditText title(Activity ask) {
        return ask.findViewById(R.id.question_show);
    }

    /** Asks title and goes on to the categories. */
    private ChooseTypeActivity chooseType(String title) throws Exception {
        // chooseType goes through ask, so it reuses main when an earlier call in the same test
        // created it.
        ProblemSupplementActivity ask = ask();
        title(ask).setText(title);
        ask.findViewById(R.id.next_step).performClick();
        // Lets the click's work settle before the started activity is read.
        idle(50);
        return openNext(ask, ChooseTypeActivity.class);
    }

    private static View invitation(final RecyclerView bigVs, final int position) throws Exception {
        // waitFor polls until the row at that adapter position has a view holder, because the list
        // fills only after its data arrives. The row's invite_now view is then returned.
        return waitFor(() -> bigVs.findViewHolderForAdapterPosition(position)).itemView.findViewById(R.id.invite_now);
    }

    @Test
    public void askAQuestionWithAPictureThenInviteBigVs() throws Exception {
        // Logs in first. publishChecks shows that a logged-out publish goes to LoginActivity
        // instead.
        Drive.logIn(app);
        // Granted before the add-photo click so that the click leads straight to the picker.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        ProblemSupplementActivity ask = ask();
        title(ask).setText("年终奖适合一次性买基金吗");
        // Reading the title back shows that the form appends a question mark to what was typed.
        assertEquals("年终奖适合一次性买基金吗?", title(ask).getText().toString());
        ((EditText) ask.findViewById(R.id.question_description)).setText("年终奖五万元，打算放一年。");
        ((CheckBox) ask.findViewById(R.id.choose)).setChecked(true);
        ask.findViewById(R.id.add_photos_linear).performClick();
        Intent pick = nextOf(ask);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Answers the picker with one picture. Afterwards the image area is visible and the
        // add-photo button is disabled.
        shadowOf(ask).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture("photo.png")));
        idle(50);
        assertEquals(View.VISIBLE, ask.findViewById(R.id.relative_image).getVisibility());
        assertFalse(ask.findViewById(R.id.add_photos_linear).isEnabled());

        ask.findViewById(R.id.next_step).performClick();
        idle(50);
        ChooseTypeActivity types = openNext(ask, ChooseTypeActivity.class);
        final GridView grid = types.findViewById(R.id.grid);
        // waitFor keeps polling while the lambda returns null, so the ternary turns false into
        // null until the grid holds its four categories.
        waitFor(() -> grid.getChildCount() == 4 ? true : null);
        assertEquals("理财", text(grid.getChildAt(0), R.id.type_text));
        assertEquals(Color.WHITE, ((TextView) grid.getChildAt(0).findViewById(R.id.type_text)).getCurrentTextColor());
        // Next is clicked without tapping any category.
        types.findViewById(R.id.next_step).performClick();
        QuestionAnswerActivity invite = openNext(types, QuestionAnswerActivity.class);
        assertEquals("年终奖适合一次性买基金吗?", text(invite.getWindow().getDecorView(), R.id.about_question));
        // Publishing must have uploaded the picture, sent the content and made the quiz request.
        // Drive.requested checks each of these.
        requested("POST image/uploadimg");
        requested("POST question/content");
        requested("POST question/quiz");
        RecyclerView bigVs = invite.findViewById(R.id.question_recycler);
        invitation(bigVs, 0).performClick();
        // The row shows the invited state at once.
        assertEquals("已邀请", ((TextView) invitation(bigVs, 0)).getText().toString());
        invitation(bigVs, 2).performClick();
        requested("POST operate/quizcensus");
        // StandIn.requested only reports whether a call was made. It shows that no invite request
        // goes out while the screen stays open; the request is sent when back is pressed.
        assertFalse(StandIn.requested("POST question/invite"));
        invite.onBackPressed();
        requested("POST question/invite");
        // Leaving the invite screen also finishes the question form behind it.
        assertTrue(ask.isFinishing());
    }

    @Test
    public void abandoningTheQuestionKeepsADraftThatTheNextVisitRestores() throws Exception {
        ProblemSupplementActivity ask = ask();
        title(ask).setText("房贷要不要提前还");
        ((EditText) ask.findViewById(R.id.question_description)).setText("利率百分之四点九。");
        ((CheckBox) ask.findViewById(R.id.choose)).setChecked(true);
        ask.onBackPressed();
        // Back on a filled form opens a confirm dialog instead of leaving.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("放弃提问？", text(dialog.getWindow().getDecorView(), R.id.dialog_content_text));
        // On this form tv_confirm keeps the user on the form, and tv_cancel is the button that
        // leaves.
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertFalse(ask.isFinishing());
        ask.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(ask.isFinishing());

        // The next visit reuses main and restores the title (again with its question mark), the
        // description and the checkbox.
        ProblemSupplementActivity again = ask();
        assertEquals("房贷要不要提前还?", title(again).getText().toString());
        assertEquals("利率百分之四点九。", ((EditText) again.findViewById(R.id.question_description)).getText().toString());
        assertTrue(((CheckBox) again.findViewById(R.id.choose)).isChecked());
    }

    @Test
    public void titleChecks() throws Exception {
        // Three failing titles in turn: empty, too short, and too long. Each gets its own toast,
        // and no activity is started.
        ProblemSupplementActivity ask = ask();
        ask.findViewById(R.id.next_step).performClick();
        toast("您的问题不能为空");
        title(ask).setText("存钱");
        ask.findViewById(R.id.next_step).performClick();
        toast("问题长度不得低于5字");
        title(ask).setText("每个月工资八千元应该怎样分配到储蓄基金保险和日常消费里面比较合适?");
        ask.findViewById(R.id.next_step).performClick();
        toast("问题长度大于30字,请精简您的问题!");
        assertNull(shadowOf(ask).getNextStartedActivity());
    }

    @Test
    public void publishChecks() throws Exception {
        // Logged out, publishing from the category screen starts LoginActivity instead.
        ChooseTypeActivity types = chooseType("个人养老金账户值得开吗");
        types.findViewById(R.id.next_step).performClick();
        assertEquals(LoginActivity.class.getName(), nextOf(types).getComponent().getClassName());

        Drive.logIn(app);
        // With an empty category list, the screen shows none_image, and publishing then gives the
        // network toast.
        StandIn.answer("question/classify", "{\"code\":\"200\",\"msg\":\"\",\"data\":[]}");
        final ChooseTypeActivity none = chooseType("个人养老金账户值得开吗");
        waitFor(() -> none.findViewById(R.id.none_image).getVisibility() == View.VISIBLE ? true : null);
        none.findViewById(R.id.next_step).performClick();
        toast("请检查网络连接");

        // After StandIn.reset the categories load again, so the grid gets children, while
        // question/quiz answers with code 500.
        StandIn.reset();
        StandIn.answer("question/quiz", "{\"code\":\"500\",\"msg\":\"提问过于频繁\",\"data\":null}");
        ChooseTypeActivity types2 = chooseType("个人养老金账户值得开吗");
        final GridView grid = types2.findViewById(R.id.grid);
        waitFor(() -> grid.getChildCount() > 0 ? true : null);
        types2.findViewById(R.id.next_step).performClick();
        // A failed quiz still opens the invite screen, which shows error_image along with the
        // failure toast.
        QuestionAnswerActivity failed = openNext(types2, QuestionAnswerActivity.class);
        toast("提问失败");
        assertEquals(View.VISIBLE, failed.findViewById(R.id.error_image).getVisibility());
    }

    @Test
    public void myQuestionsOpenByTheirStatus() throws Exception {
        Drive.logIn(app);
        // question_ll on tab 2 opens the user's own question list.
        main = Drive.launchToMain();
        Drive.tab(main, 2).getView().findViewById(R.id.question_ll).performClick();
        MineQuestionActivity mine = openNext(main, MineQuestionActivity.class);
        final RecyclerView list = mine.findViewById(R.id.mine_question_rv);
        // Waits for at least four rows, one for each status handled below.
        waitFor(() -> list.getAdapter().getItemCount() >= 4 ? list : null);
        idle(100);
        assertEquals("2人评论", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.mine_question_title_status));
        assertEquals("审核未通过", text(list.findViewHolderForAdapterPosition(3).itemView, R.id.mine_question_title_status));

        // Row 0 has comments and opens MainContentActivity. Row 1 starts nothing.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        MainContentActivity answered = openNext(mine, MainContentActivity.class);
        waitFor(() -> text(answered.getWindow().getDecorView(), R.id.tv_main_content_title).length() > 0 ? true : null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertNull(shadowOf(mine).getNextStartedActivity());

        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Row 2 opens the invite screen for its question. Leaving it through back_layout sends the
        // invite request, just as back does after asking.
        QuestionAnswerActivity unanswered = openNext(mine, QuestionAnswerActivity.class);
        RecyclerView bigVs = unanswered.findViewById(R.id.question_recycler);
        invitation(bigVs, 1).performClick();
        assertEquals("年终奖适合一次性买基金吗?", text(unanswered.getWindow().getDecorView(), R.id.about_question));
        unanswered.findViewById(R.id.back_layout).performClick();
        requested("POST question/invite");

        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        // Row 3 was rejected. It opens FailedPassActivity with the stated reason, which links on
        // to SeeReasonActivity.
        FailedPassActivity failed = openNext(mine, FailedPassActivity.class);
        assertEquals("问题涉及具体个股推荐，不符合提问规范。", text(failed.getWindow().getDecorView(), R.id.pass_reason));
        failed.findViewById(R.id.see_reason_text).performClick();
        openNext(failed, SeeReasonActivity.class);

        mine.findViewById(R.id.mine_put_question).performClick();
        // The ask button on this list starts the form with the type extra "2".
        assertEquals("2", openNext(mine, ProblemSupplementActivity.class).getIntent().getStringExtra("type"));
    }
}
