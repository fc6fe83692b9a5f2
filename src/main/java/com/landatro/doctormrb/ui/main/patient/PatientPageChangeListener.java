/*
 * Reacts to tab switches on the patient pager by comparing the selected tab's title text, not its
 * index, with four fixed titles. Each branch writes "is_patient_type" ("1" to "4") and, except for
 * 在院, clears "is_loading". It then sets visibility on the fragment's search area, ward-code row,
 * filter and ward bar. For 离院, 收藏 and 关注, a flag on the fragment decides whether the page's
 * flipper returns to child 0, gets the presenter, and either shows a hint or loads data, based on
 * the login's user type and bind status. Only onPageSelected does any work.
 */
package com.landatro.doctormrb.ui.main.patient;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.viewpager.widget.ViewPager;

import com.landatro.doctormrb.ui.main.patient.attracthospital.CommAttractLayout;
import com.landatro.doctormrb.ui.main.patient.collecthospital.CommCollectLayout;
import com.landatro.doctormrb.ui.main.patient.inhospital.CommunLayout;
import com.landatro.doctormrb.ui.main.patient.outhospital.CommunoutHosLayout;
import com.dorredor.baseframe.utils.SpUtils;

class PatientPageChangeListener implements ViewPager.OnPageChangeListener {
    final PatientFragment fragment;

