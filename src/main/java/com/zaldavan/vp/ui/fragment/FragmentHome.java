/*
 * Runs the home screen: loadData works out image widths and asks the presenter for home data and
 * notices, and onHomeLoaded fills the banner, its background colour, the ad images and the
 * category strip, then requests page 1 of the video list for the first category. onHomeListLoaded
 * replaces or appends list items depending on the shared refreshing flag, and it advances page.
 * Category clicks, the filter popup and pull-to-refresh reset the shared paging state (page,
 * cateId, sort) before asking for new data. The data callbacks use the adapters and load-more
 * module that initView creates. An app-bar offset listener enables swipe-to-refresh only when the
 * header is fully expanded, and it switches the status-bar colour.
 */
package com.zaldavan.vp.ui.fragment;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.zaldavan.vp.R;
import com.zaldavan.vp.app.AppApplication;
import com.zaldavan.vp.model.entity.HomeEntity;
import com.zaldavan.vp.model.entity.HomeListEntity;
import com.zaldavan.vp.ui.activity.MineCustomerActivity;
import com.zaldavan.vp.ui.activity.SearchActivity_Home;
import com.zaldavan.vp.ui.activity.VideoDetailActivity;
import com.zaldavan.vp.ui.adapter.HomeBannerAdapter;
import com.zaldavan.vp.ui.adapter.HomeCategoryAdapter;
import com.zaldavan.vp.ui.adapter.HomeListAdapter;
import com.zaldavan.vp.ui.base.BaseFragmentX;
import com.zaldavan.vp.widgets.popup.PopHomeFilter;
import com.zaldavan.vp.widgets.recycler.NestLinearLayoutManager;
import com.zaldavan.vp.widgets.recycler.NestRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.BaseViewHolder;

import app.helper.StatusBarUtils;

import app.mvp.RequiresPresenter;
import app.presenter.HomePresenter;
import app.helper.LinkJumpUtils;
import app.helper.AppUtils;
import app.helper.CollectionUtils;
import app.helper.ImageLoader;
import app.view.HomeView;
import app.helper.ScreenUtils;
import app.helper.ResUtils;
import com.orhanobut.logger.Logger;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment whose presenter is a HomePresenter; it receives results through the HomeView callbacks,
 * and it handles pull-to-refresh and its own button clicks.
 */
