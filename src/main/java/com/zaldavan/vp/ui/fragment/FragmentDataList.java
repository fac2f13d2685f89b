/*
 * One period page of the data-detail screen: a RecyclerView whose header shows money, order and
 * commission totals, with a check box choosing whether the order or the commission figures are
 * visible. A header flag keeps the header shown over the empty view when the list is empty. The
 * time and order labels both open a date-type popup, and the chosen text is written into the time
 * label. Page counters move only through updatePageState, which the load-more listener calls, and
 * loadData does nothing.
 */
package com.zaldavan.vp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.zaldavan.vp.R;
import com.zaldavan.vp.model.constant.C;
import com.zaldavan.vp.ui.adapter.DataListAdapter;
import com.zaldavan.vp.ui.base.BaseFragmentX;
import com.zaldavan.vp.widgets.dialog.DialogDataType;

import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 数据明细具体分类列表
 */
public class FragmentDataList extends BaseFragmentX implements View.OnClickListener {

    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    public DataListAdapter listAdapter;
    public BaseLoadMoreModule loadMoreModule;
    /**
     * Shared with listAdapter as its data, so it must be changed in place.
     */
    public List<String> dataList = new ArrayList<>();
    /**
     * Built at the end of initView and handed to XPopup each time the dialog is opened.
     */
    public DialogDataType dateTypeDialog;

    public LinearLayout allMoneyLayout;//已付款总额
    public LinearLayout successOrderLayout;//已完成订单
    public LinearLayout allOrderLayout;//全部订单
    public LinearLayout dieOrderLayout;//已失效订单
    public LinearLayout successBrokerageLayout;//已完成分佣
    public LinearLayout allBrokerageLayout;//累计分佣
    public LinearLayout dieBrokerageLayout;//已失效分佣
    public CheckBox changeCheckBox;//订单与分佣切换控件
    public TextView timeText;
    public TextView orderText;

    public TextView allMoneyText;
    public TextView successOrderText;
    public TextView successBrokerageText;
    public TextView allOrderText;
    public TextView allBrokerageText;
    public TextView dieOrderText;
    public TextView dieBrokerageText;


    /**
     * Starts at 1, while a reset through updatePageState sets it to 0.
     */
    public int pageIndex = 1;
    public int pageSize = C.Page.PAGE_LIMIT;
    /**
     * 1 after a load-more step, 0 after a reset.
     */
    public int loadMoreFlag = 0;

    public static FragmentDataList newInstance() {
        Bundle args = new Bundle();
        FragmentDataList fragment = new FragmentDataList();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_data_list, container, false);
        return rootView;
    }

    @Override
    public void loadData() {

    }

    /**
     * A flag of 1 moves to the next page and marks a load-more, e.g. pageIndex 1 becomes 2; any
     * other value sets pageIndex to 0 and clears the mark.
     */
    private void updatePageState(int loadFlag) {
        if (loadFlag == 1) {
            pageIndex++;
            loadMoreFlag = 1;
        } else {
            loadMoreFlag = 0;
            pageIndex = 0;
        }
    }

    private void showDateDialog() {
        // The same dialog instance is shown each time, over a dimmed background.
        new XPopup.Builder(getContext())
                .hasShadowBg(Boolean.TRUE)
                .asCustom(dateTypeDialog)
                .show();
    }


    @Override
    public void initView() {
        // Inflated without a parent because the adapter places it as a header row.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.head_fragment_data, null);
        allMoneyLayout = headerView.findViewById(R.id.ll_all_money);
        successOrderLayout = headerView.findViewById(R.id.ll_success_order);
        allOrderLayout = headerView.findViewById(R.id.ll_all_order);
        dieOrderLayout = headerView.findViewById(R.id.ll_die_order);
        successBrokerageLayout = headerView.findViewById(R.id.ll_success_brokerage);
        allBrokerageLayout = headerView.findViewById(R.id.ll_all_brokerage);
        dieBrokerageLayout = headerView.findViewById(R.id.ll_die_brokerage);
        successOrderText = headerView.findViewById(R.id.tv_success_order);
        successBrokerageText = headerView.findViewById(R.id.tv_success_brokerage);
        allOrderText = headerView.findViewById(R.id.tv_all_order);
        allBrokerageText = headerView.findViewById(R.id.tv_all_brokerage);
        dieOrderText = headerView.findViewById(R.id.tv_die_order);
        dieBrokerageText = headerView.findViewById(R.id.tv_die_brokerage);

        allMoneyText = headerView.findViewById(R.id.tv_all_money);
        changeCheckBox = headerView.findViewById(R.id.cb_change);
        timeText = headerView.findViewById(R.id.tv_time);
        orderText = headerView.findViewById(R.id.tv_order);


        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        listAdapter = new DataListAdapter(R.layout.item_mine_recharge_history, dataList);
        rvList.setAdapter(listAdapter);
        // Keeps the header showing together with the empty view, so the totals and check box stay
        // reachable when the list is empty.
        listAdapter.setHeaderWithEmptyEnable(true);
        listAdapter.addHeaderView(headerView);
        // The empty layout must contain tv_empty, which the next line looks up and fills with a
        // period-specific empty message.
        listAdapter.setEmptyView(R.layout.layout_empty_view_have_head);
        TextView emptyText = listAdapter.getEmptyLayout().findViewById(R.id.tv_empty);
        emptyText.setText("该时间段没有订单，尝试切换时间段");
        loadMoreModule = listAdapter.getLoadMoreModule();
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {

            }
        });
        loadMoreModule.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A load-more only advances the page counters here.
                updatePageState(1);
            }
        });
        changeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Checked shows the three commission blocks and hides the three order blocks;
                // unchecked does the reverse, and the total-money block is never changed.
                if (isChecked) {
                    allBrokerageLayout.setVisibility(View.VISIBLE);
                    dieBrokerageLayout.setVisibility(View.VISIBLE);
                    successBrokerageLayout.setVisibility(View.VISIBLE);
                    allOrderLayout.setVisibility(View.GONE);
                    dieOrderLayout.setVisibility(View.GONE);
                    successOrderLayout.setVisibility(View.GONE);
                } else {
                    allBrokerageLayout.setVisibility(View.GONE);
                    dieBrokerageLayout.setVisibility(View.GONE);
                    successBrokerageLayout.setVisibility(View.GONE);
                    allOrderLayout.setVisibility(View.VISIBLE);
                    dieOrderLayout.setVisibility(View.VISIBLE);
                    successOrderLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        timeText.setOnClickListener(this);
        orderText.setOnClickListener(this);
        // The callback puts the chosen period text into timeText.
        dateTypeDialog = new DialogDataType(getContext(), new DialogDataType.CallBack() {
            @Override
            public void checked(String time) {
                timeText.setText(time);
            }
        });
    }


    @Override
    public void onClick(View view) {
        // Both the time and the order label open the same date-type dialog.
        switch (view.getId()) {
            case R.id.tv_time:
            case R.id.tv_order:
                showDateDialog();
                break;
            default:
                break;
        }
    }
}