    PatientPageChangeListener(PatientFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * A title matching none of the four strings leaves every view and preference as it was.
     */
    @Override public void onPageSelected(final int position) {
        ViewFlipper flipper = fragment.getFlipper(position);
        if (fragment.tabTitles.get(position).equals("在院")) {   //inhospital
            SpUtils.getDefault().putString2("is_loading", "1");
            SpUtils.getDefault().putString2("is_patient_type", "1");
            // The ward-code row shows when EMR status is "1" or user type is "2";
            // getBindEmrStatus() must not return null, since equals is called on it.
            if (fragment.loginDto.getBindEmrStatus().equals("1")||fragment.loginDto.getUserType().equals("2")) {
                fragment.reWardCode.setVisibility(View.VISIBLE);
            } else {
                fragment.reWardCode.setVisibility(View.GONE);
            }
            fragment.tvSearch.setText("搜索患者姓名、ID或住院号");
            fragment.llInhospital.setVisibility(View.VISIBLE);
            fragment.relayWard.setVisibility(View.INVISIBLE);
            fragment.llSift.setVisibility(View.GONE);
            // With emr_bind set, the current CommunLayout hides its empty state before loadEmrData
            // runs.
            if (fragment.emr_bind) {
                CommunLayout layout = (CommunLayout) fragment.getFlipper(position).getCurrentView();
                layout.hideEmptyState();
                fragment.loadEmrData();
            }
            // Independent of emr_bind, so a single switch can trigger both loadEmrData and a
            // reload.
            if (!fragment.inHosUpToDate) {
                fragment.inHosLayout.reload();
            }

        }else if (fragment.tabTitles.get(position).equals("离院")){
            SpUtils.getDefault().putString2("is_loading", "");
            fragment.tvSearch.setText("搜索患者ID或诊断");
            SpUtils.getDefault().putString2("is_patient_type", "2");
            // Child 0 is rebuilt and data is requested only when outhosDirty is set. This listener
            // only reads the flag.
            if (fragment.outhosDirty){
                flipper.setDisplayedChild(0);
                fragment.currentOutHosLayout = (CommunoutHosLayout) flipper.getCurrentView();
                fragment.currentOutHosLayout.setPresenterPatient(fragment.presenter);
                // outHosLayout is read through getCurrentChildView(0), while currentOutHosLayout,
                // which got the presenter, came from the flipper's current view.
                fragment.outHosLayout = (CommunoutHosLayout) fragment.getCurrentChildView(0);
                // User type "1": HIS status "0" hides the filter and shows access hint "1", and
                // "1" shows the filter and queries with three empty strings. Type "2" hides the
                // filter and shows hint "2". Any other value changes neither.
                if (fragment.loginDto.getUserType().equals("1")) {
                    if (fragment.loginDto.getBindHisStatus().equals("0")) {
                        fragment.llSift.setVisibility(View.GONE);
                        fragment.outHosLayout.showAccessHint("1");
                    } else if (fragment.loginDto.getBindHisStatus().equals("1")) {
                        fragment.llSift.setVisibility(View.VISIBLE);
                        fragment.presenter.loadPatientsByCode("0",fragment.buildVisitQueryParams("","",""));
                    }
                }else if (fragment.loginDto.getUserType().equals("2")){
                    fragment.llSift.setVisibility(View.GONE);
                    fragment.outHosLayout.showAccessHint("2");
                }


            }
            fragment.llInhospital.setVisibility(View.VISIBLE);
            fragment.reWardCode.setVisibility(View.GONE);
            // When outhosDirty is false the filter always shows; when true, the branch above has
            // already set it or left it as it was.
            if (!fragment.outhosDirty){
                fragment.llSift.setVisibility(View.VISIBLE);
            }
            fragment.relayWard.setVisibility(View.INVISIBLE);
        }else if (fragment.tabTitles.get(position).equals("收藏")) {                  //收藏
            SpUtils.getDefault().putString2("is_loading", "");
            SpUtils.getDefault().putString2("is_patient_type", "3");
            // The favorites page reloads while collectReload is set.
            if (fragment.collectReload) {
                flipper.setDisplayedChild(0);
                CommCollectLayout layout = (CommCollectLayout) flipper.getCurrentView();
                layout.setPresenterPatient(fragment.presenter);
                fragment.collectLayout = (CommCollectLayout) fragment.getCurrentChildView(0);
                // Type "1" with EMR status "0" only shows the bind prompt; status "1", or user
                // type "2", requests page "0" with buildPagedParams.
                if (fragment.loginDto.getUserType().equals("1")) {
                    if (fragment.loginDto.getBindEmrStatus().equals("0")) {
                        fragment.collectLayout.showBindEmrPrompt();
                    } else if (fragment.loginDto.getBindEmrStatus().equals("1")) {
                        fragment.presenter.loadJhMessage("0",fragment.buildPagedParams());
                    }
                }else if (fragment.loginDto.getUserType().equals("2")) {
                    fragment.presenter.loadJhMessage("0",fragment.buildPagedParams());
                }
            }
            fragment.llInhospital.setVisibility(View.GONE);
            fragment.reWardCode.setVisibility(View.GONE);
            fragment.llSift.setVisibility(View.GONE);
            fragment.relayWard.setVisibility(View.INVISIBLE);
        }  else if (fragment.tabTitles.get(position).equals("关注")) {  //关注
            SpUtils.getDefault().putString2("is_loading", "");
            SpUtils.getDefault().putString2("is_patient_type", "4");
            // attractDirty gates this page the same way. Type "1" with HIS status "1" calls
            // loadOutHospitalList, and status "0" shows binding state "1". Type "2" shows state
            // "2".
            if (fragment.attractDirty) {
                flipper.setDisplayedChild(0);
                CommAttractLayout layout = (CommAttractLayout) flipper.getCurrentView();
                layout.setPresenterPatient(fragment.presenter);
                fragment.attractLayout = (CommAttractLayout) fragment.getCurrentChildView(0);
                if (fragment.loginDto.getUserType().equals("1")) {
                    if (fragment.loginDto.getBindHisStatus().equals("0")) {
                        fragment.attractLayout.showBindingState("1");
                    } else if (fragment.loginDto.getBindHisStatus().equals("1")) {
                        fragment.presenter.loadOutHospitalList(fragment.buildGroupParams());
                    }
                }else if (fragment.loginDto.getUserType().equals("2")) {
                    fragment.attractLayout.showBindingState("2");
                }

            }
            // Every branch leaves relayWard INVISIBLE, which keeps its layout space, while GONE
            // here removes the rows from layout.
            fragment.llInhospital.setVisibility(View.GONE);
            fragment.reWardCode.setVisibility(View.GONE);
            fragment.llSift.setVisibility(View.GONE);
            fragment.relayWard.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
