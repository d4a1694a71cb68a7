// Stand-in for SpaceNavigationView's SpaceItem (com.luseen.spacenavigation): one bottom item.
package com.luseen.spacenavigation;

public class SpaceItem {
    String itemName;
    final int itemIcon;

    public SpaceItem(String itemName, int itemIcon) {
        this.itemName = itemName;
        this.itemIcon = itemIcon;
    }
}
