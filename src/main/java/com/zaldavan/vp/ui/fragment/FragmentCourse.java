/*
 * Course home screen: loadData shows the loading dialog and asks CoursePresenter for courses, and
 * the presenter hands the result to showCourse. One RecyclerView (rvHot) lists hot courses and
 * carries a header view holding the ad banner, the "more" links and a horizontal list of the
 * newest courses. Both lists are fields that are handed to their adapters and refilled in place
 * before notifying the adapter. Tapping a course in either list opens SimplePlayerActivity with
 * that course's video, title and course id, and the "more" links and search field open other
 * screens.
 */
package com.zaldavan.vp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zaldavan.vp.R;
import com.zaldavan.vp.app.AppApplication;
import com.zaldavan.vp.model.entity.CourseEntity;
import com.zaldavan.vp.model.entity.VideoBean;
import com.zaldavan.vp.ui.activity.CourseMoreActivity;
import com.zaldavan.vp.ui.activity.SearchActivity_Course;
import com.zaldavan.vp.ui.activity.SimplePlayerActivity;
import com.zaldavan.vp.ui.adapter.CourseHotAdapter;
import com.zaldavan.vp.ui.adapter.CourseLatestAdapter;
import com.zaldavan.vp.ui.base.BaseFragmentX;
import com.zaldavan.vp.widgets.recycler.NestLinearLayoutManager;
import com.zaldavan.vp.widgets.recycler.NestRecyclerView;

import app.helper.CollectionUtils;
import app.helper.ImageLoader;
import app.helper.LinkJumpUtils;
import app.mvp.RequiresPresenter;
import app.presenter.CoursePresenter;
import app.view.CourseView;

import java.util.ArrayList;
import java.util.List;

/**
 * Names CoursePresenter as this fragment's presenter; loadData uses presenter without a null
 * check.
 */
@RequiresPresenter(value = CoursePresenter.class)
public class FragmentCourse extends BaseFragmentX<CoursePresenter> implements CourseView, View.OnClickListener {

    //header view
    public View headerView;
    public ImageView adImage;

    public TextView latestMoreText;
    public TextView hotMoreText;
    public NestRecyclerView latestRecyclerView;
    public CourseLatestAdapter latestAdapter;
    public NestLinearLayoutManager latestLayoutManager;

    public CourseHotAdapter hotAdapter;
    public LinearLayoutManager hotLayoutManager;

    @BindView(R.id.tv_search)
    public TextView tvSearch;
    @BindView(R.id.rv_hot)
    public RecyclerView rvHot;

    //data
    public List<VideoBean> latestList = new ArrayList<>();
    /**
     * Shared with hotAdapter in the same way as latestList.
     */
    public List<VideoBean> hotList = new ArrayList<>();


    /**
     * Arguments are an empty Bundle; the fragment reads none.
     */
    public static FragmentCourse newInstance() {
        Bundle args = new Bundle();
        FragmentCourse fragment = new FragmentCourse();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_course, container, false);
    }

    @Override
    public void loadData() {
        showLoading();
        presenter.loadCourse();
    }

    @Override
    public void initView() {
        // The header holds the banner, both "more" links and the newest-courses list; adding it to
        // hotAdapter lets the whole page scroll as one list.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.course_header, null);
        adImage = headerView.findViewById(R.id.iv_adv);
        latestMoreText = headerView.findViewById(R.id.tv_latest_more);
        hotMoreText = headerView.findViewById(R.id.tv_hot_more);
        latestRecyclerView = headerView.findViewById(R.id.rv_latest);
        latestAdapter = new CourseLatestAdapter(R.layout.item_course_latest, latestList);
        latestLayoutManager = new NestLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        latestRecyclerView.setLayoutManager(latestLayoutManager);
        latestRecyclerView.setAdapter(latestAdapter);
        latestAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // The position indexes latestList directly, since latestAdapter has no header.
                SimplePlayerActivity.startWithCacheKey(getContext(), latestList.get(position).getVideo(), latestList.get(position).getTitle(), latestList.get(position).getCourse_id());
            }
        });

        hotAdapter = new CourseHotAdapter(R.layout.item_course_hot, hotList);
        hotLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvHot.setLayoutManager(hotLayoutManager);
        // The header is added before the adapter is attached to rvHot.
        hotAdapter.addHeaderView(headerView);
        rvHot.setAdapter(hotAdapter);
        hotAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Uses i as an index into hotList for the tapped course's video, title and id.
                SimplePlayerActivity.startWithCacheKey(getContext(), hotList.get(i).getVideo(), hotList.get(i).getTitle(), hotList.get(i).getCourse_id());

            }
        });
        tvSearch.setOnClickListener(this);
        latestMoreText.setOnClickListener(this);
        hotMoreText.setOnClickListener(this);
    }


    @Override
    public void showCourse(CourseEntity data) {
        // Null data changes nothing; a null ad leaves the banner as it was, and a null or empty
        // list keeps its previous contents, so a reload that returns no courses does not clear the
        // screen.
        if (data != null) {
            CourseEntity.AdBean ad = data.getAd();
            if (ad != null) {
                // The ad image is loaded at the screen width taken from
                // AppApplication.screenWidth.
                ImageLoader.getInstance().displayScaledHeight(ad.getImage(), AppApplication.screenWidth, adImage);
                // Each call replaces the banner's click handler, so a tap always uses the latest
                // ad's link type, value and title.
                adImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LinkJumpUtils.jump(getContext(), ad.getLink_type(), ad.getLink_value(), ad.getTitle());
                    }
                });
            }
            List<VideoBean> latest = data.getNewest();
            if (CollectionUtils.isNotEmpty(latest)) {
                latestList.clear();
                latestList.addAll(latest);
                latestAdapter.notifyDataSetChanged();
            }
            List<VideoBean> hot = data.getHot();
            if (CollectionUtils.isNotEmpty(hot)) {
                hotList.clear();
                hotList.addAll(hot);
                hotAdapter.notifyDataSetChanged();
            }

        }
    }


    @Override
    public void onClick(View v) {
        // Both "more" links open CourseMoreActivity, with 1 for hot courses and 0 for the newest;
        // the search field opens the course search screen.
        switch (v.getId()) {
            case R.id.tv_hot_more:
                CourseMoreActivity.launch(getContext(), 1);
                break;
            case R.id.tv_latest_more:
                CourseMoreActivity.launch(getContext(), 0);
                break;
            case R.id.tv_search:
                SearchActivity_Course.start(getContext());
                break;
            default:
                break;

        }
    }
}
