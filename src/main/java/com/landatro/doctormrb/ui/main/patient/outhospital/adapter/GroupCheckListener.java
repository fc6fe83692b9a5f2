/*
 * Records how a checkbox change alters one group's membership, using the position and group
 * captured when the row was bound. onCheckedChanged copies the new state into the adapter's
 * checkedStates. It then picks a branch from the group's memberFlag and that state, adding or
 * removing OperateGroupDto entries in the adapter's operateDtos.
 */
package com.landatro.doctormrb.ui.main.patient.outhospital.adapter;

import android.widget.CompoundButton;

import com.landatro.doctormrb.ui.main.patient.outhospital.bean.AllGroup;
import com.landatro.doctormrb.ui.main.patient.outhospital.bean.OperateGroupDto;

class GroupCheckListener implements CompoundButton.OnCheckedChangeListener{

    final int position;
    final AllGroup group;
    final GroupAdapter adapter;

    GroupCheckListener(GroupAdapter adapter, int position, AllGroup group) {
        this.adapter = adapter;
        this.position = position;
        this.group = group;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The state is written before the branches read it back. memberFlag must be non-null
        // because equals is called on it: "0" takes the first branch and any other value takes the
        // second.
        adapter.checkedStates.set(position, isChecked);
       // 原来未选中
        if(group.getMemberFlag().equals("0")){
            //变为选中
            if(adapter.checkedStates.get(position)){
                OperateGroupDto dto = new OperateGroupDto();
                dto.setGroupId(adapter.groups.get(position).getGroupid());
                dto.setOperateType("1");
                adapter.operateDtos.add(dto);
            } else {
            //仍然未选中
                OperateGroupDto dto = new OperateGroupDto();
                dto.setGroupId(adapter.groups.get(position).getGroupid());
                dto.setOperateType("1");
                // Unchecking a group whose flag is "0" removes every entry with its id. The i--
                // keeps the index on the element that shifted into the removed slot, so checking
                // and then unchecking leaves no entry for the group.
                for(int i=0;i<adapter.operateDtos.size();i++){
                    System.out.println(i);
                    if(adapter.operateDtos.get(i).getGroupId().equals(dto.getGroupId())){
                        adapter.operateDtos.remove(adapter.operateDtos.get(i));
                        i--;
                    }
                }
            }
        } else {
            //原来选中
            if(adapter.checkedStates.get(position)){
                //变为选中
                OperateGroupDto dto = new OperateGroupDto();
                dto.setGroupId(adapter.groups.get(position).getGroupid());
                dto.setOperateType("1");
                adapter.operateDtos.add(dto);
            } else {
            //变为未选中
                OperateGroupDto dto = new OperateGroupDto();
                dto.setGroupId(adapter.groups.get(position).getGroupid());
                // A group whose flag is not "0" gains a type "3" entry when unchecked and a type
                // "1" entry when checked, so unchecking and then rechecking leaves both entries.
                dto.setOperateType("3");
                adapter.operateDtos.add(dto);
            }
        }

    }



}
