/*
 * Lets the user pick a location from a list the server provides, then saves the choice. onCreate
 * binds the views, then init builds the list adapter over mLocalList, attaches a LocationPresent
 * and requests all regions. The presenter answers through showAllCity, which refills mLocalList in
 * place and refreshes the adapter. Tapping an entry without sub-areas sends an update through the
 * same presenter. showUpdateResult then posts a ChangeLocalEvent and closes the screen.
 */
package com.evritro.rlf.qxz.location;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.evritro.rlf.R;
import com.evritro.rlf.base.BaseActivity;
import com.evritro.rlf.callback.OnItemClickListener;
import com.evritro.rlf.entity.been.LocalItem;
import com.evritro.rlf.entity.event.ChangeLocalEvent;
import com.evritro.rlf.entity.request.BaseRequest;
import com.evritro.rlf.entity.request.UpdateLocalCityRequest;
import com.evritro.rlf.entity.result.BaseResult;
import com.evritro.rlf.entity.result.LocalListResult;
import com.evritro.rlf.utils.ResultUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChoseLocationActivity extends BaseActivity implements ILocationView, OnItemClickListener {
    @BindView(R.id.tv_activity_title)
    TextView mtvTitle;
    @BindView(R.id.tv_current_city)
    TextView mtvCurrentCity;
    @BindView(R.id.rcy_content)
    RecyclerView mRcy;
    /**
     * mLocalList is handed to the adapter in init and is afterwards only cleared and refilled in
     * place, never replaced; each refill is followed by notifyDataSetChanged.
     */
    LocationAdapter mAdapter;
    List<LocalItem> mLocalList;
    LocationPresent mPresent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_city);
        // Binding must come before init, because init reads mtvTitle and mRcy right away.
        ButterKnife.bind(this);
        init();
    }

    /**
     * Launches this screen with a plain Intent that carries no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ChoseLocationActivity.class));
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    private void init() {
        mtvTitle.setText("切换地区");
        mLocalList = new ArrayList<>();
        mAdapter = new LocationAdapter(this, mLocalList);
        mAdapter.setOnItemClickListener(this);
        mRcy.setLayoutManager(new LinearLayoutManager(this));
        mRcy.setAdapter(mAdapter);
        mPresent = new LocationPresent();
        // The presenter is attached before getAllCity runs, because getAllCity calls getView() at
        // once to show the loading view.
        mPresent.attachView(this);
        // The request body is a newly constructed BaseRequest serialized to JSON, which the
        // presenter parses back into a string map.
        mPresent.getAllCity(JSON.toJSONString(new BaseRequest()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with attachView in init; the presenter's callbacks skip their work whenever
        // getView() returns null.
        mPresent.detachView();
    }

    @Override
    public void showAllCity(LocalListResult result) {
        // Nothing on screen changes unless ResultUtil.checkCode accepts the result.
        if (ResultUtil.checkCode(this, result)) {
            mtvCurrentCity.setText("当前定位地区 " + result.getData().getCurrent().getName());
            mLocalList.clear();
            List<LocalItem> provinceList = result.getData().getAll();
            // Every top-level entry is marked as a province before it is shown. An empty list
            // leaves mLocalList cleared, and the notify below still runs, so the old rows
            // disappear.
            if (provinceList.size() != 0) {
                for (LocalItem item : provinceList) {
                    item.setProvince(true);
                }
                mLocalList.addAll(provinceList);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showUpdateResult(BaseResult result) {
        if (ResultUtil.checkCode(this, result)) {
            showToast("更新成功");
            // The ChangeLocalEvent is built with no arguments, so it only signals that the
            // location changed; it is posted before finish.
            EventBus.getDefault().post(new ChangeLocalEvent());
            finish();
        }
    }

    @Override
    public void onItemClick(int position) {
        // position is used directly as an index into mLocalList.
        LocalItem item = mLocalList.get(position);
        // Only leaf entries (no sub-areas) can be selected
        if (item.getSubs() == null || item.getSubs().size() == 0) {
            // The request carries only the chosen entry's uri, and the answer comes back through
            // showUpdateResult.
            UpdateLocalCityRequest request = new UpdateLocalCityRequest();
            request.setUri(item.getUri());
            mPresent.updateCity(JSON.toJSONString(request));
        }
    }
}