@RequiresPresenter(HomePresenter.class)
public class FragmentHome extends BaseFragmentX<HomePresenter> implements HomeView, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {


    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.v_bg)
    View vBg;
    @BindView(R.id.tv_kefu)
    TextView tvKefu;
    @BindView(R.id.banner)
    BannerViewPager<HomeEntity.CarouselBean, BaseViewHolder<HomeEntity.CarouselBean>> banner;
    @BindView(R.id.marquee_view)
    MarqueeView marqueeView;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.iv_4)
    ImageView iv4;
    @BindView(R.id.rv_cate)
    NestRecyclerView rvCate;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.status_bar_view)
    View statusBar;

    /**
     * Interpolates between two ARGB colours, so the banner background fades smoothly rather than
     * jumping between channel values.
     */
    private ArgbEvaluator argbEvaluator;
    /**
     * Stays null unless a home response has at least two carousel entries; startColorAnimation
     * reuses this one instance for every page change.
     */
    private ValueAnimator colorAnimator;

    /**
     * The same list instance backs categoryAdapter, so it is changed in place and then followed by
     * notifyDataSetChanged.
     */
    private List<HomeEntity.VideoCateBean> cateList = new ArrayList<>();
    private HomeCategoryAdapter categoryAdapter;

    /**
     * Shared with listAdapter and read by the item-click handler by position, so it must always
     * match what the adapter shows.
     */
    private List<HomeListEntity.ListBean> videoList = new ArrayList<>();
    private HomeListAdapter listAdapter;
    private BaseLoadMoreModule loadMoreModule;
    private int selectedCate = 0;//选中的分类下标
    /**
     * Set true by onRefresh and the filter popup, false by load-more; when true, the next list
     * response replaces videoList instead of extending it.
     */
    private boolean refreshing = true;//是否是刷新数据
    /**
     * Holds the page that the next request will ask for; after a successful first page it is 2.
     */
    private int page = 1;//当前页码

    /**
     * Sort expression passed straight to the presenter; only this default and the income-first
     * variant set by the filter popup are used.
     */
    private String sort = "sort desc,id desc";
    /**
     * Never changed in this class, so every list request sends an empty keyword.
     */
    private String keyword = "";
    /**
     * Null until a home response with categories arrives or a category is clicked.
     */
    private String cateId;
    /**
     * Last choice from the filter popup; it is handed back to the popup so the popup can show the
     * current choice.
     */
    private int filterIndex;

    /**
     * Pixel sizes computed once in loadData and used as target widths when ad images are loaded.
     */
    private int screenWidth;
    private int cardWidth;
    private int bannerWidth;
    /**
     * The status-bar spacer's own params object, changed in place and reapplied with
     * setLayoutParams.
     */
    private ViewGroup.LayoutParams statusBarParams;
    /**
     * Last home response; stays null before the first load, which is why the click handlers check
     * it.
     */
    private HomeEntity homeEntity;

    /**
     * These three fields are used only by adjustStatusBar. statusBarHeight starts equal to
     * statusBarBaseHeight and then toggles between base + height and max - height.
     */
    private int statusBarHeight;
    private int maxStatusBarHeight;
    private int statusBarBaseHeight;

    @Override
    public View inflateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void loadData() {
        screenWidth = ScreenUtils.getScreenWidth(getActivity());
        // Two cards side by side, each losing one padding and 4dp of gap. For example, screen
        // 1080, padding 30 and 4dp = 12 give (1080 - 60 - 24) / 2 = 498 px.
        cardWidth = (screenWidth - getContext().getResources().getDimensionPixelSize(R.dimen.common_padding) * 2 - ScreenUtils.dp2px(getContext(), 4) * 2) / 2;
        bannerWidth = screenWidth - getContext().getResources().getDimensionPixelSize(R.dimen.common_padding) * 2;
        // The loading indicator is hidden by onHomeLoaded; notices load on their own and do not
        // affect it.
        showLoading();
        presenter.loadHome();
        presenter.loadNotices();
    }

    @Override
    public void initView() {
        refreshLayout.setOnRefreshListener(this);
        initBanner();
        statusBarParams = statusBar.getLayoutParams();
        // Both heights start from 15dp; the maximum adds the statusbar_view_height dimension on
        // top.
        statusBarHeight = statusBarBaseHeight = ScreenUtils.dp2px(getContext(), 15);
        maxStatusBarHeight = ScreenUtils.dp2px(getContext(), 15) + getResources().getDimensionPixelSize(R.dimen.statusbar_view_height);

        //分类
        categoryAdapter = new HomeCategoryAdapter(R.layout.item_home_cate, cateList);
        NestLinearLayoutManager layoutManager = new NestLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        rvCate.setLayoutManager(layoutManager);
        rvCate.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // Tapping the category that is already selected does nothing.
                if (position != selectedCate) {
                    //分类切换，直接刷新
                    cateList.get(selectedCate).setSelected(false);
                    selectedCate = position;
                    cateList.get(selectedCate).setSelected(true);
                    categoryAdapter.notifyDataSetChanged();
                    // Clearing before the request keeps the previous category's videos from
                    // showing while page 1 loads.
                    page = 1;
                    videoList.clear();
                    listAdapter.notifyDataSetChanged();
                    showLoading();
                    cateId = cateList.get(position).getCate_id();
                    presenter.loadHomeList(page, cateId, sort, keyword);
                }
            }
        });

        //列表
        listAdapter = new HomeListAdapter(R.layout.item_home_list, videoList);
        NestLinearLayoutManager listManager = new NestLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rvList.setLayoutManager(listManager);
        rvList.setAdapter(listAdapter);
        listAdapter.setEmptyView(R.layout.layout_empty_view);
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // Uses the adapter position to index videoList, which is safe only because the
                // adapter shows this same list.
                VideoDetailActivity.start(getContext(), videoList.get(position).getVideo_id());
            }
        });
        loadMoreModule = listAdapter.getLoadMoreModule();
        // With auto load-more on, scrolling to the end calls onLoadMore without a tap.
        loadMoreModule.setEnableLoadMore(true);
        loadMoreModule.setAutoLoadMore(true);
        loadMoreModule.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Marks the response as a follow-on page, so onHomeListLoaded appends it and
                // increments page.
                refreshing = false;
                presenter.loadHomeList(page, cateId, sort, keyword);
            }
        });
        //app运行状态栏高度
        int statusHeight = AppUtils.getStatusBarHeight(getContext());
        statusBarParams.height = statusHeight;
        statusBar.setLayoutParams(statusBarParams);

        int transparentColor = ResUtils.getColor(R.color.transparent);
        int redColor = ResUtils.getColor(R.color.font_text_red_1);

        Window window = getActivity().getWindow();
        // verticalOffset is 0 when fully expanded and grows more negative as the bar collapses,
        // down to -totalScrollRange. With a range of 600 and a status height of 75: 0 enables
        // refresh, |offset| 1-524 and 525-599 disable it with a transparent bar, and 600 disables
        // it and paints the bar red. Refresh is allowed only at 0, so a pull-down inside a
        // half-collapsed header scrolls the header instead of starting a refresh.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset == 0) {
                    //完全展开
                    if (!refreshLayout.isEnabled()) {
                        refreshLayout.setEnabled(true);
                    }
                    StatusBarUtils.setStatusBarColor(transparentColor, window);
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange() - statusHeight && Math.abs(verticalOffset) < appBarLayout.getTotalScrollRange()) {
                    //即将完全隐藏
                    if (refreshLayout.isEnabled()) {
                        refreshLayout.setEnabled(false);
                    }
                    StatusBarUtils.setStatusBarColor(transparentColor, window);
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    //完全隐藏
                    if (refreshLayout.isEnabled()) {
                        refreshLayout.setEnabled(false);
                    }
                    StatusBarUtils.setStatusBarColor(redColor, window);
                } else {
                    //部分展开
                    if (refreshLayout.isEnabled()) {
                        refreshLayout.setEnabled(false);
                    }
                    StatusBarUtils.setStatusBarColor(transparentColor, window);
                }
            }
        });

        //点击事件
        tvSearch.setOnClickListener(this);
        tvKefu.setOnClickListener(this);
        iv1.setOnClickListener(this);
        iv2.setOnClickListener(this);
        iv3.setOnClickListener(this);
        iv4.setOnClickListener(this);
        llFilter.setOnClickListener(this);

    }

    @Override
    public void onPause() {
        super.onPause();
        // banner becomes null once the view bindings are cleared by unbind, so the loop is touched
        // only while it is bound.
        if (banner != null) {
            //暂停轮播
            banner.stopLoop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (banner != null) {
            //恢复轮播
            banner.startLoop();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The marquee flips only between onStart and onStop, so it does not animate while the
        // screen is hidden.
        marqueeView.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        marqueeView.stopFlipping();
    }

    private void initBanner() {
        HomeBannerAdapter adapter = new HomeBannerAdapter();
        banner.setIndicatorStyle(4)
                .setRoundCorner(ScreenUtils.dp2px(getContext(), 5))
                .setAdapter(adapter)//适配器
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(int position) {
                        if (homeEntity != null) {
                            // The position indexes the entity's carousel list, which is the same
                            // list given to banner.refreshData, so pages and entries line up.
                            LinkJumpUtils.jump(getContext(), homeEntity.getCarousel().get(position).getLink_type(), homeEntity.getCarousel().get(position).getLink_value(), homeEntity.getCarousel().get(position).getTitle());
                        }
                    }
                })//点击事件
                .create();
        // Created here so that it exists before onHomeLoaded builds colorAnimator with it.
        argbEvaluator = new ArgbEvaluator();
    }

    @Override
    public void onHomeLoaded(HomeEntity entity) {
        homeEntity = entity;
        refreshLayout.setRefreshing(false);
        hideLoading();
        List<HomeEntity.CarouselBean> list = entity.getCarousel();
        if (CollectionUtils.isNotEmpty(list)) {
            List<String> colors = new ArrayList<>();
            for (HomeEntity.CarouselBean bannerBean : list) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so every carousel colour must be in a form it accepts.
                colors.add(bannerBean.getColor());
            }
            // The first banner's colour is shown at once; the animation covers only later page
            // changes.
            vBg.setBackgroundColor(Color.parseColor(colors.get(0)));
            banner.refreshData(list);
            if (colors.size() > 1) {
                //获取ValueAnimator对象，传入开始颜色和结束颜色;
                colorAnimator = ObjectAnimator.ofInt(vBg, "backgroundColor", new int[]{Color.parseColor(colors.get(0)), Color.parseColor(colors.get(1))});
                //设置动画时长;
                colorAnimator.setDuration(200);
                //设置渐变对象;
                colorAnimator.setEvaluator(argbEvaluator);
                //重复模式;
                colorAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                colorAnimator.setRepeatMode(ValueAnimator.REVERSE);
                // This later call overrides the INFINITE count, so each start plays the 200 ms
                // fade exactly once.
                colorAnimator.setRepeatCount(0);
                banner.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    // Remembers the previous page so the fade runs from its colour. For example,
                    // moving from page 0 to page 2 animates colors[0] to colors[2].
                    int fromPosition = 0;

                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        // Skips a selection of the page already showing, such as the first
                        // callback for page 0.
                        if (fromPosition != position) {
                            startColorAnimation(colors.get(fromPosition), colors.get(position));
                        }
                        fromPosition = position;
                    }
                });
            }
        }

        // Corner radius used only for the wide B1 image.
        int radius = ScreenUtils.dp2px(AppApplication.getInstance(), 10);
        //广告
        ImageLoader.getInstance().loadImage(entity.getAd().getA1().getImage(), cardWidth, iv1);
        ImageLoader.getInstance().loadImage(entity.getAd().getA2().getImage(), cardWidth, iv2);
        ImageLoader.getInstance().loadImage(entity.getAd().getA3().getImage(), cardWidth, iv3);
        ImageLoader.getInstance().loadRoundImage(entity.getAd().getB1().getImage(), bannerWidth, iv4, radius);

        //分类&列表
        if (CollectionUtils.isNotEmpty(entity.getVideo_cate())) {
            cateList.clear();
            cateList.addAll(entity.getVideo_cate());
            // The first category is marked selected, and selectedCate follows it.
            cateList.get(selectedCate = 0).setSelected(true);
            categoryAdapter.notifyDataSetChanged();

            //获取第一个分类的视频列表
            page = 1;
            cateId = cateList.get(0).getCate_id();
            sort = "sort desc,id desc";
            presenter.loadHomeList(page, cateId, sort, keyword);
        }

    }

    @Override
    public void onHomeListLoaded(HomeListEntity listEntity) {
        hideLoading();
        List<HomeListEntity.ListBean> list = listEntity.getList();
        if (CollectionUtils.isEmpty(list)) {
            if (refreshing) {
                page = 1;
                videoList.clear();
                listAdapter.notifyDataSetChanged();
            } else {
                loadMoreModule.loadMoreEnd();
            }
        } else {
            if (refreshing) {
                // The two steps leave page at 2, so the next load-more asks for the second page
                // whatever page was before.
                page = 1;
                page++;
                videoList.clear();
                videoList.addAll(list);
                listAdapter.notifyDataSetChanged();
                // A new first page lifts an earlier end of load-more.
                loadMoreModule.loadMoreComplete();
            } else {
                page++;
                videoList.addAll(list);
                listAdapter.notifyDataSetChanged();
                loadMoreModule.loadMoreComplete();
            }
        }
    }
    @Override
    public void onMarqueeLoaded(List<String> textList) {
        // An empty text list leaves the marquee showing whatever it had.
        if (CollectionUtils.isNotEmpty(textList)) {
            showMarquee(textList);
        }
    }
    private void showMarquee(List<String> list) {
        marqueeView.startWithList(list);
    }

    private void startColorAnimation(String start, String end) {
        // Reuses the single animator with new endpoints; this is reached only from the callback
        // registered after colorAnimator was created.
        colorAnimator.setIntValues(Color.parseColor(start), Color.parseColor(end));
        colorAnimator.start();
    }

    public static FragmentHome newInstance() {
        // The arguments bundle is empty; it is set so that getArguments is non-null.
        Bundle args = new Bundle();
        FragmentHome fragment = new FragmentHome();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onRefresh() {
        //刷新
        refreshing = true;
        presenter.loadHome();
        presenter.loadNotices();
    }

    @Override
    public void onClick(View v) {
        // Routes each click by view id; the four ad images open their entity's link only after a
        // home response has arrived.
        switch (v.getId()) {
            case R.id.tv_search:
                SearchActivity_Home.start(getContext());
                break;
            case R.id.tv_kefu:
                // Passes null as the second argument.
                MineCustomerActivity.launch(getContext(), null);
                break;
            case R.id.iv_1:
                if (homeEntity != null) {
                    HomeEntity.AdBean.A1Bean a1Bean = homeEntity.getAd().getA1();
                    LinkJumpUtils.jump(getContext(), a1Bean.getLink_type(), a1Bean.getLink_value(), a1Bean.getTitle());
                }
                break;
            case R.id.iv_2:
                if (homeEntity != null) {
                    HomeEntity.AdBean.A2Bean a2Bean = homeEntity.getAd().getA2();
                    LinkJumpUtils.jump(getContext(), a2Bean.getLink_type(), a2Bean.getLink_value(), a2Bean.getTitle());
                }
                break;
            case R.id.iv_3:
                if (homeEntity != null) {
                    HomeEntity.AdBean.A3Bean a3Bean = homeEntity.getAd().getA3();
                    LinkJumpUtils.jump(getContext(), a3Bean.getLink_type(), a3Bean.getLink_value(), a3Bean.getTitle());
                }
                break;
            case R.id.iv_4:
                if (homeEntity != null) {
                    HomeEntity.AdBean.B1Bean b1Bean = homeEntity.getAd().getB1();
                    LinkJumpUtils.jump(getContext(), b1Bean.getLink_type(), b1Bean.getLink_value(), b1Bean.getTitle());
                }
                break;
            case R.id.ll_filter:
                XPopup.Builder popupBuilder = new XPopup.Builder(getContext());
                // The popup stays open on outside touches, is anchored at the filter row, and
                // receives filterIndex so it can show the current choice.
                popupBuilder.dismissOnTouchOutside(Boolean.FALSE).atView(v).asCustom(new PopHomeFilter(getContext(), filterIndex, new PopHomeFilter.OnFilterListener() {
                    @Override
                    public void onFilter(int type) {
                        showLoading();
                        refreshing = true;
                        page = 1;
                        videoList.clear();
                        listAdapter.notifyDataSetChanged();
                        filterIndex = type;
                        if (type == 0) {
                            presenter.loadHomeList(page, cateId, sort = "sort desc,id desc", keyword);
                        } else {
                            presenter.loadHomeList(page, cateId, sort = "income desc,sort desc,id desc", keyword);
                        }
                    }
                })).show();
                break;
        }
    }

    /**
     * Toggles the spacer between two heights. With base 45 and max 117, a call with 72 at base
     * gives 117, and a second call with 72 gives 45. At any other height it only reapplies the
     * params. It logs each height requested.
     */
    private void adjustStatusBar(int height) {
        Logger.d("height-----" + height);
        if (statusBarHeight == statusBarBaseHeight) {
            statusBarHeight = statusBarParams.height = statusBarBaseHeight + height;
        } else if (statusBarHeight == maxStatusBarHeight) {
            statusBarHeight = statusBarParams.height = maxStatusBarHeight - height;
        }
        statusBar.setLayoutParams(statusBarParams);
    }



}
