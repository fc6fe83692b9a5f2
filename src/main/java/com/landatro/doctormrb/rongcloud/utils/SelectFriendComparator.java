/*
 * Orders SelectFriend entries by their letters string, placing "@" before every other group and
 * "#" after every other group. All other values compare by String.compareTo. One shared instance
 * is created on the first getInstance call.
 */
package com.landatro.doctormrb.rongcloud.utils;

import com.landatro.doctormrb.rongcloud.bean.SelectFriend;

import java.util.Comparator;

public class SelectFriendComparator implements Comparator<SelectFriend> {

    public static SelectFriendComparator instance;

    public static SelectFriendComparator getInstance(){
        if(instance==null){
            instance=new SelectFriendComparator();
        }
        return instance;
    }

    @Override
    public int compare(SelectFriend f1, SelectFriend f2) {

        // Equal letters, including two "@" or two "#", return 0 before the special cases are
        // tested.
        if(f1.getLetters().equals(f2.getLetters())) {
            return 0;
        }
        if(f1.getLetters().equals("@") || f2.getLetters().equals("#"))  {
            return -1;
        }else if(f1.getLetters().equals("#") || f2.getLetters().equals("@")){
            return 1;
        }
        return f1.getLetters().compareTo(f2.getLetters());
    }
}
