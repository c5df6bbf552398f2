/*
 * Lets the user pick a category for a question passed in through the intent, then hands the
 * question on to QuestionAnswerActivity. init reads the extras and trims a doubled question mark
 * from the end of the text. intData fetches the list of categories without caching, selects the
 * first entry by default and follows taps on the grid. Publishing first requires a stored
 * "userUuid" and sends the user to LoginActivity if there is none; otherwise it clears the saved
 * draft values and forwards the question, the chosen category and the image, vid and type extras.
 */
package com.telnero.caizhidao.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dev.rxnetmodule.base.ActivityLifeCycleEvent;
import com.dev.rxnetmodule.enity.HttpResult;
import com.dev.rxnetmodule.enity.TypeBeanHighLevel;
import com.dev.rxnetmodule.http.Api;
import com.dev.rxnetmodule.http.HttpUtil;
import com.dev.rxnetmodule.http.ProgressSubscriber;
import com.dev.rxnetmodule.util.CacheMode;
import com.dev.rxnetmodule.util.SPUtil;
import com.telnero.caizhidao.R;
import com.telnero.caizhidao.adapter.QuestionTypeAdapter;
import com.telnero.caizhidao.common.BaseActivity;
import com.telnero.caizhidao.customview.MyGridView;
import com.telnero.caizhidao.enity.QuestionBean;
import com.telnero.caizhidao.loginmvp.LoginActivity;
import com.telnero.caizhidao.utils.DeafultToast;
import com.telnero.caizhidao.utils.LogUtil;
import com.telnero.caizhidao.utils.NetworkUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseTypeActivity extends BaseActivity {

    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.next_step)
    TextView nextStep;
    @BindView(R.id.grid)
    MyGridView grid;
    @BindView(R.id.none_image)
    RelativeLayout none_image;
    @BindView(R.id.scroll_grid)
    ScrollView scroll_grid;

    private String type;
    private String image;
    /**
     * Set from the "vid" extra and forwarded unchanged when publishing.
     */
    private String vid;//大V选择提问传vid
    private QuestionTypeAdapter adapter;
    private QuestionBean question;
    private List<TypeBeanHighLevel> list;
    /**
     * The category sent on publish: the first entry after loading, then whichever grid item was
     * tapped last.
     */
    private TypeBeanHighLevel current_bean;

    @Override
    protected int getLayoutResource() {
        return R.layout.choosetype_activity;
    }

    @Override
    protected void init() {
        setTitleStyle(R.color.white,R.color.white);
        commonTitle.setText("选择分类");
        nextStep.setText("发布");
        question = (QuestionBean) getIntent().getSerializableExtra("question");
        image = getIntent().getStringExtra("image");
        type = getIntent().getStringExtra("type");
        vid = getIntent().getStringExtra("vid");
        // The intent must carry a question with at least two characters, since the last two are
        // read one at a time. Example: "为什么？？" becomes "为什么？", and a mixed "?？" ending is trimmed
        // the same way.
        String q = question.getQuestion();
        // 如果以两个问号结尾，就截掉最后一个
        String end_string1 = q.substring(q.length()-2,q.length()-1);
        String end_string2 = q.substring(q.length()-1,q.length());
        if((end_string1.equals("?") || end_string1.equals("？") ) && (end_string2.equals("?") || end_string2.equals("？"))){
            question.setQuestion(q.substring(0,q.length()-1));
        }
    }
    //后台获取让提问者所有的问题分类
    private void typeClient() {
        Map<String,String> params = new HashMap<>();
        // "uid" is sent only when the question has a vid; otherwise the request has no parameters.
        if (!TextUtils.isEmpty(question.getVid())){
            params.put("uid",question.getVid());
        }

        Observable<HttpResult<List<TypeBeanHighLevel>>> observable = Api.getDefault()
                .getType(params);

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<TypeBeanHighLevel>>(ChooseTypeActivity.this) {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            protected void onSuccess(List<TypeBeanHighLevel> result) {

                list = result;
                try {
                    // A null or empty result makes this line throw, and the catch turns that into
                    // the empty-state view instead of the grid.
                    current_bean = list.get(0);
                    adapter = new QuestionTypeAdapter(list, ChooseTypeActivity.this);
                    grid.setAdapter(adapter);
                }catch (Exception e){
                    try {
                        none_image.setVisibility(View.VISIBLE);
                        scroll_grid.setVisibility(View.GONE);
                    }catch (Exception e1){
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            protected void onError(String message) {

                // A failed request shows the same empty-state view as an empty result.
                LogUtil.e("Error---"+message);
                none_image.setVisibility(View.VISIBLE);
                scroll_grid.setVisibility(View.GONE);
            }
        }, "typeClient", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, CacheMode.NO_CACHE);
    }

    @Override
    protected void intData() {
        typeClient();
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                                    long arg3) {
                // The adapter is told the tapped position and redrawn, and current_bean follows
                // the same index into list.
                adapter.notifly(position);
                adapter.notifyDataSetChanged();
                current_bean = list.get(position);
            }
        });
    }

    @OnClick({R.id.back_layout, R.id.next_step})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.next_step:
                // An empty stored user id counts as logged out; the login screen opens and this
                // screen stays.
                if (TextUtils.isEmpty(SPUtil.getFormKey(ChooseTypeActivity.this,"userUuid"))){
                    startActivity(new Intent(ChooseTypeActivity.this, LoginActivity.class));
                } else {
                    Intent intent = new Intent(ChooseTypeActivity.this, QuestionAnswerActivity.class);
                    // If any of the three conditions fails, including when no category is
                    // selected, the same network toast is shown.
                    if (question != null && current_bean != null && NetworkUtils.isConnected()) {
                        // The button is disabled so that a second tap can't open another
                        // QuestionAnswerActivity before finish takes effect.
                        nextStep.setEnabled(false);
                        // The saved draft question, description and image are cleared and the
                        // draft status is set to false before moving on.
                        SPUtil.setValue(ChooseTypeActivity.this, "current_question", ""); // 清空保存的问题信息
                        SPUtil.setValue(ChooseTypeActivity.this, "current_description", "");
                        SPUtil.setValue(ChooseTypeActivity.this, "current_image", "");
                        SPUtil.setBooleanValue(ChooseTypeActivity.this, "current_status", false);
                        intent.putExtra("question", question);
                        intent.putExtra("kind", current_bean);
                        intent.putExtra("image", image);
                        intent.putExtra("vid", vid);
                        intent.putExtra("type",type);
                        startActivity(intent);
                        finish();
                    } else {
                        DeafultToast.show( "请检查网络连接");
                    }
                }
                break;
            default:
                break;
        }
    }
}
