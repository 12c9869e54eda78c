/*
 * Event carrying the int chosen for a side-menu entry, fixed at construction.
 */
package com.galdalin.driver2.events;

public class EventSideMenuSelected {

  public EventSideMenuSelected(int menu) {
    this.menu = menu;
  }

  public int getMenu() {
    return menu;
  }

  final private int menu;
}
