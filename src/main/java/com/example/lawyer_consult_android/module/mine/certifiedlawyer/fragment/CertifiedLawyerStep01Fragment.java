/*
 * Collects the first page of a lawyer certification form: five text fields, a province-level
 * address picked from a wheel popup, and three distinct specialty categories picked from a
 * three-wheel popup. Each text edit runs refreshNext, which enables the next button and reports
 * readiness to the host activity through setReady01 only when every input is filled. Both popups
 * are built lazily: the first tap asks the presenter for data, and the presenter's callback
 * (getAddressSuccess or getGoodAtArea) builds the popup, while later taps show the stored one.
 * Pressing next hands all values to the activity through setFM01 and moves its pager to page 1.
 */
package com.example.lawyer_consult_android.module.mine.certifiedlawyer.fragment;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseFragment;
import com.example.lawyer_consult_android.bean.AddressBean;
import com.example.lawyer_consult_android.bean.GoodAtAreaBean;
import com.example.lawyer_consult_android.module.mine.certifiedlawyer.LawyerCertifiedActivity;
import com.example.lawyer_consult_android.utils.PopwinUtils;
import com.example.lawyer_consult_android.utils.ScreenUtils;
import com.example.lawyer_consult_android.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import jsc.kit.wheel.base.WheelItem;
import jsc.kit.wheel.base.WheelItemView;
import jsc.kit.wheel.base.WheelView;

