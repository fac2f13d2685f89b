/*
 * Shows one of four text documents, chosen by a string extra, as HTML in a single text view.
 * initViews maps the extra to a toolbar title and a content id from "1" to "4" and asks the
 * presenter for that content. onContentLoaded renders the returned string, and onLoadFailed shows
 * the error message. An extra that matches none of the four constants sets no title and starts no
 * request.
 */
package com.zaldavan.vp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.zaldavan.vp.R;
import com.zaldavan.vp.model.constant.C;
import com.zaldavan.vp.ui.base.ToolbarActivity;

import app.mvp.RequiresPresenter;
import app.presenter.CommonPresenter;
import app.helper.HtmlUtils;
import app.helper.ToastUtils;
import app.view.CommonView;

@RequiresPresenter(CommonPresenter.class)
public class CommonActivity extends ToolbarActivity<CommonPresenter> implements CommonView {
    @BindView(R.id.tv_content)
    public TextView tvContent;
    public String type;

    /**
     * The bundle must carry the document type as a string under INTENT_COMMON_KEY; with a null
     * bundle the extra is unset, so nothing loads.
     */
    public static void launch(Context context, Bundle bundle) {
        Intent intent = new Intent(context, CommonActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @Override
    public void readArguments(Bundle bundle) {
        initLayout(R.layout.activity_common, 0);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        // The type is read here rather than in readArguments, and the title is set only after the
        // layout from readArguments exists.
        type = getIntent().getStringExtra(C.IntentKey.INTENT_COMMON_KEY);
        if (C.IntentKey.FROM_TYPE_AGREEMENT.equals(type)) {
            setTitleText("用户协议");
            showLoading();
            presenter.loadContent("1");
        } else if (C.IntentKey.FROM_TYPE_POLICY.equals(type)) {
            showLoading();
            setTitleText("隐私协议");
            presenter.loadContent("2");
        }else if (C.IntentKey.FROM_TYPE_GUIDE.equals(type)) {
            showLoading();
            setTitleText("新手指导");
            presenter.loadContent("3");
        }else if (C.IntentKey.FROM_TYPE_DISCLAIMER.equals(type)) {
            showLoading();
            setTitleText("免责声明");
            presenter.loadContent("4");
        }
    }


    /**
     * Failures only show a toast. CommonPresenter hides the loading view shown in initView before
     * either answer.
     */
    @Override
    public void onLoadFailed(int code, String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onContentLoaded(String msg) {
        // HtmlUtils sets the returned string as formatted content in tvContent.
        HtmlUtils.setContent(tvContent, msg);
    }
}
