/*
 * Screen that lists desc records together with total and valid counts. onCreate binds the views,
 * and init wires a list into a RecyclerView, attaches a DescInfoPresent and asks it for data. The
 * presenter later calls showDescInfo, which refills the same list and sets the two count labels.
 */
package com.evritro.rlf.qxz.desc;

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
import com.evritro.rlf.entity.been.DescInfoItemBeen;
import com.evritro.rlf.entity.request.BaseRequest;
import com.evritro.rlf.entity.result.DescInfoResult;
import com.evritro.rlf.utils.ResultUtil;

import java.util.ArrayList;
import java.util.List;

public class DescInfoActivity extends BaseActivity implements IDescInfoView {

  @BindView(R.id.tv_activity_title)
  TextView mtvTitle;
  @BindView(R.id.tv_total_desc_count)
  TextView mtvTotalDescCount;
  @BindView(R.id.tv_valid_desc_count)
  TextView mtvValidDescCount;
  @BindView(R.id.recy_record)
  RecyclerView mRecy;

  DescInfoPresent mPresent;
  /**
   * mDatas is the same list object handed to the adapter, so showDescInfo edits it in place
   * instead of replacing it.
   */
  List<DescInfoItemBeen> mDatas;
  DescInfoRecordAdapter mAdapter;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_desc_info);
    ButterKnife.bind(this);
    init();
  }

  private void init() {
    mtvTitle.setText("徒弟详情");
    mDatas = new ArrayList<>();
    mAdapter = new DescInfoRecordAdapter(this,mDatas);
    mRecy.setLayoutManager(new LinearLayoutManager(this));
    mRecy.setAdapter(mAdapter);
    mPresent = new DescInfoPresent();
    // The view is attached before getDescInfo runs, because getDescInfo calls getView() at once to
    // show loading.
    mPresent.attachView(this);
    mPresent.getDescInfo(JSON.toJSONString(new BaseRequest()));
  }

  public static void start(Context context){
    context.startActivity(new Intent(context,DescInfoActivity.class));
  }

  @OnClick(R.id.iv_back) void back(){
    finish();
  }

  @Override public void showDescInfo(DescInfoResult result) {
    if (ResultUtil.checkCode(this,result)){
      // Clearing before adding makes each response replace the list; a null items list leaves it
      // empty.
      mDatas.clear();
      List<DescInfoItemBeen> list = result.getData().getItems();
      if (list!=null){
        mDatas.addAll(list);
      }
      mAdapter.notifyDataSetChanged();
      // Appending an empty string passes the count to setText as its text form.
      mtvTotalDescCount.setText(result.getData().getTotalDesc()+"");
      mtvValidDescCount.setText(result.getData().getValidDesc()+"");
    }
  }

}