public class CertifiedLawyerStep01Fragment extends BaseFragment<FMPresenter> implements FMContract.IView {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_office)
    EditText etOffice;
    @BindView(R.id.et_job)
    EditText etJob;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.ll_accomplish)
    LinearLayout llAccomplish;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_good_at)
    TextView tvGoodAt;


    /**
     * Categories from the presenter, filled once; wheel indices in the specialty popup index
     * straight into this list, so its order must match the wheel items built from it.
     */
    private List<GoodAtAreaBean> goodAtAreaBeans = new ArrayList<>();
    private LawyerCertifiedActivity activity;
    /**
     * Default before the user picks a city; setFM01 receives addressStrId as a string, so with no
     * pick it sends "1".
     */
    private String addressStr = "北京市";
    private long addressStrId = 1;
    /**
     * Comma-joined ids of the three chosen categories, e.g. ids 3, 7 and 12 give "3,7,12"; stays
     * null until a distinct triple is confirmed.
     */
    private String goodAtStrs;
    /**
     * Specialty popup; null means not built yet, which makes the next tap on ll_accomplish request
     * data instead of showing a popup.
     */
    private PopupWindow popupWindow;
    /**
     * City popup; null means the next tap on ll_city asks the presenter for the address list
     * instead of showing it.
     */
    private PopupWindow pwSeleCity;

    /**
     * True while any of the five text fields holds focus.
     */
    public boolean softInputHasFoused() {
        return etPhone.hasFocus() ||
                etOffice.hasFocus() ||
                etName.hasFocus() ||
                etJob.hasFocus() ||
                etEmail.hasFocus();
    }

    /**
     * Keeps the host passed in; onAttach also sets it from the context, so a fragment made with
     * the no-argument constructor still gets its host once attached to LawyerCertifiedActivity.
     */
    public CertifiedLawyerStep01Fragment(LawyerCertifiedActivity activity) {
        this.activity = activity;
    }

    public CertifiedLawyerStep01Fragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof LawyerCertifiedActivity) {
            activity = (LawyerCertifiedActivity) context;
        }
    }


    /**
     * One watcher shared by all five fields; only afterTextChanged acts, re-checking the whole
     * form after each edit.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            refreshNext();
        }
    };

    /**
     * Combines three checks and keeps the button look, its enabled state and the activity's flag
     * in step. Example: all fields filled and a city shown, but the specialty label still a
     * prompt, gives isSelCate false, so the button is greyed, disabled and setReady01(false) is
     * sent.
     */
    private void refreshNext() {
        boolean isRegular = etName.length() > 0 &&
                etPhone.length() > 0 &&
                etEmail.length() > 0 &&
                etOffice.length() > 0 &&
                etJob.length() > 0;

        // The label's length is checked, not addressStrId, so any shown text counts as a selected
        // city.
        boolean isSelAddr = tvCity.getText().length() > 0;

        // Specialty readiness is read from the label text: the sure handler sets exactly "已选择"
        // only after accepting three distinct ids, and any other text counts as not chosen.
        boolean isSelCate = tvGoodAt.getText().toString().equals("已选择");


        if (isRegular && isSelAddr && isSelCate) {
            btnNext.setBackgroundResource(R.drawable.btn_back_4faef9_c25dp);
            btnNext.setEnabled(true);
            activity.setReady01(true);

        } else {
            btnNext.setBackgroundResource(R.drawable.btn_back_grey08_c25dp);
            btnNext.setEnabled(false);
            activity.setReady01(false);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_certified_lawyer_step_01;
    }

    @Override
    protected void initConfig() {

    }

    @Override
    protected View setViewDecor() {
        return null;
    }

    @Override
    protected void initDataByCache() {

    }

    @Override
    protected void initDataByNet() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        initETListener();
    }

    /**
     * Attaches the shared watcher to the five fields; without it the button would never be
     * re-evaluated as the user types.
     */
    private void initETListener() {
        etEmail.addTextChangedListener(textWatcher);
        etJob.addTextChangedListener(textWatcher);
        etName.addTextChangedListener(textWatcher);
        etOffice.addTextChangedListener(textWatcher);
        etPhone.addTextChangedListener(textWatcher);
    }

    @Override
    protected FMPresenter createPresenter() {
        return new FMPresenter();
    }


    @OnClick({R.id.ll_city, R.id.ll_accomplish, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_city:
                // A first tap only requests the address list; pwSeleCity is created in
                // getAddressSuccess.
                if (pwSeleCity == null) {
                    //地址选择
                    mPresenter.getAddress();
                } else {
                    // Calls ScreenUtils.lightoff, then shows the popup at the bottom of the
                    // window's decor view; requireNonNull throws if the fragment is not attached
                    // to an activity.
                    ScreenUtils.lightoff(Objects.requireNonNull(getActivity()));
                    pwSeleCity.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.ll_accomplish:
                if (popupWindow == null) {
                    //擅长领域
                    mPresenter.getGoodAtArea();
                } else {
                    ScreenUtils.lightoff(Objects.requireNonNull(getActivity()));
                    // Anchors on the root of the fragment's view, so getView must be non-null when
                    // this runs.
                    popupWindow.showAtLocation(Objects.requireNonNull(getView()).getRootView(), Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.btn_next:
                // Text values go trimmed; the address goes as its id string and the specialties as
                // the comma-joined ids.
                activity.setFM01(etName.getText().toString().trim(),
                        etPhone.getText().toString().trim(),
                        etEmail.getText().toString().trim(),
                        etOffice.getText().toString().trim(),
                        etJob.getText().toString().trim(),
                        addressStrId + "",
                        goodAtStrs
                );

                // Moves the activity's pager to the second page, index 1.
                activity.getVpStep().setCurrentItem(1);

                break;
        }
    }


    //擅长领域数据的添加
    private void showGoodAt() {
        // One wheel item per category name, in list order; the same array feeds all three wheels,
        // so each wheel lists every category.
        WheelItem[] wheelItems = new WheelItem[goodAtAreaBeans.size()];
        for (int i = 0; i < wheelItems.length; i++) {
            wheelItems[i] = new WheelItem(goodAtAreaBeans.get(i).getCate_name());
        }

        /* 擅长领域选择弹出框 */
        PopwinUtils mPopwin = new PopwinUtils(mContext, R.layout.popwin_goodat_menu);
        // The popup is set up through PopwinUtils.InitPopwind callbacks; this anonymous class
        // keeps the wheels and the three selected ids as its own state.
        popupWindow = mPopwin.createPopwin(new PopwinUtils.InitPopwind() {
                                               private WheelItemView wheelView01, wheelView02, wheelView03;
                                               private TextView tvCancel;
                                               private TextView tvSure;
                                               // Selected category ids; as long fields they start
                                               // at 0 and change only in listener01.
                                               private long cateId01, cateId02, cateId03;

                                               @Override
                                               protected void initView(View view) {
                                                   tvCancel = view.findViewById(R.id.tv_cancel);
                                                   tvSure = view.findViewById(R.id.tv_sure);

                                                   wheelView01 = view.findViewById(R.id.wheel_view_01);
                                                   wheelView02 = view.findViewById(R.id.wheel_view_02);
                                                   wheelView03 = view.findViewById(R.id.wheel_view_03);

                                                   wheelView01.setItems(wheelItems);
                                                   wheelView02.setItems(wheelItems);
                                                   wheelView03.setItems(wheelItems);

                                               }

                                               @Override
                                               public void initListener() {
                                                   super.initListener();
                                                   // All three wheels share listener01, so a change on
                                                   // any wheel re-reads all three ids together.
                                                   wheelView01.setOnSelectedListener(listener01);
                                                   wheelView02.setOnSelectedListener(listener01);
                                                   wheelView03.setOnSelectedListener(listener01);
                                                   tvCancel.setOnClickListener(new View.OnClickListener() {
                                                       @Override
                                                       public void onClick(View view) {
                                                           popupWindow.dismiss();
                                                       }
                                                   });
                                                   tvSure.setOnClickListener(new View.OnClickListener() {
                                                       @Override
                                                       public void onClick(View view) {
                                                           // Rejects any repeated id. Example: ids 4, 9, 4 fail
                                                           // on cateId01 == cateId03 and reset the label to the
                                                           // prompt, so refreshNext disables next; ids 4, 9, 12
                                                           // give goodAtStrs "4,9,12" and the label "已选择".
                                                           if (cateId01 == cateId02 || cateId01 == cateId03 || cateId02 == cateId03) {
                                                               ToastUtil.show("选择领域不能一样");
                                                               tvGoodAt.setText("请选择3项擅长领域");
                                                               refreshNext();
                                                           } else {
                                                               goodAtStrs = cateId01 + "," + cateId02 + "," + cateId03;
                                                               tvGoodAt.setText("已选择");
                                                               refreshNext();
                                                           }
                                                           // The popup closes in both branches.
                                                           popupWindow.dismiss();
                                                       }
                                                   });
                                               }

                                               private WheelView.OnSelectedListener listener01 = new WheelView.OnSelectedListener() {
                                                   @Override
                                                   public void onSelected(Context context, int position) {
                                                       // Maps each wheel's selected index back into
                                                       // goodAtAreaBeans, which holds because wheelItems
                                                       // were built from that list in the same order; the
                                                       // position argument is not used.
                                                       cateId01 = goodAtAreaBeans.get(wheelView01.getSelectedIndex()).getCate_id();
                                                       cateId02 = goodAtAreaBeans.get(wheelView02.getSelectedIndex()).getCate_id();
                                                       cateId03 = goodAtAreaBeans.get(wheelView03.getSelectedIndex()).getCate_id();
                                                   }
                                               };
                                           }
        );
    }


    /**
     * Fills the list and builds the popup only while the list is empty, so a repeat callback
     * neither duplicates entries nor rebuilds the popup; an empty areaBeans still builds a popup,
     * with no wheel items.
     */
    @Override
    public void getGoodAtArea(List<GoodAtAreaBean> areaBeans) {
        if (goodAtAreaBeans.size() == 0) {
            goodAtAreaBeans.addAll(areaBeans);
            showGoodAt();
        }
    }

    @Override
    public void getAddressSuccess(List<AddressBean> areaBeans) {
        // An empty list shows a toast and builds nothing, so pwSeleCity stays null and the next
        // tap requests again.
        if (areaBeans.size() == 0) {
            ToastUtil.show("暂无数据");
            return;
        }
        // Built once; the listeners capture areaBeans from this first non-empty call, so lists
        // from later calls are not used.
        if (pwSeleCity == null) {
            PopwinUtils mPopwin = new PopwinUtils(mContext, R.layout.popwin_special_menu);
            pwSeleCity = mPopwin.createPopwin(new PopwinUtils.InitPopwind() {
                private com.contrarywind.view.WheelView wheelViewCenter;
                private TextView tvCancel;
                private TextView tvSure;

                @Override
                protected void initView(View view) {
                    wheelViewCenter = view.findViewById(R.id.wheel_view_center);
                    tvCancel = view.findViewById(R.id.tv_cancel);
                    tvSure = view.findViewById(R.id.tv_sure);

                    //（第一项）循环设置禁用
                    wheelViewCenter.setCyclic(false);

                    // Labels are added in list order so the wheel's current index also indexes
                    // areaBeans in the sure handler.
                    List<String> contentData = new ArrayList<>();
                    for (int i = 0; i < areaBeans.size(); i++) {
                        contentData.add(areaBeans.get(i).getAddr());
                    }
                    wheelViewCenter.setAdapter(new ArrayWheelAdapter<>(contentData));
                }

                @Override
                public void initListener() {
                    tvSure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Example: the third label selected gives index 2, and both the shown
                            // name and addressStrId (its getProvincial_id) come from
                            // areaBeans.get(2).
                            int seleIndex = wheelViewCenter.getCurrentItem();
                            addressStr = areaBeans.get(seleIndex).getAddr();
                            tvCity.setText(addressStr);
                            addressStrId = areaBeans.get(seleIndex).getProvincial_id();
                            pwSeleCity.dismiss();
                        }
                    });
                    tvCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Cancel only dismisses, keeping the previous addressStr and
                            // addressStrId.
                            pwSeleCity.dismiss();
                        }
                    });
                }
            });
        }
    }

}
