/*
 * Wires the Mine fragment's layout into its fields and click listeners, and undoes that wiring on
 * unbind. Some views are stored on the fragment and get a listener, some are display-only fields,
 * and five are listener-only. The listener classes shown here all forward to the fragment's
 * onViewClicked. A private copy of each clickable view is kept so unbind can detach its listener.
 * The constructor must run against an inflated layout before the fragment touches its fields, and
 * unbind must run only once.
 */
package com.landatro.doctormrb.ui.main.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.JXZLDoctor.hessian.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes this field the guard against a second unbind.
   */
  private MineFragment target;

  /**
   * This and the view fields below exist only so that unbind can remove each click listener; the
   * fragment never sees them.
   */
  private View viewPerMater;

  private View viewMineNumber;

  private View viewMinePwsd;

  private View viewMineNetwork;

  private View viewMineFeedback;

  private View viewMineEdition;

  private View viewMineOutLogin;

  private View viewShareApp;

  private View viewMineUnsubscribe;

  private View viewCaDownload;

  private View viewNurseService;

  private View viewMineAccount;

  private View viewConnectUs;

  private View viewServiceAgree;

  private View viewPrivatePolicy;

  /**
   * Throws from Butter Knife's lookup helpers as soon as any required id is missing from source,
   * naming the field or method in the message, so a layout edit that drops an id fails here at
   * bind time.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Display-only views are found and type-checked in one call and get no listener.
    target.ivPage = Utils.findRequiredViewAsType(source, R.id.iv_page, "field 'ivPage'", ImageView.class);
    target.tvMineName = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tvMineName'", TextView.class);
    target.tvMineHospital = Utils.findRequiredViewAsType(source, R.id.tv_mine_hospital, "field 'tvMineHospital'", TextView.class);
    target.relMineTop = Utils.findRequiredViewAsType(source, R.id.rel_mine_top, "field 'relMineTop'", RelativeLayout.class);
    // Clickable views that also have a field are found once, cast to TextView for the fragment,
    // and kept in the private field. This way the fragment and the listener refer to the same
    // view.
    view = Utils.findRequiredView(source, R.id.tv_per_mater, "field 'tvPerMater' and method 'onViewClicked'");
    target.tvPerMater = Utils.castView(view, R.id.tv_per_mater, "field 'tvPerMater'", TextView.class);
    viewPerMater = view;
    // The binding passes itself and the fragment to each listener, so a click made after unbind
    // still reaches the fragment unless the listener was detached.
    view.setOnClickListener(new PerMaterClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_mine_number, "field 'tvMineNumber' and method 'onViewClicked'");
    target.tvMineNumber = Utils.castView(view, R.id.tv_mine_number, "field 'tvMineNumber'", TextView.class);
    viewMineNumber = view;
    view.setOnClickListener(new MineNumberClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_mine_pwsd, "field 'tvMinePwsd' and method 'onViewClicked'");
    target.tvMinePwsd = Utils.castView(view, R.id.tv_mine_pwsd, "field 'tvMinePwsd'", TextView.class);
    viewMinePwsd = view;
    view.setOnClickListener(new MinePasswordClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_mine_network, "field 'tvMineNetwork' and method 'onViewClicked'");
    target.tvMineNetwork = Utils.castView(view, R.id.tv_mine_network, "field 'tvMineNetwork'", TextView.class);
    viewMineNetwork = view;
    view.setOnClickListener(new MineNetworkClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_mine_feedback, "field 'tvMineFeedback' and method 'onViewClicked'");
    target.tvMineFeedback = Utils.castView(view, R.id.tv_mine_feedback, "field 'tvMineFeedback'", TextView.class);
    viewMineFeedback = view;
    view.setOnClickListener(new MineFeedbackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_mine_edition, "field 'tvMineEdition' and method 'onViewClicked'");
    target.tvMineEdition = Utils.castView(view, R.id.tv_mine_edition, "field 'tvMineEdition'", TextView.class);
    viewMineEdition = view;
    view.setOnClickListener(new MineEditionClickListener(this, target));
    // The version label is display-only and sits between clickable rows, so it has no private
    // copy.
    target.tvMineVersion = Utils.findRequiredViewAsType(source, R.id.tv_mine_version, "field 'tvMineVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_mine_out_login, "field 'tvMineOutLogin' and method 'onViewClicked'");
    target.tvMineOutLogin = Utils.castView(view, R.id.tv_mine_out_login, "field 'tvMineOutLogin'", TextView.class);
    viewMineOutLogin = view;
    view.setOnClickListener(new MineDeleteClickListener(this, target));
    // The contact and bottom version labels are display-only.
    target.tvMineContact = Utils.findRequiredViewAsType(source, R.id.tv_mine_contact, "field 'tvMineContact'", TextView.class);
    target.tvMineCurVersionBottom = Utils.findRequiredViewAsType(source, R.id.tv_mine_cur_version_bottom, "field 'tvMineCurVersionBottom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share_app, "field 'tvShareApp' and method 'onViewClicked'");
    target.tvShareApp = Utils.castView(view, R.id.tv_share_app, "field 'tvShareApp'", TextView.class);
    viewShareApp = view;
    view.setOnClickListener(new MineMarkReadClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_mine_unsubscribe, "field 'tvMineUnsubscribe' and method 'onViewClicked'");
    target.tvMineUnsubscribe = Utils.castView(view, R.id.tv_mine_unsubscribe, "field 'tvMineUnsubscribe'", TextView.class);
    viewMineUnsubscribe = view;
    view.setOnClickListener(new MineMoreClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_ca_download, "field 'tvCaDownload' and method 'onViewClicked'");
    target.tvCaDownload = Utils.castView(view, R.id.tv_ca_download, "field 'tvCaDownload'", TextView.class);
    viewCaDownload = view;
    view.setOnClickListener(new CaDownloadClickListener(this, target));
    // From here on, views are bound only for their click listener. The fragment has no field for
    // them, so unbind cannot null any.
    view = Utils.findRequiredView(source, R.id.tv_nurse_service, "method 'onViewClicked'");
    viewNurseService = view;
    view.setOnClickListener(new NurseServiceClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_mine_account, "method 'onViewClicked'");
    viewMineAccount = view;
    view.setOnClickListener(new AccountClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_connect_us, "method 'onViewClicked'");
    viewConnectUs = view;
    view.setOnClickListener(new ConnectUsClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_mine_service_agree, "method 'onViewClicked'");
    viewServiceAgree = view;
    view.setOnClickListener(new ServiceAgreeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_mine_private_policy, "method 'onViewClicked'");
    viewPrivatePolicy = view;
    view.setOnClickListener(new PrivatePolicyClickListener(this, target));
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing it, so the fields below can still be reset after
    // the guard field is null.
    MineFragment target = this.target;
    // A second unbind throws rather than doing nothing, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every fragment field the constructor set, in the same order, so the fragment drops its
    // references to the destroyed views.
    target.ivPage = null;
    target.tvMineName = null;
    target.tvMineHospital = null;
    target.relMineTop = null;
    target.tvPerMater = null;
    target.tvMineNumber = null;
    target.tvMinePwsd = null;
    target.tvMineNetwork = null;
    target.tvMineFeedback = null;
    target.tvMineEdition = null;
    target.tvMineVersion = null;
    target.tvMineOutLogin = null;
    target.tvMineContact = null;
    target.tvMineCurVersionBottom = null;
    target.tvShareApp = null;
    target.tvMineUnsubscribe = null;
    target.tvCaDownload = null;

    // Each listener is detached before the view reference is dropped. This covers listener-only
    // views too, which the field nulling above does not reach.
    viewPerMater.setOnClickListener(null);
    viewPerMater = null;
    viewMineNumber.setOnClickListener(null);
    viewMineNumber = null;
    viewMinePwsd.setOnClickListener(null);
    viewMinePwsd = null;
    viewMineNetwork.setOnClickListener(null);
    viewMineNetwork = null;
    viewMineFeedback.setOnClickListener(null);
    viewMineFeedback = null;
    viewMineEdition.setOnClickListener(null);
    viewMineEdition = null;
    viewMineOutLogin.setOnClickListener(null);
    viewMineOutLogin = null;
    viewShareApp.setOnClickListener(null);
    viewShareApp = null;
    viewMineUnsubscribe.setOnClickListener(null);
    viewMineUnsubscribe = null;
    viewCaDownload.setOnClickListener(null);
    viewCaDownload = null;
    viewNurseService.setOnClickListener(null);
    viewNurseService = null;
    viewMineAccount.setOnClickListener(null);
    viewMineAccount = null;
    viewConnectUs.setOnClickListener(null);
    viewConnectUs = null;
    viewServiceAgree.setOnClickListener(null);
    viewServiceAgree = null;
    viewPrivatePolicy.setOnClickListener(null);
    viewPrivatePolicy = null;
  }
}
