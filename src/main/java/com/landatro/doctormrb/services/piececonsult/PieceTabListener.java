/*
 * Reacts to bottom-bar tab picks in PieceConsultActivity. Tabs 0 and 1 turn the pager to that
 * page, and tab 2 opens the React Native config screen. Reselect and unselect events do nothing.
 */
package com.landatro.doctormrb.services.piececonsult;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;

class PieceTabListener implements BottomNavigationBar.OnTabSelectedListener {

  final PieceConsultActivity activity;

  PieceTabListener(PieceConsultActivity activity) {
    this.activity = activity;
  }


  @Override
  public void onTabReselected(int position) {

  }

  @Override
  public void onTabSelected(int position) {
    // the consult center tab opens another screen, so it is not remembered as the selected tab
    if (position != 2){
      activity. selectedTab =  position;
    }
    // Positions follow the order in which initData adds the bar items.
    switch (position){
      case 0:
        activity. viewPiece.setCurrentItem(position);
        break;
      case 1:
        activity. viewPiece.setCurrentItem(1);
        break;
      case 2:
        activity. openRnConfig();
        break;
    }
  }

  @Override
  public void onTabUnselected(int position) {

  }
}
