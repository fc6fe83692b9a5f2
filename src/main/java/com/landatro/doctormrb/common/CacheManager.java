/*
 * Keeps the logged-in doctor's data between sessions in a single disk cache, reached through one
 * lazily created instance. Single beans are stored and read back whole as objects, each under its
 * own fixed key. The advert, hospital and friend lists are instead written as JSON strings and
 * parsed back with the matching TypeToken subclasses. Each getter must use the same key as its
 * setter, so renaming a key leaves data saved under the old name unreadable.
 */
package com.landatro.doctormrb.common;

import com.landatro.doctormrb.chat.bean.InitialDoctorDeptInfo;
import com.landatro.doctormrb.rongcloud.bean.GroupInfo;
import com.landatro.doctormrb.rongcloud.bean.RemoteOrderVo;
import com.landatro.doctormrb.rongcloud.bean.SelectFriend;
import com.landatro.doctormrb.services.netrevisit.bean.ListFurthConsult;
import com.landatro.doctormrb.ui.login.bean.LoginDto;
import com.landatro.doctormrb.ui.main.home.bean.AppAdDto;
import com.landatro.doctormrb.ui.main.home.bean.AppPubDto;
import com.landatro.doctormrb.ui.main.home.bean.DoctorCaSdk;
import com.landatro.doctormrb.ui.main.patient.bean.DeptCode;
import com.landatro.doctormrb.ui.main.patient.bean.WardCode;
import com.google.gson.Gson;
import com.dorredor.baseframe.utils.DiskCache;

import java.util.ArrayList;
import java.util.List;

public class CacheManager {
    private volatile static CacheManager instance;
    private CacheManager(){
    }

    /**
     * Double-checked locking: the volatile field makes a fully built instance visible to other
     * threads, and the second null check inside the lock stops two threads from each creating one.
     */
    public static CacheManager getInstance() {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager();
                }
            }
        }
        return instance;
    }

    public void saveUser(LoginDto user){
        // The -1 is passed to DiskCache as the third argument, the same as every other putObject
        // call here.
        DiskCache.getInstance().putObject("current_user",user,-1);
    }

    /**
     * No getter in this class reads initial_dept_info back.
     */
    public void saveInitialDeptInfo(InitialDoctorDeptInfo info){
        DiskCache.getInstance().putObject("initial_dept_info",info,-1);
    }

    public void saveDeptCode(DeptCode data){ DiskCache.getInstance().putObject("doctor_deptcode",data,-1); }

    public void saveWardCode(WardCode wardCode){ DiskCache.getInstance().putObject("doctor_wardcode",wardCode,-1); }

    public void saveGroupInfo(GroupInfo groupInfo){ DiskCache.getInstance().putObject("droup_doctor",groupInfo,-1); }

    public void saveNetRevisit(ListFurthConsult data){ DiskCache.getInstance().putObject("net_revisit",data,-1); }

    public void saveCaSdk(DoctorCaSdk data){ DiskCache.getInstance().putObject("Doctor_CaSdk",data,-1); }


    public void saveAdverts(List<AppAdDto> data){
        // A null list is swapped for an empty one so the stored JSON is "[]" rather than "null",
        // and reads then yield a usable list.
        if(data==null){
            data=new ArrayList<>();
        }
        Gson gson=new Gson();
        DiskCache.getInstance().putString("current_advert",gson.toJson(data));
    }
    public void saveHospitals(List<AppPubDto> data){
        if(data==null){
            data=new ArrayList<>();
        }
        Gson gson=new Gson();
        DiskCache.getInstance().putString("current_hospital",gson.toJson(data));
    }

    public void saveFriends(List<SelectFriend> data){
        if(data==null){
            data=new ArrayList<>();
        }
        Gson gson=new Gson();
        DiskCache.getInstance().putString("friends_doctor",gson.toJson(data));
    }


    public LoginDto getUser(){
       return (LoginDto)  DiskCache.getInstance().getObject("current_user");
    }

    public DeptCode getDeptCode(){ return (DeptCode) DiskCache.getInstance().getObject("doctor_deptcode"); }

    public DoctorCaSdk getCaSdk(){ return (DoctorCaSdk) DiskCache.getInstance().getObject("Doctor_CaSdk"); }

    public GroupInfo getGroupInfo(){ return (GroupInfo) DiskCache.getInstance().getObject("droup_doctor"); }

    /**
     * No save method in this class writes the remote_visit key.
     */
    public RemoteOrderVo getRemoteOrder(){ return (RemoteOrderVo)DiskCache.getInstance().getObject("remote_visit"); }

    public List<SelectFriend> getFriends(){
        Gson gson=new Gson();
        String temp=DiskCache.getInstance().getString("friends_doctor");
        // Gson returns null when the stored string is null, and that case falls into the check
        // below.
        List<SelectFriend> result=gson.fromJson(temp,new SelectFriendListType().getType());
        // Null or empty results are replaced by a new ArrayList, so callers never receive null.
        if( CommonUtils.isListEmpty(result)){
            result=new ArrayList<>();
        }
        return result;
    }

    public WardCode getWardCode() {
        return (WardCode) DiskCache.getInstance().getObject("doctor_wardcode");
    }

    public List<AppAdDto> getAdverts(){
        Gson gson=new Gson();
        String temp=DiskCache.getInstance().getString("current_advert");
        // Parses with AppAdListType so that each element is built as an AppAdDto.
        List<AppAdDto> result=gson.fromJson(temp,new AppAdListType().getType());
        if( CommonUtils.isListEmpty(result)){
            result=new ArrayList<>();
        }
        return result;
    }

    public List<AppPubDto> getHospitals(){
            Gson gson=new Gson();
            String temp=DiskCache.getInstance().getString("current_hospital");
        // Same empty-list fallback as getAdverts, using AppPubListType.
        List<AppPubDto> result=gson.fromJson(temp,new AppPubListType().getType());
        if( CommonUtils.isListEmpty(result)){
            result=new ArrayList<>();
        }
        return result;
    }

    public ListFurthConsult getNetRevisit() {
        // Like the other object getters, this casts whatever is stored under the key and returns
        // null when nothing is stored.
        return (ListFurthConsult) DiskCache.getInstance().getObject("net_revisit");
    }


}
