/*
 * Display contract for the home screen. Each method hands it one piece of loaded data or one
 * status change. The data includes departments, ads, published services, notices, configs, doctor
 * details, CA SDK data or a version update. The status changes are an error, a message or the end
 * of loading.
 */
package com.landatro.doctormrb.ui.main.home;

import com.landatro.doctormrb.rn.bean.DoctorDept;
import com.landatro.doctormrb.ui.main.home.bean.AppAdDto;
import com.landatro.doctormrb.ui.main.home.bean.AppNotesDto;
import com.landatro.doctormrb.ui.main.home.bean.AppPubDto;
import com.landatro.doctormrb.ui.main.home.bean.DoctorCaSdk;
import com.landatro.doctormrb.ui.main.home.bean.DoctorPer;
import com.landatro.doctormrb.ui.main.home.bean.HomeConfig;
import com.landatro.doctormrb.ui.main.home.bean.WaitCritical;
import com.landatro.mociredoctor.AppUpdateManager.AppVersion;

import java.util.List;

public interface HomeView {

    void showDepartments(List<DoctorDept> deptInfoByEmpid);

    void showAds(List<AppAdDto> appAdDtos);

    void showPubs(List<AppPubDto> appPubDtos);

    void showNotices(List<AppNotesDto> appNotesDtos);

    void showPubNotice(AppPubDto appPubDto);

    void showPubDetail(AppPubDto appPubDto);

    void showConfigs(List<HomeConfig> homeConfigs);

    void showDoctorPer(DoctorPer doctorPer);

    void showDoctorCaSdk(DoctorCaSdk doctorCaSdk);

    void showError(String message);

    void showMessage(String message);

    void showVersionUpdate(AppVersion object);

    void showWelcome(String fullName);

    void showHospital(String hospitalName);

    /**
     * Takes the critical items and the home configs in a single call, so both can be shown
     * together.
     */
    void showHomeData(List<WaitCritical> waitCritical, List<HomeConfig> homeConfig);

    void hideLoading();

}
