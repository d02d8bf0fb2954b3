/*
 * Shows the vehicle-check card: a car image chosen from the current series code, a checkup score
 * and a tappable area that starts self-diagnosis. A tap checks the model's DTC flag and then asks
 * the presenter to verify the "vdig0" service. serviceAccountingSuccess opens AutoDiagnoseActivity
 * with the ECU list stored earlier by bindViewDtcList, but only if that code is among the returned
 * service ids. bindViewDtcSnapShot animates the score, and changeDate resets it and runs initData
 * again.
 */
package com.quarero.jmc.core.view.fragment;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarero.arms.utils.UiUtils;
import com.quarero.jmc.core.R;
import com.quarero.jmc.core.component.AppComponent;
import com.quarero.jmc.core.component.DaggerMainDiagnoseComponent;
import com.quarero.jmc.core.contract.MainDiagnoseContract;
import com.quarero.jmc.core.model.api.ModelServiceContext;
import com.quarero.jmc.core.model.api.UserContext;
import com.quarero.jmc.core.model.entity.CarRemoteServiceItem;
import com.quarero.jmc.core.model.entity.ChildrenList;
import com.quarero.jmc.core.model.entity.EcuStatusVal;
import com.quarero.jmc.core.model.entity.response.EcuDatasResponse;
import com.quarero.jmc.core.model.entity.response.ServiceAccountingResponse;
import com.quarero.jmc.core.module.MainDiagnoseModule;
import com.quarero.jmc.core.presenter.MainDiagnosePresenter;
import com.quarero.jmc.core.util.TimaSpUtils;
import com.quarero.jmc.core.view.activity.AutoDiagnoseActivity;
import com.quarero.jmc.core.view.common.WEFragment;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public class MainDiagnoseFragment
  extends WEFragment<MainDiagnosePresenter>
  implements MainDiagnoseContract.View
{
  @BindView(R.id.all_car_bg)
  RelativeLayout all;
  /**
   * Stays null until bindViewDtcList runs; the activity receives whatever is stored here, null
   * included.
   */
  private List<ChildrenList.Children> list = null;
  @BindView(R.id.rl_distance_state)
  LinearLayout rlDistanceState;
  @BindView(R.id.tv_checkup_score)
  TextView tvCheckupScore;
  private String vin;
  
  @OnClick({2131558941})
  public void onViewClicked(View view)
  {
    // Only the distance-state area reacts; any other id returns.
    switch (view.getId()) {
    case R.id.rl_distance_state: 
      break;
    default: 
      return;
    }
    // Models without DTC support get a message saying self-diagnosis is not supported, and no
    // request is sent.
    if (!ModelServiceContext.DTC)
    {
      UiUtils.makeText("该车型不支持车况自助诊断服务");
      return;
    }
    // The "vdig0" code is matched later against the returned sids in serviceAccountingSuccess.
    mPresenter.serviceAccountingCheck(vin, new CarRemoteServiceItem("vdig0"));
  }
  
  protected void initData()
  {
    vin = TimaSpUtils.getInstance(getContext()).getString("vin");
    // UserContext.seriesCode must be set, because name() is called on it directly.
    String seriesCode = UserContext.seriesCode.name();
    // The first matching series wins; any series not listed falls back to the same image as S350.
    if (seriesCode.equals(UserContext.SeriesCode.BEV.name()))
    {
      all.setBackgroundResource(R.mipmap.home_car_ev);
      return;
    }
    if (seriesCode.equals(UserContext.SeriesCode.S350.name()))
    {
      all.setBackgroundResource(R.mipmap.home_car_n352);
      return;
    }
    if (seriesCode.equals(UserContext.SeriesCode.N600.name()))
    {
      all.setBackgroundResource(R.mipmap.home_car_n600);
      return;
    }
    if (seriesCode.equals(UserContext.SeriesCode.JH476.name()))
    {
      all.setBackgroundResource(R.mipmap.home_car_jh476);
      return;
    }
    if (seriesCode.equals(UserContext.SeriesCode.N352_PK.name()))
    {
      all.setBackgroundResource(R.mipmap.home_car_n352pk);
      return;
    }
    if (seriesCode.equals(UserContext.SeriesCode.N352_PK_CLASSIC.name()))
    {
      all.setBackgroundResource(R.mipmap.home_car_n352pk_classic);
      return;
    }
    if (seriesCode.equals(UserContext.SeriesCode.N330PHEV.name()))
    {
      all.setBackgroundResource(R.mipmap.home_car_330phev);
      return;
    }
    all.setBackgroundResource(R.mipmap.home_car_n352);
  }
  
  protected View initView()
  {
    return LayoutInflater.from(getContext()).inflate(R.layout.layout_vp_check, null, false);
  }
  
  public void launchActivity(Intent intent) {}
  
  public void killMyself() {}
  
  public void showMessage(String message)
  {
    UiUtils.makeText(message);
  }
  
  /**
   * Puts the placeholder score back and runs initData again, so vin and background reflect the
   * current stored values.
   */
  public void changeDate()
  {
    tvCheckupScore.setText(R.string.str_tima_unknown_center);
    initData();
  }
  
  public void serviceAccountingSuccess(ServiceAccountingResponse response, CarRemoteServiceItem carRemoteServiceItem)
  {
    List<ServiceAccountingResponse.ServiceAccounting> sids = response.getSids();
    // A null or empty sids list shows the service_accounting message instead.
    if ((sids != null) && (sids.size() != 0))
    {
      Iterator<ServiceAccountingResponse.ServiceAccounting> iterator = sids.iterator();
      while (iterator.hasNext())
      {
        ServiceAccountingResponse.ServiceAccounting sid = (ServiceAccountingResponse.ServiceAccounting)iterator.next();
        // The first match opens the diagnosis screen and returns; if no sid matches, nothing
        // happens.
        if (sid.getSid().equals(carRemoteServiceItem.getCode()))
        {
          Intent intent = new Intent(getActivity(), AutoDiagnoseActivity.class);
          // The cast succeeds only if list is null or its runtime class is Serializable.
          intent.putExtra("ECUList", (Serializable)list);
          startActivity(intent);
          return;
        }
      }
      return;
    }
    UiUtils.makeText(getString(R.string.service_accounting));
  }
  
  protected void setupFragmentComponent(AppComponent appComponent)
  {
    DaggerMainDiagnoseComponent.builder().appComponent(appComponent).mainDiagnoseModule(new MainDiagnoseModule(this)).build().inject(this);
  }
  
  public void showLoading()
  {
    showLoadingDialog();
  }
  
  public void hideLoading()
  {
    dismissLoadingDialog();
  }
  
  /**
   * Animates the score from 100 down to the first ECU's score over 2 seconds, for example 100 to
   * 85 linearly; an empty result list leaves the score as it is.
   */
  public void bindViewDtcSnapShot(EcuDatasResponse ecuDatasResponse)
  {
    // A null response is skipped, but getResult() itself must not be null; only the first entry's
    // score is used.
    if (ecuDatasResponse != null && !ecuDatasResponse.getResult().isEmpty())
    {
      int score = ((EcuStatusVal)ecuDatasResponse.getResult().get(0)).getScore();
      // Declared final so the update listener can read the current value from this animator.
      final ValueAnimator animator = ValueAnimator.ofInt(new int[] { 100, score });
      animator.setDuration(2000L);
      animator.setInterpolator(new LinearInterpolator());
      animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
      {
        public void onAnimationUpdate(ValueAnimator animation)
        {
          Integer value = (Integer)animator.getAnimatedValue();
          tvCheckupScore.setText(value + "");
        }
      });
      animator.start();
    }
  }
  
  public void bindViewDtcList(List<ChildrenList.Children> response)
  {
    // Only stores the reference; it must run before a successful service check for the activity to
    // receive the list.
    list = response;
  }
}
